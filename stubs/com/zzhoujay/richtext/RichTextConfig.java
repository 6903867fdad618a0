// Stand-in for RichText's RichTextConfig (com.zzhoujay.richtext), which no registry serves: the
// settings of one rendering (source text, bound tag, image size and border) and the builder the
// callers chain from RichText.from(...) to into(textView). Written from the app's callers.
package com.zzhoujay.richtext;

import android.widget.TextView;

public final class RichTextConfig {

    /** Image width or height that fills the TextView's width. */
    public static final int MATCH_PARENT = Integer.MAX_VALUE;
    /** Image width or height taken from the picture itself. */
    public static final int WRAP_CONTENT = Integer.MIN_VALUE;

    final String source;
    Object tag;
    boolean showBorder;
    int imageWidth = MATCH_PARENT;
    int imageHeight = WRAP_CONTENT;

    private RichTextConfig(String source) {
        this.source = source;
    }

    public static final class RichTextConfigBuild {

        private final RichTextConfig config;

        RichTextConfigBuild(String source) {
            config = new RichTextConfig(source);
        }

        /** Ties the rendering to tag, so that RichText.clear(tag) stops its image loads. */
        public RichTextConfigBuild bind(Object tag) {
            config.tag = tag;
            return this;
        }

        /** Whether a border is drawn around each image. */
        public RichTextConfigBuild showBorder(boolean showBorder) {
            config.showBorder = showBorder;
            return this;
        }

        /** Image size in pixels; MATCH_PARENT fills the TextView's width, WRAP_CONTENT keeps the picture's size or aspect. */
        public RichTextConfigBuild size(int width, int height) {
            config.imageWidth = width;
            config.imageHeight = height;
            return this;
        }

        /** Renders the text into textView and starts loading its images. */
        public RichText into(TextView textView) {
            RichText richText = new RichText(config, textView);
            richText.render();
            return richText;
        }
    }
}
