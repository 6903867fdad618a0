/*
 * Response of an IP check: code and message wrap a data block holding city, province, source and a
 * nested record of integer restriction flags.
 */
package cn.vellavio.flim.bean;

public class CheckIpBean {
    public Integer code;
    public DataDTO data;
    public String message;

    public static class DataDTO {
        public String city;
        public String province;
        public RestrictionDTO restriction;
        public Integer source;
        public Integer xj;

        public static class RestrictionDTO {
            public Integer abroad;
            public Integer nd_ug;
            public Integer nd_zh;
            public Integer xj_ug;
            public Integer xj_zh;
        }
    }
}
