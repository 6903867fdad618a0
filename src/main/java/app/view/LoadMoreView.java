/*
 * Provides the footer views for the list adapter's load-more feature. getRootView inflates
 * adapter_load_more_view, and each other getter picks the child view shown for one state (loading,
 * failed, end or complete) out of the holder built from that layout.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.vellavio.flim.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

public class LoadMoreView extends BaseLoadMoreView {

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // Inflating with no parent means the root element's layout attributes are not turned into
        // LayoutParams at this point.
        return View.inflate(parent.getContext(), R.layout.adapter_load_more_view, null);
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        // Every id looked up by these getters must exist in the inflated footer layout, or the
        // holder lookup has nothing to return.
        return holder.getView(R.id.load);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.failed);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        // This id comes from the cn.vallatec.player resources, not this app's R.
        return holder.getView(cn.vallatec.player.R.id.end);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.complate);
    }
}
