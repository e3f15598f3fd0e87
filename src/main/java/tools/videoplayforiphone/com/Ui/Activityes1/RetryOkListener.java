/*
 * Runs when ok is pressed on the can't-play alert. Like the cancel path, it moves currentIndex
 * back one and loads that video onto the activity's surface, preparing it synchronously. After a
 * successful prepare it resets and resizes both seek bars, starts the activity's runnable on a new
 * thread and refreshes the controls. An IOException goes to onPlaybackError.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;

class RetryOkListener implements DialogInterface.OnClickListener {
    final PlayClickListener parent;

    RetryOkListener(PlayClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            // Example: if index 2 failed, this tries index 1.
            parent.activity.currentIndex = parent.activity.currentIndex - 1;
            // At index 0 this drops to -1, no source is loaded and the player stays as it was.
            if (parent.activity.currentIndex >= 0) {

                VideoPlayActivity1.mediaPlayer.reset();
                VideoPlayActivity1.mediaPlayer.setDataSource(parent.activity.videoList.get(parent.activity.currentIndex).path);
                Log.d(parent.activity.logTag, "intentData: " + parent.activity.currentIndex + "     " + parent.activity.videoList.get(parent.activity.currentIndex).path);
                VideoPlayActivity1.mediaPlayer.setDisplay(parent.activity.surfaceHolder);
                // prepare blocks until the source is ready and throws IOException if the source
                // can't be read, which is caught below.
                VideoPlayActivity1.mediaPlayer.prepare();
            } else {
                return;
            }
        } catch (IOException e) {
            parent.activity.onPlaybackError();
            e.printStackTrace();
            return;
        }
        // Runs once the video has loaded; a failed load shows the player's error dialog instead.
        VideoPlayActivity1.videoView.requestFocus();
        VideoPlayActivity1.primarySeekBar.setProgress(0);
        VideoPlayActivity1.secondarySeekBar.setProgress(0);
        VideoPlayActivity1.primarySeekBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
        VideoPlayActivity1.secondarySeekBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
        new Thread(parent.activity).start();
        VideoPlayActivity1.refreshControls();
    }
}
