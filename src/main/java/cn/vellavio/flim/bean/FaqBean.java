/*
 * FAQ entry with a question, a weight, and created and updated times kept as strings.
 */
package cn.vellavio.flim.bean;

public class FaqBean {
    public int id;
    public String question;
    public int weight;
    public String updated_at;
    public String created_at;
}
