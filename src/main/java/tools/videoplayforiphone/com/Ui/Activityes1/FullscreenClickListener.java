/*
 * Toggles the player between fullscreen landscape and windowed portrait. Each click first restarts
 * the delayed controls-hide task. The exit path clears the fullscreen flag and resets the video to
 * its native pixel size. The enter path scales the video to fill the screen at its aspect ratio,
 * then sets the fullscreen flag and landscape orientation. The activity's isFullscreen flag picks
 * the path, and the button image is swapped to match the new state.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import tools.videoplayforiphone.com.R;

class FullscreenClickListener implements View.OnClickListener {
    final VideoPlayActivity1 activity;

    FullscreenClickListener(VideoPlayActivity1 activity) {
        this.activity = activity;
    }

    @SuppressLint({"WrongConstant"})
    public void onClick(View v) {


        // Removing before posting keeps only one pending hide, so the controls stay up for the
        // full delay after this click.
        VideoPlayActivity1.handler.removeCallbacks(VideoPlayActivity1.controlsRunnable);
        VideoPlayActivity1.handler.postDelayed(VideoPlayActivity1.controlsRunnable, activity.controlsDelay);

        if (activity.isFullscreen) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            activity.isFullscreen = false;

            activity.fullscreenButton.setImageResource(R.drawable.fullscreen);
            // Any exception while reading or applying the video size is ignored, and the windowed
            // layout stays as it was.
            try {


                int videoWidth = VideoPlayActivity1.mediaPlayer.getVideoWidth();
                int videoHeight = VideoPlayActivity1.mediaPlayer.getVideoHeight();
                if (videoHeight > 0) {
                    VideoPlayActivity1.videoLayoutParams.width = videoWidth;
                    VideoPlayActivity1.videoLayoutParams.height = videoHeight;
                    VideoPlayActivity1.videoView.setVideoSize(videoWidth, videoHeight);

                    VideoPlayActivity1.videoView.invalidate();
                }


            } catch (Exception e) {
            }


            // Returning here keeps the enter-fullscreen code below from running on the exit path.
            return;


        }

        int videoWidth = VideoPlayActivity1.mediaPlayer.getVideoWidth();
        int videoHeight = VideoPlayActivity1.mediaPlayer.getVideoHeight();

        Log.e("TAG", "setVideDisplay: " + videoWidth + " ?? " + videoHeight);
        // A zero video height (size not known yet, or no video track) makes the ratio infinite or
        // NaN, so the layout is then left as it is.
        float videoProportion = (float) videoWidth / (float) videoHeight;

        // Screen metrics are read before the orientation request below, so they reflect the
        // orientation at click time.
        DisplayMetrics screen = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(screen);
        int screenWidth = screen.widthPixels;
        int screenHeight = screen.heightPixels;
        float screenProportion = (float) screenWidth / (float) screenHeight;

        if (videoHeight > 0) {
            // Fit the video into the screen while keeping its aspect ratio
            if (videoProportion > screenProportion) {
                // The video is relatively wider, so its width fills the screen. Example: a
                // 1920x1080 video (1.778) on a 1080x2340 screen (0.462) becomes 1080 x 607.
                VideoPlayActivity1.videoLayoutParams.width = screenWidth;
                VideoPlayActivity1.videoLayoutParams.height = (int) ((float) screenWidth / videoProportion);
            } else {
                // Otherwise the height fills the screen. Example: a 720x1280 video (0.5625) on a
                // 2340x1080 screen (2.167) becomes 607 x 1080, since the cast drops the fraction.
                VideoPlayActivity1.videoLayoutParams.width = (int) (videoProportion * (float) screenHeight);
                VideoPlayActivity1.videoLayoutParams.height = screenHeight;
            }

            VideoPlayActivity1.videoView.setVideoSize(VideoPlayActivity1.videoLayoutParams.width, VideoPlayActivity1.videoLayoutParams.height);
            VideoPlayActivity1.videoView.invalidate();
        }


        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        activity.isFullscreen = true;
        activity.fullscreenButton.setImageResource(R.drawable.exitfullscreen);


    }
}
