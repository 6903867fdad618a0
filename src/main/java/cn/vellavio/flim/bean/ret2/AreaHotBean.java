/*
 * Flat list of Area records that reuses AreaBean's Area type, without the keyed grouping.
 */
package cn.vellavio.flim.bean.ret2;

import java.util.List;

public class AreaHotBean {

    /**
     * items : [{"id":1,"name_zh":"北京","name_ug":"北京","level":1,"parent":null,"parent_id":0}]
     */

    public List<AreaBean.ItemsDTO.Area> items;

}
