/*
 * Share panel that inflates share_lyt and maps five icon taps to short key strings passed to a
 * ShareListener. Four label texts are filled from string resources one second after construction.
 * With no listener set, taps are ignored.
 */
package cn.vallatec.player.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vallatec.player.R;

import player.ShareListener;

public class ShareView extends RelativeLayout implements View.OnClickListener {

    public ShareListener listener;

    public ShareView(Context context) {
        super(context);
        init();
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.share_lyt,this, true);
        bindClicks();
    }

    //Binding button click gestures
    public final void bindClicks() {
        // Each icon id sends the key string matched in onClick.
        findViewById(R.id.reportIv).setOnClickListener(this);
        findViewById(R.id.urlIv).setOnClickListener(this);
        findViewById(R.id.qqIv).setOnClickListener(this);
        findViewById(R.id.pyqIv).setOnClickListener(this);
        findViewById(R.id.wxIv).setOnClickListener(this);

        // Delayed by 1000 ms on the constructing thread's looper, so the labels show their layout
        // text until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Resources res = getResources();

                TextView reportTv = (TextView)findViewById(R.id.reportTv) ;
                reportTv.setText(res.getString(R.string.report));

                TextView linkTv = (TextView)findViewById(R.id.linkTv) ;
                linkTv.setText(res.getString(R.string.link));

                TextView wxPqTv = (TextView)findViewById(R.id.wxPqTv) ;
                wxPqTv.setText(res.getString(R.string.wxPq));

                TextView wxTv = (TextView)findViewById(R.id.wxTv) ;
                wxTv.setText(res.getString(R.string.wx));

            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        int iovDs = v.getId();
        // The listener is checked before dispatch, so taps before setShareListener do nothing.
        if (this.listener == null) {
            return;
        }
        if (iovDs == R.id.reportIv) {
            this.listener.onShare("report");
        } else if (iovDs == R.id.urlIv) {
            this.listener.onShare("url");
        } else if (iovDs == R.id.qqIv) {
            this.listener.onShare("qq");
        } else if (iovDs == R.id.pyqIv) {
            this.listener.onShare("pyq");
        } else if (iovDs == R.id.wxIv) {
            this.listener.onShare("wx");
        }
    }

    public void setShareListener(ShareListener shareListener) {
        this.listener = shareListener;
    }
}
