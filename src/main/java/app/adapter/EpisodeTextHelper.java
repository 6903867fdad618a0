/*
 * Fills the episode-count and rating labels on video cards. Both public entry points lead into
 * bindEpisodeCountsAndVisibility: bindEpisodeCounts passes no container, and bindEpisodeInfo reads
 * counts, rating and views from a VideoBean and a holder, then also shows or hides the holder's
 * episodeLayout. A rating of zero hides the rating's grandparent view, and a total of one or fewer
 * hides the episode labels.
 */
package app.adapter;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VideoBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class EpisodeTextHelper {

    public static void bindEpisodeCounts(
            int totalEpisode,
            int currentEpisodeNumber,
            float seriesRating,
            TextView episodeNumberTextView,
            TextView episodeTypeTextView,
            TextView episodeRatingTextView
    ) {
        bindEpisodeCountsAndVisibility(
                totalEpisode,
                currentEpisodeNumber,
                seriesRating,
                episodeNumberTextView,
                episodeTypeTextView,
                episodeRatingTextView,
                null
        );
    }

    /**
     * episodeNumberTextView must not be null, since its resources are read first; the rating view
     * and the container may be null.
     */
    public static void bindEpisodeCountsAndVisibility(
            int totalEpisode,
            int currentEpisodeNumber,
            float seriesRating,
            TextView episodeNumberTextView,
            TextView episodeTypeTextView,
            TextView episodeRatingTextView,
            View episodeInfoContainer
    ) {
        Resources resources = episodeNumberTextView.getResources();

        if (episodeRatingTextView != null) {
            // An exact zero means no rating. The view two levels above the text is the one hidden
            // or shown, so the layout must nest the rating text two levels deep.
            if (seriesRating == 0) {
                View matColum = (View) episodeRatingTextView.getParent().getParent();
                matColum.setVisibility(View.GONE);
            } else {
                View matColum = (View) episodeRatingTextView.getParent().getParent();
                matColum.setVisibility(View.VISIBLE);
                episodeRatingTextView.setText(String.valueOf(seriesRating));
            }
        }

        if (totalEpisode > 1) {
            if (episodeInfoContainer != null) {
                episodeInfoContainer.setVisibility(View.VISIBLE);
            }

            // A finished series, e.g. 12 of 12, shows "12 " plus the collectionOver string
            // centered in the number view, and the type view is hidden.
            if (totalEpisode == currentEpisodeNumber) {
                episodeTypeTextView.setVisibility(View.GONE);
                episodeNumberTextView.setVisibility(View.VISIBLE);
                episodeNumberTextView.setText(currentEpisodeNumber + " " + resources.getString(R.string.collectionOver));
                episodeNumberTextView.setGravity(Gravity.CENTER);
            } else {
                // An ongoing series, e.g. total 20 with 8 out, shows " / 20" in the number view
                // and "8-" plus the collection string in the type view.
                episodeNumberTextView.setVisibility(View.VISIBLE);
                episodeNumberTextView.setText(" / " + totalEpisode);

                if (episodeTypeTextView != null) {
                    episodeTypeTextView.setVisibility(View.VISIBLE);
                    episodeTypeTextView.setText(currentEpisodeNumber + "-" + resources.getString(R.string.collection));
                } else {
                    // Without a type view, the current count and the collection string are written
                    // into the rating view's text.
                    episodeNumberTextView.setVisibility(View.VISIBLE);
                    episodeRatingTextView.setText(currentEpisodeNumber + " " + resources.getString(R.string.collection));
                }
            }

        } else {
            // A total of 1, 0 or a negative value hides the number view, the type view (if any)
            // and the container (if any).
            if (episodeTypeTextView != null) {
                episodeTypeTextView.setVisibility(View.GONE);
            }
            episodeNumberTextView.setVisibility(View.GONE);
            if (episodeInfoContainer != null) {
                episodeInfoContainer.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Maps holder views by id: episodeTv as the number view, totalEpisode as the type view and
     * scoreTv as the rating view.
     */
    public static void bindEpisodeInfo(VideoBean item, BaseViewHolder adapterHelper) {

        TextView episodeNumberTextView = adapterHelper.getView(R.id.episodeTv);
        TextView episodeTypeTextView = adapterHelper.getView(R.id.totalEpisode);
        TextView episodeRatingTextView = adapterHelper.getView(R.id.scoreTv);

        bindEpisodeCountsAndVisibility(
                item.total_episode ,
                item.episodes_count,
                item.rating,
                episodeNumberTextView,
                episodeTypeTextView,
                episodeRatingTextView,
                null
        );

        View episodeLayout = adapterHelper.getView(R.id.episodeLayout);
        // Uses a different test than the helper: episodeLayout is hidden only when total_episode
        // is exactly 1 and shown for every other value, including 0. Only the hiding path checks
        // it for null.
        if(item.total_episode == 1){
            if(null != episodeLayout) {
                episodeLayout.setVisibility(View.GONE);
            }
        }else{
            episodeLayout.setVisibility(View.VISIBLE);
        }
    }

}
