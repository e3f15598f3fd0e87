/*
 * Only logs the error code when a native ad fails to load, and leaves the ad container untouched.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class NativeAdListener extends AdListener {
    final MainActivity1 activity;

    NativeAdListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
