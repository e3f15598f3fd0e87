/*
 * Handles the next-video button. After restarting the controls-hide timer, it either finishes once
 * when finishOnSkip is set, or advances currentIndex and loads, prepares and starts that video
 * with fresh seek bars and title. Past the end of the list, or with navigation disabled, it goes
 * back instead. Any exception shows the play error.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

import tools.videoplayforiphone.com.Extra1.AppData;

class NextVideoClickListener implements View.OnClickListener {
    final VideoPlayActivity1 activity;

    NextVideoClickListener(VideoPlayActivity1 activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            VideoPlayActivity1.handler.removeCallbacks(VideoPlayActivity1.controlsRunnable);
            VideoPlayActivity1.handler.postDelayed(VideoPlayActivity1.controlsRunnable, activity.controlsDelay);

            if (activity.finishOnSkip) {
                // The flag is cleared before finishing, so it affects a single skip only.
                activity.finishOnSkip = false;
                activity.finish();
            } else {
                VideoPlayActivity1.refreshControls();
                // The index is advanced before the bounds check. At the last item of a 5-video
                // list it becomes 5 and the back path runs.
                activity.currentIndex = activity.currentIndex + 1;
                if (activity.videoList.size() > activity.currentIndex && !AppData.navigationDisabled)
                {
                    // reset returns the player to the idle state that setDataSource needs. prepare
                    // blocks until the file is ready, so getDuration below is valid.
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
                } else {
                    activity.onBackPressed();
                }
            }
        } catch (Exception e) {
            activity.showPlayError();
        }
    }
}
