/*
 * Keeps an in-memory record of which surface ids the logged-in user has liked, in one static bean
 * keyed first by the current user id and then by a second user id. addLike reads the current id
 * and token from TokenStore, creates any missing nested map or set, and adds the surface id.
 * isLiked searches every inner set under the current id. Both treat an empty token or id as logged
 * out and do nothing.
 */
package comment.like;

import cn.vellavio.flim.bean.CommentLikeBean;

import app.util.JsonUtil;
import app.util.TokenStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 评论点赞管理器 (Comment like manager)，维护用户点赞数据
 */
public class CommentLikeManager {

    public static CommentLikeBean commentLikeBean = new CommentLikeBean();

    public static CommentLikeBean getCommentLikeBean() {
        return commentLikeBean;
    }

    public static void addLike(int surfaceId, int userId) {
        String uid = TokenStore.getPrefString("id");
        if (TokenStore.getToken().isEmpty() || uid.isEmpty()) return;

        // The stored id must be numeric text, because Integer.valueOf throws on anything else.
        Integer u = Integer.valueOf(uid);

        // The token was checked just above, so getBeanIfLoggedIn returns the shared bean here
        // rather than null.
        Map<Integer, Map<Integer, Set<Integer>>> map = getBeanIfLoggedIn().userData;
        if (map == null) map = new HashMap<>();
        Map<Integer, Set<Integer>> userMap = map.get(u);
        if (userMap == null) {
            userMap = new HashMap<>();
            map.put(u, userMap);
        }
        Set<Integer> userIds = userMap.get(userId);

        if (userIds == null) {
            userIds = new HashSet<>();
            userMap.put(userId, userIds);
        }

        userIds.add(surfaceId);

        // Writing the map back matters only when userData started out null and a new map was
        // created above.
        commentLikeBean.userData = map;
    }

    public static CommentLikeBean getBeanIfLoggedIn() {
        System.out.println("qwee--- " + JsonUtil.toJson(commentLikeBean));
        if (TokenStore.getToken().isEmpty()) return null;

        return getCommentLikeBean();
    }

    public static boolean isLiked(CommentLikeBean bean, int surfaceId) {
        String uid = TokenStore.getPrefString("id");
        if (bean == null || TokenStore.getToken().isEmpty() || uid.isEmpty()) return false;

        try {
            // The surface id counts as liked if it appears under any second user id. A missing
            // entry for the current id makes this lookup throw, and the catch turns that into
            // false.
            for (Set<Integer> ids : bean.userData.get(Integer.valueOf(uid)).values()) {
                if (ids.contains(surfaceId)) return true;
            }
            return false;
        } catch (Exception ignore) {
            return false;
        }
    }
}
