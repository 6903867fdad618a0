/*
 * Observable holder for one order record, so bound views refresh when it is set.
 */
package app.model;

import androidx.databinding.ObservableField;

import cn.vellavio.flim.bean.ret2.OrderShowBean;

public class OrderModel {
    public ObservableField<OrderShowBean> order = new ObservableField<>();
}
