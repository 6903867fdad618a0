/*
 * Hot tab block with a name, a url and a list of items, each holding a flag and a name.
 */
package cn.vellavio.flim.bean;

import java.util.List;

public class TabBarHotBean {
    public String url = "";

    public String name = "";
    public List<Item> items;

    public class Item {
        public String flag;
        public String name;
    }
}
