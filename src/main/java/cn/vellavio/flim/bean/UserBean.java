/*
 * User profile record. data, user and footer nest further UserBean objects, so one type covers
 * both a response wrapper and the profile inside it. share_vip_info groups shared-vip details:
 * usage, paid flag, primary user, members and a maximum count.
 */
package cn.vellavio.flim.bean;

import java.util.List;

public class UserBean {

    public String birth_day;
    public String nick_name;
    public String avatar;
    public int is_plus;
    public int vip;
    public int like_count;
    public int id;
    public int favo_count;
    public int episodes;
    public String name;
    public int provider;
    public int vip_expired_at;
    public String title;
    public String openid;
    public String unionid;
    public String mobile;
    public int vip_month;
    public int vip_day;
    public int gender;
    public String idcard;
    public String real_name;
    public UserBean data;
    public UserBean user;
    public UserBean footer;
    public String invite_code;
    
    //  共享vip相关的信息
    public ShareVipInfo share_vip_info;

    public static class ShareVipInfo {
        public String use; // 用途
        public int is_paid_vip; // 是否为付费VIP
        public Member primary_user; // 主要用户
        public List<Member> members; // 成员列表
        public int share_vip_max_count; // 分享VIP最大数量
    }

    /**
     * user_id is a String here, while UserBean.id is an int.
     */
    public static class Member {
        public boolean isPrimaryUser; // 是否是主要用户
        public String nick_name; // 昵称
        public String avatar; // 头像
        public String user_id; // 用户ID
    }
}
