/*
 * Provider title listing with cover, chapter, income and price strings, plus integer counts and
 * flags for episodes, type, buy, play and contract.
 */
package cn.vellavio.flim.bean;

public class ProviderListBean {

    public String chapter;
    public String cover;
    public String title;
    public String total_income;
    public int episodes_count;
    public int id;
    public String price;
    public String vip_price;
    public int type;
    public int buy;
    public int play;
    public int play_count;
    public int contract;
}
