/*
 * Runs when the can't-play alert is cancelled. It steps currentIndex back once more and loads that
 * video with reset, set source, attach the activity's surface holder and prepare. On success it
 * resets both seek bars to the new duration, starts the activity's runnable on a new thread and
 * refreshes the controls. An IOException calls onPlaybackError instead.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;

class RetryCancelListener implements DialogInterface.OnCancelListener {
    final PlayClickListener parent;

    RetryCancelListener(PlayClickListener parent) {
        this.parent = parent;
    }

    public void onCancel(DialogInterface dialog) {
        Log.e("dialogcancle", "dialogcancle");


        try {
            // Example: after a failure at index 3 this moves to 2, and the index stays changed
            // even if loading then fails.
            parent.activity.currentIndex = parent.activity.currentIndex - 1;
            // An index below 0 skips loading and leaves the player as it was.
            if (parent.activity.currentIndex >= 0) {

                // reset puts the player back into the idle state that setDataSource needs, and
                // setDisplay routes the picture to the activity's surface.
                VideoPlayActivity1.mediaPlayer.reset();
                VideoPlayActivity1.mediaPlayer.setDataSource(parent.activity.videoList.get(parent.activity.currentIndex).path);

                Log.d(parent.activity.logTag, "intentData: " + parent.activity.currentIndex + "     " + parent.activity.videoList.get(parent.activity.currentIndex).path);
                VideoPlayActivity1.mediaPlayer.setDisplay(parent.activity.surfaceHolder);

                VideoPlayActivity1.mediaPlayer.prepare();
            } else {
                return;
            }
        } catch (IOException e) {
            parent.activity.onPlaybackError();
            e.printStackTrace();
            return;
        }
        // Reached only once the video has loaded; a failed load shows the player's error dialog.
        VideoPlayActivity1.videoView.requestFocus();
        VideoPlayActivity1.primarySeekBar.setProgress(0);
        VideoPlayActivity1.secondarySeekBar.setProgress(0);
        VideoPlayActivity1.primarySeekBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
        VideoPlayActivity1.secondarySeekBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
        new Thread(parent.activity).start();
        VideoPlayActivity1.refreshControls();
    }
}
