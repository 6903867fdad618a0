/*
 * Wraps a list of address entries, each with contact fields, an area_id and an area_full_name.
 */
package cn.vellavio.flim.bean.ret2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressBean {

    public List<ItemsDTO> items;

    public static class ItemsDTO {
        public Integer id;
        public String name;
        public String mobile;
        public String area_full_name;
        /**
         * Maps the JSON key default onto defaultX, since default is a Java keyword.
         */
        @SerializedName("default")
        public Integer defaultX;
        public String address;
        public Integer area_id;
    }
}
