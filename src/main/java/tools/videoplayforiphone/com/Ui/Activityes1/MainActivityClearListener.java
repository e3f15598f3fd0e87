package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

import tools.videoplayforiphone.com.widgets1.ClearableAutoCompleteTextView;

class MainActivityClearListener implements ClearableAutoCompleteTextView.OnClearListener {
    final MainActivity1 activity;

    MainActivityClearListener(MainActivity1 a) {
        activity = a;
    }

    @Override
    public void onClear() {
        // Used in place of the default listener, so it hides the field and empties it itself.
        activity.searchEditText.setVisibility(View.GONE);
        activity.searchEditText.setText("");
    }
}
