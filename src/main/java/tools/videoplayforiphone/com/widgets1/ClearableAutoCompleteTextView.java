/*
 * An autocomplete text field with a tappable clear icon at its right end. initClearButton draws
 * the icon and installs ClearButtonTouchListener, which calls clearListener when a touch is
 * released over the icon.
 */
package tools.videoplayforiphone.com.widgets1;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class ClearableAutoCompleteTextView extends AutoCompleteTextView {

    public interface OnClearListener{
        void onClear();
    }
    private OnClearListener defaultClearListener = new TextClearListener(this);
    public Drawable clearButton = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
    boolean cleared = false;
    /**
     * Starts as the listener that only empties the text; setOnClearListener replaces it.
     */
    OnClearListener clearListener = defaultClearListener;

    public ClearableAutoCompleteTextView(Context context) {
        super(context);
        initClearButton();
    }
    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearButton();
    }
    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearButton();
    }
    void initClearButton(){
        setCompoundDrawablesWithIntrinsicBounds(null, null, clearButton, null);
        setOnTouchListener(new ClearButtonTouchListener(this));
    }
    /**
     * Only swaps the field. The drawn icon stays the one set in initClearButton, while the touch
     * hit area now uses the new drawable's width.
     */
    public void setImgClearButton(Drawable button){
        clearButton = button;
    }
    public void setOnClearListener(OnClearListener listener){
        clearListener = listener;
    }

}
