/*
 * Provider show statistics record. tv and items reuse the same type, so one record can nest
 * another in tv and a list of them in items.
 */
package cn.vellavio.flim.bean;

import java.util.List;

public class ProviderShowListBean {

    public String title;
    public int part_num;
    public int episodes_count;
    public String total_income;
    public int id;
    public String chapter;
    public String cover;
    public int play_count;
    public ProviderShowListBean tv;
    public List<ProviderShowListBean> items;
}
