/*
 * Describes one filter group: an id, name and type plus lists of sort, video type, category and
 * release-date options. Each option is an inner class holding an id and a name.
 */
package cn.vellavio.flim.bean;

import java.util.List;

public class FilterBean {
    public String id;
    public String name;
    public String type;
    public List<Sort> sort;
    public List<VideoType> video_type;
    public List<Category> category;
    public List<ReleaseDate>release_date;

    /**
     * The inner classes don't override toString, so list entries print as class name and hash
     * code.
     */
    @Override
    public String toString() {
        return "FilterBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", sort=" + sort +
                ", video_type=" + video_type +
                ", category=" + category +
                ", release_date=" + release_date +
                '}';
    }

    /**
     * Non-static inner class, so building one in Java code needs an enclosing FilterBean instance.
     */
    public class Sort {

        public String id;
        public String name;
    }

    public class VideoType {

        public String id;
        public String name;
    }

    public class Category {

        public int id;
        public String name;
    }

    public class ReleaseDate {

        public int id;
        /**
         * name is an int here, unlike the String names of the other option classes.
         */
        public int name;
    }
}
