/*
 * Native ad listener for the video list activity. Its only behaviour is to log the error code
 * under the tag dsityadmobnative when loading fails.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class NativeAdFailedListener extends AdListener {
    final VideoListActivity11 activity;
    NativeAdFailedListener(VideoListActivity11 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
