/*
 * Configures Glide for the app: lookup of modules from the manifest is turned off, and the
 * registry gains an SVG path in which InputStream data is decoded into an SVG and then transcoded
 * into a PictureDrawable.
 */
package cn.vellavio.flim.widget.glideSvg;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import com.caverock.androidsvg.SVG;

import svg.SvgDecoder;
import svg.SvgDrawableTranscoder;

import com.bumptech.glide.annotation.GlideModule;

import java.io.InputStream;

import p2.k_2;
import p2.l_2;

@GlideModule
public class CustomModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for older-style modules, so only
        // this annotated module registers components.
        return false;
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry
                .x(k_2.class, new l_2())
                .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }
}
