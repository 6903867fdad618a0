/*
 * Plain record with id, image and text that can nest another instance under vip_activity.
 */
package cn.vellavio.flim.bean;

public class VipActivityBean {
    public int id;
    public String image;
    public String text;
    public VipActivityBean vip_activity;
}
