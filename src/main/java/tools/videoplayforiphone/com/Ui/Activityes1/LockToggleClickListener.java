/*
 * Toggles the static lock state on click, the same way LockToggleButtonListener does, then applies
 * it through setLocked.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

class LockToggleClickListener implements View.OnClickListener {
    final VideoPlayActivity1 activity;

    LockToggleClickListener(VideoPlayActivity1 activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        VideoPlayActivity1.locked = !VideoPlayActivity1.locked;
        activity.setLocked(VideoPlayActivity1.locked);
    }
}
