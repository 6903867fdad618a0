/*
 * Serializable category record with an id, name and type, held in VideoBean's categories list.
 */
package cn.vellavio.flim.bean;

import java.io.Serializable;

public class CategoriesBean implements Serializable {

    public int id;
    public String name;
    public String type;
}
