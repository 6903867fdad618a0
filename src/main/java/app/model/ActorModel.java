/*
 * Observable holder for one actor detail, so bound views refresh when it is set.
 */
package app.model;

import androidx.databinding.ObservableField;

import cn.vellavio.flim.bean.ret2.ActorDetail;

public class ActorModel {
    public ObservableField<ActorDetail> actor = new ObservableField<>();
}
