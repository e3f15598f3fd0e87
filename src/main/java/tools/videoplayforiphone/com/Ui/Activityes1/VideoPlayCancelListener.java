/*
 * When its dialog is cancelled, for example by the back key, it logs the event and finishes the
 * player activity.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;
import android.util.Log;

class VideoPlayCancelListener implements DialogInterface.OnCancelListener {
    final VideoPlayActivity1 activity;

    VideoPlayCancelListener(VideoPlayActivity1 activity) {
        this.activity = activity;
    }

    public void onCancel(DialogInterface dialog) {
        Log.e("dialogcancle", "dialogcancle");
        activity.finish();
    }
}
