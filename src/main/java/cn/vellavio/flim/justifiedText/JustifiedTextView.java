/*
 * Relies on the platform's inter-word justification, which every constructor turns on through
 * justify. On API levels below 26 (Android O) the call is skipped, and text lays out with ragged
 * line ends. The other methods translate Paint.Align into gravity, extra spacing into
 * setLineSpacing, and forward a typeface to setTypeface.
 */
package cn.vellavio.flim.justifiedText;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose lines are justified: every full line is stretched to the view's width by
 * widening the spaces between words. Used for the Uyghur summaries and agreement text.
 */
public class JustifiedTextView extends AppCompatTextView {

    public JustifiedTextView(Context context) {
        super(context);
        justify();
    }

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        justify();
    }

    public JustifiedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        justify();
    }

    /**
     * Final, so a subclass cannot override it while the constructors are calling it.
     */
    public final void justify() {
        // setJustificationMode exists only from API 26 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }

    /**
     * The side the last, unjustified line of a paragraph keeps to.
     */
    public void setAlignment(Paint.Align align) {
        int horizontal;
        if (align == Paint.Align.RIGHT) {
            horizontal = Gravity.RIGHT;
        } else if (align == Paint.Align.CENTER) {
            horizontal = Gravity.CENTER_HORIZONTAL;
        } else {
            // LEFT and null both end up here.
            horizontal = Gravity.LEFT;
        }
        // TOP is always added, so the text starts at the top of the view.
        setGravity(horizontal | Gravity.TOP);
    }

    /**
     * Extra space between lines, in pixels.
     */
    public void setLineSpacing(float extra) {
        // A multiplier of 1 keeps the normal line height, so an extra of 6 adds 6 pixels to each
        // line.
        setLineSpacing(extra, 1f);
    }

    public void setTypeFace(Typeface typeface) {
        setTypeface(typeface);
    }
}
