/*
 * Binds icon tiles, each a third of the screen wide, with background and shadow colour taken from
 * the item's bg_color and an SVG icon loaded through Glide.
 */
package cn.vellavio.flim.adapter;

import android.graphics.Color;
import android.graphics.drawable.PictureDrawable;
import androidx.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bace.BaseQuickItemAdapter;
import cn.vellavio.flim.bean.IconsBean;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.glideSvg.SvgSoftwareLayerSetter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.Glide;

import java.util.List;

public class HomeIconsAdapter extends BaseQuickItemAdapter {
    public HomeIconsAdapter(@Nullable List data) {
        super(R.layout.icons_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        IconsBean item = (IconsBean) o;
        LinearLayout iconBox = (LinearLayout) helper.getView(R.id.iconBox);
        DisplayMetrics dm = iconBox.getResources().getDisplayMetrics();
        // The width is recomputed from the display on every bind, e.g. a 1080 px wide screen gives
        // 360 px tiles; the height wraps the content.
        iconBox.setLayoutParams(new ViewGroup.LayoutParams(dm.widthPixels / 3, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView imageIv = (ImageView) helper.getView(R.id.imageIv);
        ShadowLinerLayout imgLyt = (ShadowLinerLayout) helper.getView(R.id.imgLyt);
        // bg_color must be a string Color.parseColor accepts, such as "#RRGGBB", or binding throws
        // IllegalArgumentException; the same colour drives both background and shadow.
        imgLyt.setmBackGroundColor(Color.parseColor(item.bg_color));
        imgLyt.setmShadowColor(Color.parseColor(item.bg_color));
        // Decodes the icon as a PictureDrawable rather than a bitmap, with the
        // SvgSoftwareLayerSetter listener attached to the request before it is loaded into
        // imageIv.
        Glide.with(imageIv).as(PictureDrawable.class).listener(new SvgSoftwareLayerSetter()).load(item.icon).into(imageIv);
        helper.setText(R.id.titleTv,item.name);
    }
}
