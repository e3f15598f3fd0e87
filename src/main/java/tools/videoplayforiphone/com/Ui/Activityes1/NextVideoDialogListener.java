/*
 * Moves playback to the next video in the activity's list when a dialog button is clicked. The
 * listener increments the index and reloads the shared static player with that path on the
 * activity's surface. It then resets both seek bars to 0 with maxima from the new duration, starts
 * the activity's runnable on a new thread and refreshes the controls. Once the list is exhausted
 * it returns without touching the player.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;

class NextVideoDialogListener implements DialogInterface.OnClickListener {
    final VideoPlayActivity1 activity;

    NextVideoDialogListener(VideoPlayActivity1 videoplayactivity1) {
        this.activity = videoplayactivity1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            // The increment happens before the bounds check; with 4 videos and index 3, the index
            // becomes 4 and the method returns at the else branch.
            this.activity.currentIndex++;
            if (this.activity.currentIndex < this.activity.videoList.size()) {
                // reset puts the player back to idle so setDataSource accepts a new path.
                VideoPlayActivity1.mediaPlayer.reset();
                VideoPlayActivity1.mediaPlayer.setDataSource(this.activity.videoList.get(this.activity.currentIndex).path);
                Log.d(this.activity.logTag, "intentData: " + this.activity.currentIndex + "     " + this.activity.videoList.get(this.activity.currentIndex).path);
                VideoPlayActivity1.mediaPlayer.setDisplay(this.activity.surfaceHolder);
                // prepare blocks until the source is ready, so getDuration below reads the new
                // video's length.
                VideoPlayActivity1.mediaPlayer.prepare();
            } else {
                return;
            }
        } catch (IOException e) {
            // A load failure goes to the activity's error handler and skips the UI setup below.
            this.activity.onPlaybackError();
            e.printStackTrace();
            return;
        } catch (IndexOutOfBoundsException e) {
        }
        // Runs once the next video has loaded. Both bars restart at 0, with maxima from its
        // duration.
        VideoPlayActivity1.videoView.requestFocus();
        VideoPlayActivity1.primarySeekBar.setProgress(0);
        VideoPlayActivity1.secondarySeekBar.setProgress(0);
        VideoPlayActivity1.primarySeekBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
        VideoPlayActivity1.secondarySeekBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
        // Every video loaded here starts another thread running the activity.
        new Thread(this.activity).start();
        VideoPlayActivity1.refreshControls();
    }
}
