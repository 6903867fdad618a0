/*
 * Observable holder for one TV box record, so bound views refresh when it is set.
 */
package app.model;

import androidx.databinding.ObservableField;

import cn.vellavio.flim.bean.ret2.TvBoxBean;

public class TvBoxModel {
    public ObservableField<TvBoxBean> tvBox = new ObservableField<>();
}
