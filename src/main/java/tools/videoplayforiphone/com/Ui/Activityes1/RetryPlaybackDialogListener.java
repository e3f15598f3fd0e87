/*
 * Reloads the video at the current index from the start when the retry button is clicked. The
 * listener resets the shared player and sets the same path and surface before preparing it. It
 * then zeroes both seek bars, sets their maxima to the duration, starts the activity's runnable on
 * a new thread and refreshes the controls.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;

class RetryPlaybackDialogListener implements DialogInterface.OnClickListener {
    final VideoPlayActivity1 activity;

    RetryPlaybackDialogListener(VideoPlayActivity1 videoplayactivity1) {
        this.activity = videoplayactivity1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            VideoPlayActivity1.mediaPlayer.reset();
            // The index is not changed, so the same entry that was playing is loaded again.
            VideoPlayActivity1.mediaPlayer.setDataSource(this.activity.videoList.get(this.activity.currentIndex).path);
            Log.d(this.activity.logTag, "intentData: " + this.activity.currentIndex + "     " + this.activity.videoList.get(this.activity.currentIndex).path);
            // The surface holder is attached before prepare, so the prepared video renders on the
            // activity's surface.
            VideoPlayActivity1.mediaPlayer.setDisplay(this.activity.surfaceHolder);
            VideoPlayActivity1.mediaPlayer.prepare();
        } catch (IOException e) {
            // A failed retry logs the message, hands off to onPlaybackError and returns before the
            // seek bars or thread are touched.
            Log.e("TAG", "intentData:IOException " + e.getMessage());
            this.activity.onPlaybackError();
            e.printStackTrace();
            return;
        }
        VideoPlayActivity1.videoView.requestFocus();
        VideoPlayActivity1.primarySeekBar.setProgress(0);
        VideoPlayActivity1.secondarySeekBar.setProgress(0);
        VideoPlayActivity1.primarySeekBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
        VideoPlayActivity1.secondarySeekBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
        // Each retry that loads starts another thread running the activity.
        new Thread(this.activity).start();
        VideoPlayActivity1.refreshControls();
    }
}
