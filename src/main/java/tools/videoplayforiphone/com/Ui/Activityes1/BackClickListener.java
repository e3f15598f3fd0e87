/*
 * Forwards a click to the activity's onBackPressed, so this button behaves the same as the system
 * back key.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final VideoPlayActivity1 activity;

    BackClickListener(VideoPlayActivity1 activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.onBackPressed();
    }
}
