/*
 * Describes a purchasable device read from JSON: text details, float price and express fee, count
 * limits, and express tiers that pair a min-to-max range with a price.
 */
package cn.vellavio.flim.bean.ret2;

import java.util.List;

public class TvBoxBean {

    public Integer id;
    public String name;
    public String model;
    public String image;
    public String description;
    public Float price;
    public Float express_fee;
    public Integer purchase;
    public Integer max_count;
    public List<TvBoxBean.ExpressDTO> express;

    public static class ExpressDTO {

        public Integer max;
        public Integer min;
        public Float price;
    }
}
