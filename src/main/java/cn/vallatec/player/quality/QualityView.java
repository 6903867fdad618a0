/*
 * Keeps its own copy of the quality items and the current quality id, and rebuilds one TextView
 * row per item whenever setQualityList runs. The Mts flag is read only while rows are built, so
 * setIsMtsSource must come before setQualityList. The view starts invisible, and show and hide
 * only switch its visibility.
 */
package cn.vallatec.player.quality;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import media.MediaItem;
import player.ItemSelectListener;

/**
 * The quality list of the control bar: one row per quality, the current one highlighted. A tap on
 * a row tells the listener and closes the list.
 */
public class QualityView extends LinearLayout {

    /**
     * Never null. setQualityList copies items into it, so later changes to the caller's list do
     * not reach the rows.
     */
    public List<MediaItem> qualityItems = new ArrayList<>();
    public String currentQuality;
    /**
     * Mts sources name their qualities differently from Saas sources.
     */
    public boolean isMtsSource = false;
    public ItemSelectListener onQualityClickListener;

    public QualityView(Context context) {
        super(context);
        init();
    }

    public QualityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QualityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // INVISIBLE rather than GONE keeps the view's space in the layout while the list is
        // closed.
        setVisibility(INVISIBLE);
        // Taps outside the rows close the list.
        setOnClickListener(v -> hide());
    }

    public void setOnQualityClickListener(ItemSelectListener listener) {
        onQualityClickListener = listener;
    }

    public void setIsMtsSource(boolean isMtsSource) {
        this.isMtsSource = isMtsSource;
    }

    public void setQualityList(List<MediaItem> items, String currentQuality) {
        qualityItems.clear();
        // A null list leaves no rows, only the empty view.
        if (items != null) {
            qualityItems.addAll(items);
        }
        this.currentQuality = currentQuality;
        buildRows();
    }

    public final void buildRows() {
        // Old rows are removed first, so each call shows exactly the current items.
        removeAllViews();
        for (final MediaItem item : qualityItems) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            // 10 dp in pixels, for example 30 px at density 3.0.
            int padding = (int) (10 * getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            // The label comes from QualityLanguage by the item's id, with Mts or Saas naming.
            row.setText(isMtsSource
                    ? QualityLanguage.getMtsLanguage(getContext(), item.getId())
                    : QualityLanguage.getSaasLanguage(getContext(), item.getId()));
            // Only the row whose id equals currentQuality gets the highlight colour; a null
            // currentQuality highlights none.
            row.setTextColor(item.getId().equals(currentQuality) ? Color.parseColor("#FF6600") : Color.WHITE);
            row.setOnClickListener(v -> {
                // Closes before notifying, so the list is already hidden when the listener
                // switches quality.
                hide();
                if (onQualityClickListener != null) {
                    onQualityClickListener.onItemSelected(item);
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Opens the list; anchor is the quality button that was tapped.
     */
    public void show(View anchor) {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }
}
