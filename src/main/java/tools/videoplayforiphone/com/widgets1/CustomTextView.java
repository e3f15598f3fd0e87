/*
 * A text view that takes its typeface from an asset font named by the fontName XML attribute.
 */
package tools.videoplayforiphone.com.widgets1;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import tools.videoplayforiphone.com.R;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
        // Created in code without attributes, so the default typeface stays.
        applyCustomFont(null);
    }
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(attrs);
    }
    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(attrs);
    }
    private void applyCustomFont(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            // No font name keeps the default typeface.
            String fontname = a.getString(R.styleable.CustomTextView_fontName);
            if (fontname != null) {
                // The name is looked up under the fonts asset folder, so fontName "a.ttf" loads
                // fonts/a.ttf; a missing file makes createFromAsset throw.
                Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontname);
                setTypeface(customFont);
            }
            // Returns the attribute array to the system once the font name is read.
            a.recycle();
        }
    }

}
