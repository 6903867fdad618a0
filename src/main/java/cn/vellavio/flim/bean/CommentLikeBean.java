/*
 * Holds user like data as two levels of integer-keyed maps ending in sets of integers, so each id
 * appears at most once per inner key.
 */
package cn.vellavio.flim.bean;

import java.util.Map;
import java.util.Set;

public class CommentLikeBean {
    public Map<Integer, Map<Integer, Set<Integer>>> userData;

    @Override
    public String toString() {
        return "CommentLikeBean{" +
                "userData=" + userData +
                '}';
    }
}
