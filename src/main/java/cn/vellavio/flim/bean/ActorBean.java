/*
 * Holds one page of an actor list: data carries the actors, links the neighbouring page addresses,
 * and meta the page numbers, item range and total.
 */
package cn.vellavio.flim.bean;

import java.util.List;

public class ActorBean {
    public List<DataDTO> data;
    public LinksDTO links;
    public MetaDTO meta;

    public static class DataDTO {
        public String avatar;
        public Integer id;
        public String name;
        public Integer video_count;
    }
    public static class MetaDTO {
        public Integer current_page;
        public Integer from;
        public Integer last_page;
        public String path;
        public Integer per_page;
        public Integer to;
        public Integer total;
    }
    public static class LinksDTO {
        public String first;
        public String last;
        public String next;
        /**
         * Typed Object rather than String, so a null or any other JSON value fits here.
         */
        public Object prev;
    }
}
