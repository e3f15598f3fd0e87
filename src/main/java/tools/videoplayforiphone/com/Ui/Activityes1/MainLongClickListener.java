/*
 * Starts selection mode in the main activity on a long press; returning false leaves the event
 * unconsumed, so the view may still act on it, for example through its click handler.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

class MainLongClickListener implements View.OnLongClickListener {
    final MainActivity1 activity;

    MainLongClickListener(MainActivity1 mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onLongClick(View view) {
        this.activity.setSelectionMode(true);
        return false;
    }
}
