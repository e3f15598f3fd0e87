/*
 * When a unified native ad loads, this inflates the ad_unified_new layout as a
 * UnifiedNativeAdView, lets the activity fill it from the ad, and places it in the given
 * container.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import tools.videoplayforiphone.com.R;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final VideoListActivity11 activity;
    final LinearLayout container;

    NativeAdLoadedListener(VideoListActivity11 activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified_new, null);
        activity.populateUnifiedNativeAdView(nativeAd, adView);
        // Clearing the container first makes each new ad replace the previous view instead of
        // sitting beside it.
        this.container.removeAllViews();
        this.container.addView(adView);
    }
}
