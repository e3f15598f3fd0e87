/*
 * Default clear action for ClearableAutoCompleteTextView: empties the field's text and leaves it
 * visible.
 */
package tools.videoplayforiphone.com.widgets1;

class TextClearListener implements ClearableAutoCompleteTextView.OnClearListener{
    final ClearableAutoCompleteTextView view;

    TextClearListener(ClearableAutoCompleteTextView view) {
        this.view = view;
    }

    @Override
    public void onClear() {
        view.setText("");
    }
}
