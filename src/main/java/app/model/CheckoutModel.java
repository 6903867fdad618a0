/*
 * Checkout state for data binding: the selected TV box, an observable count starting at 0, and the
 * chosen address entry, each observed separately.
 */
package app.model;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.vellavio.flim.bean.ret2.AddressBean;
import cn.vellavio.flim.bean.ret2.TvBoxBean;

public class CheckoutModel {
    public ObservableField<TvBoxBean> tvBox = new ObservableField<>();
    public ObservableInt count = new ObservableInt(0);
    public ObservableField<AddressBean.ItemsDTO> address = new ObservableField<>();
}
