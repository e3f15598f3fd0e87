/*
 * Resumes the current video at a saved position when the dialog button is pressed. If the shared
 * player exists, it is reset and reloaded with the current path on the activity's surface. Both
 * seek bars and the player then jump to the int pref stored for this index, the bar maxima are set
 * from the duration, and the activity's runnable starts on a new thread.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;

import helpers.AppPrefs;

class ResumeSeekDialogListener implements DialogInterface.OnClickListener {
    final VideoPlayActivity1 activity;

    ResumeSeekDialogListener(VideoPlayActivity1 videoplayactivity1) {
        this.activity = videoplayactivity1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (VideoPlayActivity1.mediaPlayer != null) {
                VideoPlayActivity1.mediaPlayer.reset();
                VideoPlayActivity1.mediaPlayer.setDataSource(this.activity.videoList.get(this.activity.currentIndex).path);
                VideoPlayActivity1.mediaPlayer.setDisplay(this.activity.surfaceHolder);
                Log.d(this.activity.logTag, "intentData: " + this.activity.currentIndex + "     " + this.activity.videoList.get(this.activity.currentIndex).path);
                // prepare is synchronous, so the seekTo and getDuration calls below act on the
                // loaded video.
                VideoPlayActivity1.mediaPlayer.prepare();
            }
            VideoPlayActivity1.videoView.requestFocus();
            // The pref key joins "duration" with the index, so video 4's saved position is read
            // from "duration4"; the same value drives both bars and the player's seek.
            VideoPlayActivity1.primarySeekBar.setProgress(AppPrefs.getIntPref(this.activity.getApplicationContext(), "duration" + this.activity.currentIndex));
            VideoPlayActivity1.secondarySeekBar.setProgress(AppPrefs.getIntPref(this.activity.getApplicationContext(), "duration" + this.activity.currentIndex));
            VideoPlayActivity1.mediaPlayer.seekTo(AppPrefs.getIntPref(this.activity.getApplicationContext(), "duration" + this.activity.currentIndex));
            VideoPlayActivity1.primarySeekBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
            VideoPlayActivity1.secondarySeekBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
            new Thread(this.activity).start();
            VideoPlayActivity1.refreshControls();
        } catch (IOException e) {
            // An IO failure while loading goes to the activity's error handler, and the seek bars
            // and thread setup are skipped.
            this.activity.onPlaybackError();
            e.printStackTrace();
        }
    }
}
