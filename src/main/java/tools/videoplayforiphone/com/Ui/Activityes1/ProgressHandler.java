/*
 * Every message delivered here, whatever its contents, makes the activity run updateProgress on
 * this handler's looper thread.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final VideoPlayActivity1 activity;

    ProgressHandler(VideoPlayActivity1 activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        activity.updateProgress();
    }
}
