/*
 * Observable express record and its styled summary text, kept as separate fields so each can be
 * bound and updated independently.
 */
package app.model;

import android.text.SpannableString;

import androidx.databinding.ObservableField;

import cn.vellavio.flim.bean.ret2.ExpressBean;

public class ExpressModel {
    public ObservableField<ExpressBean> express = new ObservableField<>();
    //物流信息
    public ObservableField<SpannableString> expressSummary = new ObservableField<>();
}
