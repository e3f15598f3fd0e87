package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;

class RetryOkListener implements DialogInterface.OnClickListener {
    final PlayClickListener parent;

    RetryOkListener(PlayClickListener parent) {
        this.parent = parent;
    }

    /**
     * After an unplayable video, steps back one index and prepares that video without starting it.
     */
    public void onClick(DialogInterface dialog, int which) {
        try {
            parent.activity.currentIndex = parent.activity.currentIndex - 1;
            // At index 0 this drops to -1 and no source is loaded, but the UI reset below still
            // runs.
            if (parent.activity.currentIndex >= 0) {

                VideoPlayActivity1.mediaPlayer.reset();
                VideoPlayActivity1.mediaPlayer.setDataSource(parent.activity.videoList.get(parent.activity.currentIndex).path);
                Log.d(parent.activity.logTag, "intentData: " + parent.activity.currentIndex + "     " + parent.activity.videoList.get(parent.activity.currentIndex).path);
                VideoPlayActivity1.mediaPlayer.setDisplay(parent.activity.surfaceHolder);
                VideoPlayActivity1.mediaPlayer.prepare();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs even if loading failed, so the bars take whatever duration the player reports in
        // its current state.
        VideoPlayActivity1.videoView.requestFocus();
        VideoPlayActivity1.primarySeekBar.setProgress(0);
        VideoPlayActivity1.secondarySeekBar.setProgress(0);
        VideoPlayActivity1.primarySeekBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
        VideoPlayActivity1.secondarySeekBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
        // Restarts the activity's Runnable on a fresh thread.
        new Thread(parent.activity).start();
        VideoPlayActivity1.refreshControls();
    }
}
