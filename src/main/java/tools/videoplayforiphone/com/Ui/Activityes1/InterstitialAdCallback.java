/*
 * Interstitial ad listener for the video list activity: on load it closes the activity's progress
 * dialog and shows the ad. On a load error it logs the code and message and closes the dialog two
 * seconds later through DismissProgressRunnable. The other callbacks do nothing.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialAdCallback implements InterstitialAdListener {
    final VideoListActivity11 activity;

    InterstitialAdCallback(VideoListActivity11 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is shown only when the activity still holds a loaded ad; otherwise the dialog
        // stays open.
        if (this.activity.interstitialAd != null && this.activity.interstitialAd.isAdLoaded()) {
            this.activity.progressDialog.dismiss();
            this.activity.interstitialAd.show();
        }

    }

    /**
     * The 2000 ms delay keeps the progress dialog up briefly after a failure.
     */
    @Override
    public void onError(Ad ad, AdError error) {
        Log.i("hr", "onError:n " + error.getErrorCode() + " " + error.getErrorMessage());
        (new Handler()).postDelayed(new DismissProgressRunnable(this), 2000L);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
