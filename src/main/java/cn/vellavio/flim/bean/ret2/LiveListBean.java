package cn.vellavio.flim.bean.ret2;

/**
 * has_prize and living are plain ints, and the sample shows both as 0.
 */
public class LiveListBean {
    /**
     * id : 2
     * name : 第十一届电影频道百花大奖之星声盛典
     * room_id : 1
     * avatar : live/20220524134419624jA
     * has_prize : 0
     * living : 0
     */

    public int id;
    public String name;
    public int room_id;
    public String avatar;
    public int has_prize;
    public int living;
}
