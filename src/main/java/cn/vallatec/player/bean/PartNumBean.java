/*
 * Plain data record for one part; PartNumAdapter shows and matches part_num.
 */
package cn.vallatec.player.bean;

public class PartNumBean {
   public int id;
   public int tv_id;
   public int part_num;
   public int type;
   public float price;
   public float vip_price;
}
