/*
 * Detects a finger lifted over the clear icon at the right end of a ClearableAutoCompleteTextView,
 * calls that view's current clear listener and marks the view as cleared.
 */
package tools.videoplayforiphone.com.widgets1;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

class ClearButtonTouchListener implements View.OnTouchListener{
    final ClearableAutoCompleteTextView view;

    ClearButtonTouchListener(ClearableAutoCompleteTextView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AutoCompleteTextView editText = view;
        // Index 2 of the compound drawables is the right-hand one; without it there is nothing to
        // hit.
        if (editText.getCompoundDrawables()[2] == null){
            return false;
        }

        if (event.getAction() != MotionEvent.ACTION_UP){
            return false;
        }

        // Touch released over the right-hand clear button
        if (event.getX() > editText.getWidth() - editText.getPaddingRight() - view.clearButton.getIntrinsicWidth()){
            view.clearListener.onClear();
            view.cleared =true;
        }

        // Returns false so the text field still handles the touch itself, such as placing the
        // cursor.
        return false;
    }
}
