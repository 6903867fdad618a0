/*
 * Reuses FavoriteVideosFragment's list and paging, overriding only the request URL, where the
 * video array is found in the response, and whether rows show progress. All three read the
 * arguments that newInstance sets, so the fragment has to be created through newInstance.
 */
package cn.vellavio.flim.fragment;

import android.os.Bundle;

import app.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of the user's video lists (subscribed or purchased): the favourites grid with its paging
 * and clicks, loading "url" with the "type" argument instead.
 */
public class VideoListFragment extends FavoriteVideosFragment {

    /**
     * purchased marks the list of bought videos; it is kept in the arguments as "purchased".
     */
    public static VideoListFragment newInstance(String url, String type, boolean purchased) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("type", type);
        args.putBoolean("purchased", purchased);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String pageUrl() {
        String url = getArguments().getString("url");
        // Appends with "&" when the url already has a query. For example, "list" with type 1 on
        // page 2 gives "list?type=1&page=2", while "list?a=1" gives "list?a=1&type=1&page=2".
        return url + (url.contains("?") ? "&" : "?") + "type=" + getArguments().getString("type") + "&page=" + page;
    }

    @Override
    protected JSONArray videosOf(String json) {
        // Subscriptions come as data.tvs and purchases as items, as UserFragment reads them.
        Object data = JsonUtil.getJsonValue(json, "data");
        // When data is not an object, the top-level items value is cast to a JSONArray.
        JSONArray videos = data instanceof JSONObject ? ((JSONObject) data).optJSONArray("tvs")
                : (JSONArray) JsonUtil.getJsonValue(json, "items");
        // A missing array becomes an empty one, so the caller gets an empty page instead of null.
        return videos == null ? new JSONArray() : videos;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Purchased rows show their rental expiry instead of the play progress.
        videoAdapter.showProgress = !getArguments().getBoolean("purchased");
    }
}
