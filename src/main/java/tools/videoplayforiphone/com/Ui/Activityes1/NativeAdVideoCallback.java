package tools.videoplayforiphone.com.Ui.Activityes1;

class NativeAdVideoCallback extends com.google.android.gms.ads.m_2.a_2 {
    final VideoListActivity11 activity;

    NativeAdVideoCallback(VideoListActivity11 activity) {
        this.activity = activity;
    }

    /**
     * Only calls the superclass a() and adds no behaviour.
     */
    @Override
    public void a() {
        super.a();
    }
}
