/*
 * Serializable provider record with type labels, a number, a state and a rejection summary, plus
 * amount, balance and created_at kept as strings.
 */
package cn.vellavio.flim.bean;

import java.io.Serializable;

public class ProviderBean implements Serializable {
    public int id;
    public String type_name;
    public String type_label;
    public String no;
    public int type;
    public int related_id;
    public String amount;
    public String created_at;
    public String rejection_summary;
    public int state;
    public String balance;
}
