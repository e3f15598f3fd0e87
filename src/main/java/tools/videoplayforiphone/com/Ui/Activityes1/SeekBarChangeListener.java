/*
 * Seek-bar listener for the shared player. A user drag restarts the controls-hide timer, seeks the
 * player to the progress value and shows that time. Every progress change, including changes set
 * by code, then refreshes the video info for the current index. Starting or stopping a touch also
 * restarts the hide timer, so the controls stay up while dragging.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.util.Log;
import android.widget.SeekBar;

import util.TimeFormat;

class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final VideoPlayActivity1 activity;

    SeekBarChangeListener(VideoPlayActivity1 activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        try {
            if (VideoPlayActivity1.mediaPlayer != null) {

                if (fromUser)

                {


                    VideoPlayActivity1.handler.removeCallbacks(VideoPlayActivity1.controlsRunnable);
                    VideoPlayActivity1.handler.postDelayed(VideoPlayActivity1.controlsRunnable, activity.controlsDelay);
                    Log.e("progressdvvvddsdsdsdsv", String.valueOf(progress));


                    int time = VideoPlayActivity1.mediaPlayer.getDuration();
                    int currentPosition = VideoPlayActivity1.mediaPlayer.getCurrentPosition();

                    Log.e("musictimeghsufeghh", String.valueOf(time + "  " + currentPosition));


                    // Progress is in milliseconds because the bars' max is set to getDuration, so
                    // for example progress 90000 seeks 90 seconds in.
                    VideoPlayActivity1.mediaPlayer.seekTo(progress);


                    activity.currentTimeText.setText(TimeFormat.format(progress));


                }
                activity.updateVideoInfo(activity.currentIndex);
            }

        } catch (Exception e) {
            // Any failure, such as a seek the player rejects in its current state, is only logged.
            Log.e("seek bar", "" + e);
        }

    }


    public void onStartTrackingTouch(SeekBar seekBar) {
        VideoPlayActivity1.handler.removeCallbacks(VideoPlayActivity1.controlsRunnable);
        VideoPlayActivity1.handler.postDelayed(VideoPlayActivity1.controlsRunnable, activity.controlsDelay);

    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        VideoPlayActivity1.handler.removeCallbacks(VideoPlayActivity1.controlsRunnable);
        VideoPlayActivity1.handler.postDelayed(VideoPlayActivity1.controlsRunnable, activity.controlsDelay);

    }
}
