/*
 * Overlay that shows numbers in a seven-column grid through a NumberAdapter. It starts hidden;
 * refresh() shows it and reloads the adapter, and a tap on tvNumBox hides it again.
 */
package cn.vallatec.player.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.numbers.NumberAdapter;

import cn.vallatec.player.R;

import device.DeviceUtil;

public class TvNumberView extends RelativeLayout {
    public NumberAdapter adapter;
    public RecyclerView recyclerView;


    public TvNumberView(Context context) {
        super(context);
        init();

    }

    public TvNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TvNumberView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }


    /**
     * Changes only a VISIBLE view to INVISIBLE; a GONE view stays GONE.
     */
    public void hide() {
        if (getVisibility() == VISIBLE) {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * The recycler view must be bound in initRecycler before initAdapter attaches the adapter to
     * it.
     */
    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.tv_number_lyt,this, true);
        hide();
        initRecycler();
        initAdapter();
    }

    public final void initAdapter() {
        this.adapter = new NumberAdapter();
        this.recyclerView.setAdapter(this.adapter);
    }

    public final void initRecycler() {

        this.recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        // A fixed span count of 7 columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        this.recyclerView.setLayoutManager(layoutManager);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 1000 ms after setup on API 17+. An RTL device gets 1
                    // (LAYOUT_DIRECTION_RTL), and any other gets 0 (LAYOUT_DIRECTION_LTR).
                    getRecyclerView(TvNumberView.this).setLayoutDirection(DeviceUtil.isRtl() ? 1 : 0);

                }
            }, 1000);
        }
        // Tapping the box hides the overlay, but leaves the adapter data as it is.
        findViewById(R.id.tvNumBox).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Makes the view visible from either INVISIBLE or GONE, then tells the adapter that all of its
     * data changed so every cell is rebound.
     */
    public void refresh() {
        if (getVisibility() == INVISIBLE || getVisibility() == GONE) {
            setVisibility(VISIBLE);

        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    public static RecyclerView getRecyclerView(TvNumberView view) {
        return view.recyclerView;
    }
}
