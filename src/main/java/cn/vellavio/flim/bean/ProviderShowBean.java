/*
 * Name/value node whose items list holds more nodes of the same type; type defaults to -1.
 */
package cn.vellavio.flim.bean;

import java.util.List;

public class ProviderShowBean {
    public String name;
    public int type = -1;
    public String value;
    public List<ProviderShowBean> items;
}
