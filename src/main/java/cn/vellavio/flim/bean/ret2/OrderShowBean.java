/*
 * Holds the full detail of one order as public fields filled from JSON: identifiers, delivery area
 * and recipient details, quantity, price parts, payment flag, state and creation time. The ordered
 * box reuses OrderListBean's nested BoxDTO type. getInstance parses an embedded sample so the
 * detail screen can be built without a server reply.
 */
package cn.vellavio.flim.bean.ret2;

import app.util.JsonUtil;

public class OrderShowBean {
    /**
     * id : 2383615
     * no : test_1673630545
     * area_id : 15666
     * area_name : شىنجاڭ ئىلى ئوبلاستى غۇلجا شەھىرى غۇلجا شەھرى چاگچاگ
     * count : 2
     * price : 0.10
     * express_fee : 0.00
     * total_price : 0.20
     * payed : 1
     * state : 2
     * created_at : 2023-01-14 01:22:25
     */

    public Integer id;
    public String no;
    public Integer area_id;
    public String area_name;
    public String user_name;
    public String user_mobile;
    public String user_address;
    public Integer count;
    /**
     * price, express_fee and total_price stay as decimal strings; in the sample, count 2 at "0.10"
     * with fee "0.00" matches total "0.20", but nothing here computes or checks that sum.
     */
    public String price;
    public String express_fee;
    public String total_price;
    public Integer payed;
    public Integer state;
    public String created_at;
    public OrderListBean.ItemsDTO.BoxDTO box;

    public static OrderShowBean getInstance() {
        return JsonUtil.parseObject("{\n" +
                "  \"id\": 2383615,\n" +
                "  \"no\": \"test_1673630545\",\n" +
                "  \"area_id\": 15666,\n" +
                "  \"area_name\": \"شىنجاڭ ئىلى ئوبلاستى غۇلجا شەھىرى غۇلجا شەھرى چاگچاگ\",\n" +
                "  \"user_name\": \"user3\",\n" +
                "  \"user_mobile\": \"10000000000\",\n" +
                "  \"user_address\": \"address3\",\n" +
                "  \"count\": 2,\n" +
                "  \"price\": \"0.10\",\n" +
                "  \"express_fee\": \"0.00\",\n" +
                "  \"total_price\": \"0.20\",\n" +
                "  \"payed\": 1,\n" +
                "  \"state\": 2,\n" +
                "  \"created_at\": \"2023-01-14 01:22:25\",\n" +
                "  \"box\": {\n" +
                "    \"id\": 1,\n" +
                "    \"name\": \"Sample Media Box (Gen 1)\",\n" +
                "    \"model\": \"16G+2G,Amlogic S905X4\",\n" +
                "    \"image\": \"http://cms.example/uploads/miniprogram/stb_img.jpg\"\n" +
                "  }\n" +
                "}\n", OrderShowBean.class);
    }


}
