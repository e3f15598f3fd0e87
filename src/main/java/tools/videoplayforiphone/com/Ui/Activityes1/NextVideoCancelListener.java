/*
 * Advances to the next video in the activity's list when the dialog is cancelled, for example by a
 * back press. The listener increments the current index, then resets the shared static media
 * player and loads and prepares the new path on the activity's surface. It then zeroes both seek
 * bars, sets their maxima to the new duration and starts the activity's runnable on a new thread.
 * Past the end of the list it returns with nothing loaded.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;

class NextVideoCancelListener implements DialogInterface.OnCancelListener {
    final VideoPlayActivity1 activity;

    NextVideoCancelListener(VideoPlayActivity1 videoplayactivity1) {
        this.activity = videoplayactivity1;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        try {
            // The index moves forward before the bounds check; with 3 videos and index 2 it
            // becomes 3, and the method returns with the index left one past the end.
            this.activity.currentIndex++;
            if (this.activity.currentIndex < this.activity.videoList.size()) {
                // reset returns the player to its idle state, which setDataSource requires before
                // a new source can be set.
                VideoPlayActivity1.mediaPlayer.reset();
                VideoPlayActivity1.mediaPlayer.setDataSource(this.activity.videoList.get(this.activity.currentIndex).path);
                Log.d(this.activity.logTag, "intentData: " + this.activity.currentIndex + "     " + this.activity.videoList.get(this.activity.currentIndex).path);
                VideoPlayActivity1.mediaPlayer.setDisplay(this.activity.surfaceHolder);
                // prepare is synchronous, so the getDuration calls below already see the new
                // video's length.
                VideoPlayActivity1.mediaPlayer.prepare();
            } else {
                return;
            }
        } catch (IOException e) {
            // On a load failure the activity's error handler runs and none of the seek bar or
            // thread setup below happens.
            this.activity.onPlaybackError();
            e.printStackTrace();
            return;
        }
        // This refresh and the new thread run once the next video has loaded.
        VideoPlayActivity1.videoView.requestFocus();
        VideoPlayActivity1.primarySeekBar.setProgress(0);
        VideoPlayActivity1.secondarySeekBar.setProgress(0);
        VideoPlayActivity1.primarySeekBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
        VideoPlayActivity1.secondarySeekBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
        new Thread(this.activity).start();
        VideoPlayActivity1.refreshControls();
    }
}
