/*
 * Uses the same justification as JustifiedTextView: each constructor enables inter-word
 * justification on API 26 and later, and older devices show the text unjustified.
 */
package cn.vellavio.flim.justifiedText;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The justified text view for Chinese summaries (rich text is set into it as into any TextView):
 * full lines are stretched to the view's width.
 */
public class JustifiedTextViewZh extends AppCompatTextView {

    public JustifiedTextViewZh(Context context) {
        super(context);
        justify();
    }

    public JustifiedTextViewZh(Context context, AttributeSet attrs) {
        super(context, attrs);
        justify();
    }

    public JustifiedTextViewZh(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        justify();
    }

    /**
     * Final, so a subclass cannot override it while the constructors are calling it.
     */
    public final void justify() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
