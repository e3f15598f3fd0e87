/*
 * Lifecycle callback for an ad's video. It only overrides onVideoEnd to call the base version and
 * adds no behaviour.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

class VideoControllerCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final MainActivity1 activity;

    VideoControllerCallback(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
