/*
 * Runnable whose only task is to hide the player controls through the static hideControls.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

final class VideoPlayInitRunnable implements Runnable {
    VideoPlayInitRunnable() {
    }

    public void run() {
        VideoPlayActivity1.hideControls();
    }
}
