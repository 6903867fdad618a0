/*
 * Observable area title for data binding, plus a plain list of areas that notifies no one when
 * replaced.
 */
package app.model;

import androidx.databinding.ObservableField;

import cn.vellavio.flim.bean.ret2.AreaBean;

import java.util.List;

/**
 * 地区
 */
public class AreaModel {
    public ObservableField<String> areaTitle = new ObservableField<>();
    public List<AreaBean.ItemsDTO.Area> areas;
}
