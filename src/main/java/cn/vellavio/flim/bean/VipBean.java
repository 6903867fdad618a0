/*
 * Describes one VIP purchase option with its price, texts, reminder entries and a local selected
 * flag.
 */
package cn.vellavio.flim.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipBean {
    public int id;
    public String price;
    public String description;
    public int month;
    public String title;
    public String image;

    @SerializedName("default")
    public int default_selected;


    public int plus;
    public int default_index;

    /**
     * 是否显示订阅
     */
    public int subscription = 1;

    public String discount_price;
    public String head_tips;
    public String reminder;
    public String reminder_color;
    public List<ReminderList> reminder_list;

    /**
     * Gson builds this class through its implicit no-argument constructor. So type 1, recommended
     * 0 and subscription 1 stay in place when those keys are missing from the JSON.
     */
    public int type = 1;
    public int recommended = 0;
    public int origin_price;

    public boolean selected;//自定义

    public static class ReminderList{
        public int id;
        public String title;
        public String subtitle;
        public String logo;
        public String color;
    }
}
