/*
 * Holds a three-level schedule. The calendar list holds named groups, each group holds named
 * sub-groups, and each sub-group holds the VideoBean entries shown under it.
 */
package cn.vellavio.flim.bean.ret2;

import cn.vellavio.flim.bean.VideoBean;

import java.util.List;

public class CalendarBean {

    /**
     * calendar : [{"items":[{"items":[{"id":1,"title":"片名超过18个字的最多显示18个字","rating":1,"cover":"xxx","categories":["分类1","分类2","分类3","分类4"],"countries":["美国","中国","日本"],"total_episode":1,"episodes":["1","2","3"]}],"name":"12:00"}],"name":"星期一"}]
     */
    public List<CalendarDTO> calendar;

    public static class CalendarDTO {
        /**
         * items : [{"items":[{"id":1,"title":"片名超过18个字的最多显示18个字","rating":1,"cover":"xxx","categories":["分类1","分类2","分类3","分类4"],"countries":["美国","中国","日本"],"total_episode":1,"episodes":["1","2","3"]}],"name":"12:00"}]
         * name : 星期一
         */
        public List<ItemsDTO> items;
        /**
         * Label of the outer group.
         */
        public String name;

        public static class ItemsDTO {
            /**
             * items : [{"id":1,"title":"片名超过18个字的最多显示18个字","rating":1,"cover":"xxx","categories":["分类1","分类2","分类3","分类4"],"countries":["美国","中国","日本"],"total_episode":1,"episodes":["1","2","3"]}]
             * name : 12:00
             */
            public List<VideoBean> items;
            /**
             * Label of the inner group; in the sample it is a clock time such as 12:00.
             */
            public String name;

        }
    }
}
