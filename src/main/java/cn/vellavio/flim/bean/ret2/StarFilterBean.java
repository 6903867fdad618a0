/*
 * Maps a paginated list of people, each with a name, avatar and video_count, wrapped in meta page
 * numbers and links to the first, last, previous and next pages. prev is typed Object, so any JSON
 * value kind there is accepted without conversion.
 */
package cn.vellavio.flim.bean.ret2;

import java.util.List;

public class StarFilterBean {

    public MetaDTO meta;
    public LinksDTO links;

    public List<DataDTO> data;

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
        public Object prev;
        public String next;
    }

    public static class DataDTO {

        public Integer id;
        public String name;
        public String avatar;
        public Integer video_count;
    }
}
