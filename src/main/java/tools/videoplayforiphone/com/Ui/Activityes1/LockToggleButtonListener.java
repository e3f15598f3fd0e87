/*
 * Each click flips the static locked flag shared across the player and hands the new value to the
 * activity's setLocked.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

class LockToggleButtonListener implements View.OnClickListener {
    final VideoPlayActivity1 activity;

    LockToggleButtonListener(VideoPlayActivity1 activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        VideoPlayActivity1.locked = !VideoPlayActivity1.locked;
        activity.setLocked(VideoPlayActivity1.locked);
    }
}
