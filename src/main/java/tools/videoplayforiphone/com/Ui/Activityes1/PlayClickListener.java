/*
 * Handles the previous-video button. After restarting the controls-hide timer, it either finishes
 * once when finishOnSkip is set, or decrements currentIndex and plays that video. It goes back
 * instead if the index fell below 0, the list is empty or navigation is disabled. If loading
 * throws, an alert offers ok or cancel, and both try the video one step further back.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.app.AlertDialog;
import android.view.View;

import tools.videoplayforiphone.com.Extra1.AppData;

class PlayClickListener implements View.OnClickListener {
    final VideoPlayActivity1 activity;

    PlayClickListener(VideoPlayActivity1 activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            VideoPlayActivity1.handler.removeCallbacks(VideoPlayActivity1.controlsRunnable);
            VideoPlayActivity1.handler.postDelayed(VideoPlayActivity1.controlsRunnable, activity.controlsDelay);

            if (activity.finishOnSkip) {
                activity.finishOnSkip = false;
                activity.finish();
            } else {
                VideoPlayActivity1.refreshControls();
                // Steps back to the previous video in the list
                activity.currentIndex--;
                // Example: at index 0 the index becomes -1 and the activity goes back, leaving the
                // index at -1.
                if (activity.currentIndex < 0 || activity.videoList.size() <= 0 || AppData.navigationDisabled) {
                    activity.onBackPressed();
                } else {
                    // The load runs as reset to idle, set the source, prepare synchronously and
                    // start. Both seek bars then take the duration in milliseconds as their max.
                    VideoPlayActivity1.mediaPlayer.reset();
                    VideoPlayActivity1.mediaPlayer.setDataSource(activity.videoList.get(activity.currentIndex).path);
                    VideoPlayActivity1.mediaPlayer.prepare();
                    VideoPlayActivity1.mediaPlayer.start();
                    VideoPlayActivity1.primarySeekBar.setProgress(0);
                    VideoPlayActivity1.primarySeekBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
                    VideoPlayActivity1.secondarySeekBar.setProgress(0);
                    VideoPlayActivity1.secondarySeekBar.setMax(VideoPlayActivity1.mediaPlayer.getDuration());
                    activity.titleText.setText(activity.videoList.get(activity.currentIndex).title);
                    new Thread(activity).start();
                }
            }
        } catch (Exception videoError) {
            // The title comes from the already decremented index, that is, the video that failed
            // to load.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.videoList.get(activity.currentIndex).title);
            builder.setMessage("This video can't play");
            builder.setPositiveButton("ok", new RetryOkListener(this));
            builder.setOnCancelListener(new RetryCancelListener(this));
            builder.show();
        }
    }
}
