/*
 * Holds the event-key strings passed to AnalyticsReporter as the eventKey argument. Each
 * constant's value is its own name in lowercase, so a key can be found from either form. Changing
 * a value sends those events under a different id, so existing values should stay as they are.
 */
package app.analytics;

public class EventKeys {
    /**
     * Keys are grouped by a leading prefix; VIDEO_, TRAILER_ and REMOTECONTROL_ each have a
     * USE_TIME key sharing the same suffix.
     */
    public static final String VIDEO_USE_TIME = "video_use_time";
    public static final String VIDEO_PLAYER_CLARITY = "video_player_clarity";
    public static final String VIDEO_PLAYER_BUTTON = "video_player_button";
    public static final String VIDEO_CASTSCREEN_SEARCH = "video_castscreen_search";
    public static final String VIDEO_CASTSCREEN_REFRESH = "video_castscreen_refresh";
    public static final String VIDEO_DETAIL_SUBSCRIBE = "video_detail_subscribe";
    public static final String VIDEO_DETAIL_BUTTON = "video_detail_button";
    public static final String VIDEO_DETAIL_FILM_LIST_INDEX = "video_detail_film_list_index";
    public static final String TRAILER_USE_TIME = "trailer_use_time";
    public static final String REMOTECONTROL_USE_TIME = "remotecontrol_use_time";
    /**
     * The three CONTRACT_ keys form an open, success and failed set, so one flow can report its
     * start and either outcome.
     */
    public static final String CONTRACT_OPEN = "contract_open";
    public static final String CONTRACT_SUCCESS = "contract_success";
    public static final String CONTRACT_FAILED = "contract_failed";
    /**
     * HOME_ keys; the TV_ block below repeats these seven suffixes one for one, so a key added to
     * one block usually has a partner in the other.
     */
    public static final String HOME_SEARCH_COUNT = "home_search_count";
    public static final String HOME_BANNER_INDEX = "home_banner_index";
    public static final String HOME_THREE_MENU = "home_three_menu";
    public static final String HOME_SCROLL_THREE_MENU = "home_scroll_three_menu";
    public static final String HOME_CATEGORY_INDEX = "home_category_index";
    public static final String HOME_TRAILER_OPEN_COUNT = "home_trailer_open_count";
    public static final String HOME_FILM_LIST_INDEX = "home_film_list_index";
    /**
     * TV_ counterparts of the HOME_ keys above, in the same order.
     */
    public static final String TV_SEARCH_COUNT = "tv_search_count";
    public static final String TV_BANNER_INDEX = "tv_banner_index";
    public static final String TV_THREE_MENU = "tv_three_menu";
    public static final String TV_SCROLL_THREE_MENU = "tv_scroll_three_menu";
    public static final String TV_CATEGORY_INDEX = "tv_category_index";
    public static final String TV_TRAILER_OPEN_COUNT = "tv_trailer_open_count";
    public static final String TV_FILM_LIST_INDEX = "tv_film_list_index";
    /**
     * SEARCH_, HOT_, RECOMMEND_ and CATEGORY_ keys; most end in _INDEX, as do several HOME_ and
     * TV_ keys.
     */
    public static final String SEARCH_HOT_LIST_INDEX = "search_hot_list_index";
    public static final String SEARCH_USE_COUNT = "search_use_count";
    public static final String SEARCH_RESULT_EMPTY = "search_result_empty";
    public static final String HOT_WEEK_INDEX = "hot_week_index";
    public static final String HOT_MONTH_INDEX = "hot_month_index";
    public static final String RECOMMEND_INDEX = "recommend_index";
    public static final String CATEGORY_SEARCH_INDEX = "category_search_index";
    public static final String CATEGORY_SORT_INDEX = "category_sort_index";
    public static final String CATEGORY_CATEGORY_INDEX = "category_category_index";
    public static final String CATEGORY_YEAR_INDEX = "category_year_index";
    public static final String CATEGORY_FILM_LIST_INDEX = "category_film_list_index";
    /**
     * MINE_ keys close the list; there is no shared suffix here, each names its own action.
     */
    public static final String MINE_VIP_CLICK = "mine_vip_click";
    public static final String MINE_DOWNLOAD_OTHER_APP = "mine_download_other_app";
    public static final String MINE_TRAILER_ON_OFF = "mine_trailer_on_off";
    public static final String MINE_LANGUAGE_CHANGE = "mine_language_change";
    public static final String MINE_SUBSCRIBE_DEL = "mine_subscribe_del";//删除
}
