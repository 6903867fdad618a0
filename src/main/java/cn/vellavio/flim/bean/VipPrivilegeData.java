/*
 * Groups a titled set of privileges with an optional app_name and two int values, app_icon and bg.
 * These are fixed at construction because the outer class has no setters. Privilege pairs a name
 * with an int icon and, unlike the outer class, can be changed through its setters.
 */
package cn.vellavio.flim.bean;

import java.util.List;

public class VipPrivilegeData {

    private String title;
    private String title_key;
    private String app_name;
    private int app_icon;
    private int bg;
    private List<Privilege> privileges;

    public int getApp_icon() {
        return app_icon;
    }

    public String getApp_name() {
        return app_name;
    }

    public int getBg() {
        return bg;
    }

    public List<Privilege> getPrivileges() {
        return privileges;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_key() {
        return title_key;
    }

    /**
     * The argument order puts bg before app_name and app_icon, so swapping the int arguments still
     * compiles. The privileges list is stored as given, not copied, so later changes to it show
     * through getPrivileges.
     */
    public VipPrivilegeData(String title, String title_key, int bg, String app_name, int app_icon, List<Privilege> privileges) {
        this.title = title;
        this.title_key = title_key;
        this.app_name = app_name;
        this.app_icon = app_icon;
        this.bg = bg;
        this.privileges = privileges;
    }

    /**
     * Leaves app_name null and app_icon 0.
     */
    public VipPrivilegeData(String title, String title_key, int bg, List<Privilege> privileges) {
        this.title = title;
        this.title_key = title_key;
        this.bg = bg;
        this.privileges = privileges;
    }


    public  static class Privilege {
        private String name;
        private int icon;

        public Privilege(String name, int icon) {
            this.name = name;
            this.icon = icon;
        }

        public int getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
