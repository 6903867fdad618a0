/*
 * Holds a shipment's express_state, express_number, express_company and list of detail steps.
 * getInstance returns an instance filled from a fixed JSON literal.
 */
package cn.vellavio.flim.bean.ret2;

import app.util.JsonUtil;

import java.util.List;

/**
 * Filled by parsing; callers read the public fields, as with ExpressBean.
 */
public class OrderExpressBean {

    public ExpressCompanyDTO express_company;
    public String express_number;
    /**
     * Boxed, so it is null when the key is absent; the literal in getInstance sets it to 3.
     */
    public Integer express_state;
    /**
     * The literal lists its steps with time values descending, so index 0 is the latest one.
     */
    public List<ExpressDetailDTO> express_detail;

    public static class ExpressCompanyDTO {

        public String name;
        public String mobile;
    }

    public static class ExpressDetailDTO {

        public String time;
        public String ftime;
        public String context;
    }

    /**
     * Passes the literal and this class to JsonUtil.parseObject on every call. The text never
     * changes, so every call yields the same values: express_state 3, one company and three detail
     * steps.
     */
    public static OrderExpressBean getInstance() {
        return JsonUtil.parseObject("{\n" +
                "  \"express_state\": 3,\n" +
                "  \"express_number\": \"YT2237659878059\",\n" +
                "  \"express_company\": {\n" +
                "    \"name\": \"圆通速递\",\n" +
                "    \"mobile\": \"11111111\"\n" +
                "  },\n" +
                "  \"express_detail\": [\n" +
                "    {\n" +
                "      \"time\": \"2022-08-23 14:31:50\",\n" +
                "      \"ftime\": \"2022-08-23 14:31:50\",\n" +
                "      \"context\": \"客户签收人: 他人代收 已签收 感谢使用圆通速递，期待再次为您服务 如有疑问请联系：13800000001，投诉电话：13800000002 疫情期间圆通每天对网点多次消毒，快递小哥新冠疫苗已接种，每天测量体温，佩戴口罩\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"time\": \"2022-08-23 08:33:04\",\n" +
                "      \"ftime\": \"2022-08-23 08:33:04\",\n" +
                "      \"context\": \"【浙江省金华市金东区傅村镇杨家分部公司】 派件中 派件人: 李明 电话 13800000001 如有疑问，请联系：13800000002 新冠疫苗已接种。95161和185211号段的上海号码为圆通业务员专属号码\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"time\": \"2022-08-23 04:41:51\",\n" +
                "      \"ftime\": \"2022-08-23 04:41:51\",\n" +
                "      \"context\": \"【浙江省金华市金东区】 已发出\"\n" +
                "    }\n" +
                "  ]\n" +
                "}\n", OrderExpressBean.class);
    }
}
