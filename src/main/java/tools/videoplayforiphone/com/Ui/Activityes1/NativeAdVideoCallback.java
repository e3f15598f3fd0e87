/*
 * Video lifecycle callbacks for native ad video in the list activity. It holds a reference to the
 * activity but reacts to no event.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

class NativeAdVideoCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final VideoListActivity11 activity;

    NativeAdVideoCallback(VideoListActivity11 activity) {
        this.activity = activity;
    }

    /**
     * Only calls the superclass and adds no behaviour.
     */
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
