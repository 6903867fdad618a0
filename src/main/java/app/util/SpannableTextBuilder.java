/*
 * Builds styled CharSequences for text views. The static methods colour every match of a regex or
 * of literal keywords, and can add a ClickableSpan that forwards taps to a listener while keeping
 * the colour without an underline. The instance side is a fluent builder: it appends plain or
 * coloured segments to a SpannableStringBuilder created on first use and returned by getBuilder.
 */
package app.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableTextBuilder {

    public static CharSequence highlightRegex(String text, String regex, int color) {
        return highlightRegexClickable(text, regex, color, null);
    }

    /**
     * 关键字匹配高亮
     * 支持点击事件
     */
    public static CharSequence highlightRegexClickable(String text, String regex, int color, final View.OnClickListener listener) {
        // Pattern.compile throws PatternSyntaxException on an invalid regex, and nothing here
        // catches it. Example: the regex \d+ on a1b22 colours [1,2) and [3,5).
        SpannableString spannableString = new SpannableString(text);

        // 第一步：创建Pattern对象
        Pattern pattern = Pattern.compile(regex);

        // 第二步：创建Matcher对象:与文本字符串进行匹配
        Matcher matcher = pattern.matcher(spannableString);

        // 循环遍历匹配结果
        while (matcher.find()) {
            // 获取当前匹配结果的起始索引和结束索引
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Taps reach the span only if the TextView uses a movement method such as
            // LinkMovementMethod.
            if(null != listener) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        listener.onClick(view);
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Overriding updateDrawState keeps the match colour instead of the default
                        // link colour and removes the underline.
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }

    /**
     * 关键字匹配高亮
     */
    public static CharSequence highlightKeywords(String text, List<String> keywords, Map<String,Integer> colors) {
        return highlightKeywordsClickable(text, keywords, colors, null);
    }

    /**
     * 关键字匹配高亮
     * 支持点击事件
     */
    public static CharSequence highlightKeywordsClickable(String text, List<String> keywords, Map<String,Integer> colors, Map<String,View.OnClickListener> listeners) {
        SpannableString spannableString = new SpannableString(text);

        // Keywords are applied in list order. Overlapping matches get additional spans; earlier
        // spans are not removed.
        for (int x = 0; x < keywords.size(); x++) {
            final String key = keywords.get(x);
            // 第一步：创建Pattern对象
            Pattern pattern = Pattern.compile(Pattern.quote(key));

            // 第二步：创建Matcher对象:与文本字符串进行匹配
            Matcher matcher = pattern.matcher(spannableString);

            // 循环遍历匹配结果
            while (matcher.find()) {
                // 获取当前匹配结果的起始索引和结束索引
                int start = matcher.start();
                int end = matcher.end();
                // colors must contain every keyword: colors.get returns null for a missing key,
                // and unboxing null to int throws.
                spannableString.setSpan(new ForegroundColorSpan(colors.get(key)), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if(null != listeners) {
                    // A keyword with no listener in the map is coloured but not made clickable.
                    final View.OnClickListener listener = listeners.get(key);
                    if(null != listener) {
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                listener.onClick(view);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // The colour is read from the map at draw time, so changing the
                                // map entry later changes this text's colour.
                                ds.setColor(colors.get(key));
                                ds.setUnderlineText(false);
                            }
                        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

            }
        }

        return spannableString;
    }

// ------------------------------------------------------------------------------------
    public SpannableStringBuilder builder = null;

    public SpannableTextBuilder append(String msg){
        // -1 is the no-colour marker, which is 0xFFFFFFFF, opaque white. So appendColored cannot
        // apply white; it appends the text plain.
        return appendStyled(msg, -1, null);
    }

    /**
     * 追加带颜色的文本
     */
    public SpannableTextBuilder appendColored(String msg, int color){
        return appendStyled(msg, color, null);
    }

    public SpannableTextBuilder appendStyled(String msg, int color, View.OnClickListener listener){

        // TextUtils.isEmpty is true for both null and zero length, so the builder is created on
        // the first append.
        if(TextUtils.isEmpty(builder)){
            builder = new SpannableStringBuilder();
        }

        // Empty text appends nothing and returns this, so chaining continues.
        if(TextUtils.isEmpty(msg)) return this;

        // With no colour the text is appended unstyled and the listener is ignored.
        if(color == -1){
            builder.append(msg);
            return this;
        }

        //设置文本颜色
        SpannableString span = new SpannableString(msg);
        // The spans cover the whole segment, so they stay on exactly these characters after later
        // appends.
        span.setSpan(new ForegroundColorSpan(color), 0, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(null != listener) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    listener.onClick(view);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, 0, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(span);

        return this;
    }

    /**
     * Returns null until the first append.
     */
    public SpannableStringBuilder getBuilder(){
        return builder;
    }
}
