/*
 * Holds one page of an order list as public fields that a JSON parser fills: paging counters, then
 * order items that each carry a nested box description. getInstance builds a sample page from an
 * embedded JSON literal, so a list can be filled without a network reply. The nested
 * ItemsDTO.BoxDTO type is also reused by OrderShowBean for the box of a single order.
 */
package cn.vellavio.flim.bean.ret2;

import app.util.JsonUtil;

import java.util.List;

public class OrderListBean {
    /**
     * total : 1
     * currentPage : 1
     * limit : 10
     * lastPage : 1
     */

    public Integer total;
    /**
     * The paging values are boxed Integers, so any key missing from the JSON leaves them null
     * rather than 0.
     */
    public Integer current_page;
    public Integer limit;
    public Integer last_page;
    /**
     * Orders on this page; null when the JSON has no items key.
     */
    public List<ItemsDTO> items;

    /**
     * Parses a fixed JSON text through JsonUtil on each call into three items that share id, count
     * 2 and total_price "0.20" and differ only in state, which is 0, 1 and 2.
     */
    public static OrderListBean getInstance() {
        return JsonUtil.parseObject("{\n" +
                "    \"total\":1,\n" +
                "    \"currentPage\":1,\n" +
                "    \"limit\":10,\n" +
                "    \"lastPage\":1,\n" +
                "    \"items\":[\n" +
                "        {\n" +
                "            \"id\":2383615,\n" +
                "            \"state\":0,\n" +
                "            \"count\":2,\n" +
                "            \"total_price\":\"0.20\",\n" +
                "            \"box\":{\n" +
                "                \"id\":1,\n" +
                "                \"name\":\"Sample Media Box (Gen 1)\",\n" +
                "                \"model\":\"16G+2G,Amlogic S905X4\",\n" +
                "                \"image\":\"http://cms.example/uploads/miniprogram/stb_img.jpg\"\n" +
                "            }\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\":2383615,\n" +
                "            \"state\":1,\n" +
                "            \"count\":2,\n" +
                "            \"total_price\":\"0.20\",\n" +
                "            \"box\":{\n" +
                "                \"id\":1,\n" +
                "                \"name\":\"Sample Media Box (Gen 1)\",\n" +
                "                \"model\":\"16G+2G,Amlogic S905X4\",\n" +
                "                \"image\":\"http://cms.example/uploads/miniprogram/stb_img.jpg\"\n" +
                "            }\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\":2383615,\n" +
                "            \"state\":2,\n" +
                "            \"count\":2,\n" +
                "            \"total_price\":\"0.20\",\n" +
                "            \"box\":{\n" +
                "                \"id\":1,\n" +
                "                \"name\":\"Sample Media Box (Gen 1)\",\n" +
                "                \"model\":\"16G+2G,Amlogic S905X4\",\n" +
                "                \"image\":\"http://cms.example/uploads/miniprogram/stb_img.jpg\"\n" +
                "            }\n" +
                "        }\n" +
                "    ]\n" +
                "}", OrderListBean.class);
    }


    /**
     * One order in the list: its id, numeric state, quantity, total price and the box that was
     * ordered.
     */
    public static class ItemsDTO {
        /**
         * id : 2383615
         * state : 0
         * count : 2
         * total_price : 0.20
         */

        public Integer id;
        public Integer state;
        public Integer count;
        /**
         * Kept as the text the JSON gives, such as "0.20", so no floating-point rounding happens
         * before it is shown.
         */
        public String total_price;
        public BoxDTO box;

        /**
         * The ordered device: id, display name, model text and image address; OrderShowBean.box
         * uses this same type.
         */
        public static class BoxDTO {
            /**
             * id : 1
             * model : 16G+2G,Amlogic S905X4
             */

            public Integer id;
            public String name;
            public String model;
            public String image;
        }
    }
}
