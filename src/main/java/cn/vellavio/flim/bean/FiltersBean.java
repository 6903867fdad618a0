/*
 * Self-nesting filter record: bg_img, countries and categories all reuse FiltersBean, so a single
 * type covers a filter and its option lists.
 */
package cn.vellavio.flim.bean;

import java.util.List;

public class FiltersBean {

    public int id;
    public String name;
    public String type;
    public String bg_image;
    public String bg_color;
    public FiltersBean bg_img;
    public List<FiltersBean> countries;
    public List<FiltersBean> categories;
}
