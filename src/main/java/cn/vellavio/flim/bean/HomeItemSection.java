/*
 * Flattens a home response into rows for a sectioned list adapter built on JSectionEntity.
 * formatData walks each body section and maps it to a UI code with UI.getUiType. It skips code 0
 * and calls addData, which appends a header or section row followed by one row per video.
 * getItemType then turns each row into a view type: -99 for headers, the stored ui_type when
 * UiTypeChecked accepts it, and NORMAL (-100) otherwise.
 */
package cn.vellavio.flim.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeItemSection extends JSectionEntity {
    /**
     * Set only by the constructors; getItemType checks it before anything else.
     */
    private boolean isHeader;

    /**
     * Stays 0 with the two-argument constructor, and getItemType then returns UI.NORMAL because 0
     * fails UiTypeChecked.
     */
    private int ui_type;
    /**
     * Row payload: a HomeBean.Body for section rows, a VideoBean for video rows, or null for the
     * RECOMMEND_DATA and STAR_DATA rows that formatData adds.
     */
    private Object object;

    public Object getObject() {
        return object;
    }

    public int getUiType() {
        return ui_type;
    }

    public HomeItemSection(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    public HomeItemSection(boolean isHeader, int ui_type, Object object) {
        this.isHeader = isHeader;
        this.ui_type = ui_type;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    @Override
    public int getItemType() {
        // Headers are tested first, so a COLLECTION header with ui_type 100 still reports -99.
        if (isHeader()) {
            // header item type
            return -99;
        }

        // Video rows store -100, which equals NORMAL. COLLECTION (100) is not accepted here, so a
        // non-header row with that code would also become NORMAL.
        if (UI.UiTypeChecked(this.ui_type)) {
            return this.ui_type;
        } else {
            return UI.NORMAL;
        }
    }

    /**
     * entity.body must not be null or the loop throws NullPointerException; an empty body gives an
     * empty list.
     */
    public static List<HomeItemSection> formatData(HomeBean entity) {
        List<HomeItemSection> list = new ArrayList<>();
        HomeBean.Body body;
        int uiType;
        for (HomeBean.Body homeBody : entity.body) {
            body = homeBody;
            uiType =UI.getUiType(body);

            // getUiType returns 0 for a null body or an unlisted type or cover type, and such
            // sections add no rows.
            if (uiType == 0) {
                continue;
            }

            addData(uiType,body,list);
            // A slide_thirty section is always followed by two rows with a null body,
            // RECOMMEND_DATA and then STAR_DATA, in that order.
            if (uiType == UI.SLIDE_THIRTY){
                addData(UI.RECOMMEND_DATA,null,list);
                addData(UI.STAR_DATA,null,list);
            }
        }
        return list;
    }

    /**
     * Appends the rows for one section to list in order; a uiType with no case here adds nothing.
     */
    private static void addData(int uiType,HomeBean.Body body,List<HomeItemSection> list) {
        switch (uiType) {
            case UI.COLLECTION:
                // The header row carries the body. Videos follow only for cover types 51, 53, 59
                // and 1001, so types 52 and 54 to 58 get the header alone.
                list.add(new HomeItemSection(true, uiType, body));
                switch (body.cover_show_type) {
                    case UI.COVER_SHOW_51:
                    case UI.COVER_SHOW_53:
                    case UI.COVER_SHOW_59:
                    case UI.COVER_SHOW_LOCAL_1001:
                        int size = body.videos.size();
                        VideoBean itemData;
                        for (int i = 0; i < size; i++) {
                            itemData = body.videos.get(i);
                            // Keeps one index window per cover type: 51 keeps 3 to 8, 53 keeps 0
                            // to 5, 59 keeps 0 to 8 and 1001 keeps 4 to 9. With 12 videos and type
                            // 51, indexes 0-2 and 9-11 are skipped, leaving six rows. A shorter
                            // list just yields fewer rows.
                            if (
                                    (body.cover_show_type == UI.COVER_SHOW_51 && i < 3)
                                            || (body.cover_show_type == UI.COVER_SHOW_51 && i > 8)
                                            || (body.cover_show_type == UI.COVER_SHOW_53 && i > 5)
                                            || (body.cover_show_type == UI.COVER_SHOW_59 && i > 8)
                                            || (body.cover_show_type == UI.COVER_SHOW_LOCAL_1001 && i < 4)
                                            || (body.cover_show_type == UI.COVER_SHOW_LOCAL_1001 && i > 9)
                            ) {
                                continue;
                            }
                            // Video rows use ui_type -100, the same value as UI.NORMAL.
                            list.add(new HomeItemSection(false, -100, itemData));
                        }
                        break;
                }
                break;
            case UI.NEWEST:
                list.add(new HomeItemSection(false, uiType, body));
                // NEWEST reads body.items, while MORE_DATA, NEW_WAY and COLLECTION read
                // body.videos.
                for (VideoBean video : body.items) {
                    list.add(new HomeItemSection(false, -100, video));
                }
                break;
            case UI.SLIDE_THIRTY:
            case UI.RANKING:
            case UI.COMING_SOON:
            // RECOMMEND_DATA and STAR_DATA arrive from formatData with a null body, so their row
            // object is null.
            case UI.RECOMMEND_DATA:
            case UI.STAR_DATA:
            case UI.BOX_BANNER:
                list.add(new HomeItemSection(false, uiType, body));
                break;
            case UI.MORE_DATA:
                list.add(new HomeItemSection(false, uiType, body));
                for (VideoBean video : body.videos) {
                    list.add(new HomeItemSection(false, -100, video));
                }
                break;
            case UI.NEW_WAY:
                list.add(new HomeItemSection(false, uiType, body));
                for (VideoBean video : body.videos) {
                    // Blanks the title on the shared VideoBean object itself, so the same video in
                    // the HomeBean loses its title too.
                    video.title = "";
                    list.add(new HomeItemSection(false, -100, video));
                }
                break;
        }
    }

    @Override
    public String toString() {
        return "HomeItemSection{" +
                "isHeader=" + isHeader +
                ", object=" + object +
                ", ui_type=" + ui_type +
                '}';
    }

    /**
     * Row type codes: 51 to 59 and 1001 are collection cover types, 100 to 109 are section
     * layouts, -100 is a plain video row and 999 a no-more-data text row.
     */
    public static class UI {
        public static final int COLLECTION = 100;
        public static final int COVER_SHOW_51 = 51;
        public static final int COVER_SHOW_52 = 52;
        public static final int COVER_SHOW_53 = 53;
        public static final int COVER_SHOW_54 = 54;
        public static final int COVER_SHOW_55 = 55;
        public static final int COVER_SHOW_56 = 56;
        public static final int COVER_SHOW_57 = 57;
        public static final int COVER_SHOW_58 = 58;
        public static final int COVER_SHOW_59 = 59;
        public static final int NEWEST = 101;
        public static final int SLIDE_THIRTY = 102;
        public static final int RANKING = 103;
        public static final int COMING_SOON = 104;
        public static final int MORE_DATA = 105;
        public static final int RECOMMEND_DATA= 106;
        public static final int STAR_DATA= 107;
        public static final int BOX_BANNER= 108;
        public static final int NEW_WAY= 109;
        public static final int NORMAL = -100;
        public static final int NO_MORE_DATA_TEXT = 999;
        public static final int COVER_SHOW_LOCAL_1001 = 1001;

        /**
         * Maps body.type to a section code and hands collection to getCoverShowType. Returns 0 for
         * a null body or an unlisted type. A null type string throws NullPointerException from the
         * string switch.
         */
        private static int getUiType(HomeBean.Body body){
            if (body == null) {
                return 0;
            }
            switch (body.type) {
                case "collection":
                    return getCoverShowType(body.cover_show_type);
                case "newest":
                    return NEWEST;
                case "slide_thirty":
                    return SLIDE_THIRTY;
                case "ranking":
                    return RANKING;
                case "coming_soon":
                    return COMING_SOON;
                case "more_data":
                    return MORE_DATA;
                case "new_way":
                    return NEW_WAY;
                case "box_banner":
                    return BOX_BANNER;
            }
            return 0;
        }

        /**
         * Returns COLLECTION for any of the ten listed cover types and 0 otherwise; for example,
         * 52 gives 100 and 60 gives 0.
         */
        private static int getCoverShowType(int coverShowType){
            switch (coverShowType) {
                case COVER_SHOW_51:
                case COVER_SHOW_52:
                case COVER_SHOW_53:
                case COVER_SHOW_54:
                case COVER_SHOW_55:
                case COVER_SHOW_56:
                case COVER_SHOW_57:
                case COVER_SHOW_58:
                case COVER_SHOW_59:
                case COVER_SHOW_LOCAL_1001:
                    return COLLECTION;
            }
            return 0;
        }

        /**
         * Lists the codes that getItemType passes through unchanged. COLLECTION and the cover
         * codes are absent, so those map to NORMAL.
         */
        public static boolean UiTypeChecked(int ui_type) {
            switch (ui_type) {
                case MORE_DATA:
                case COMING_SOON:
                case RANKING:
                case RECOMMEND_DATA:
                case STAR_DATA:
                case SLIDE_THIRTY:
                case NEWEST:
                case NO_MORE_DATA_TEXT:
                case NEW_WAY:
                case BOX_BANNER:
                    return true;
                default:
                    return false;
            }
        }
    }
}
