/*
 * Shows a freshly loaded unified native ad. It inflates the ad layout, has the activity fill it
 * with the ad's content, then swaps it into the given container.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import tools.videoplayforiphone.com.R;

class NativeAdLoadedListener2 implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final MainActivity1 activity;
    final LinearLayout layout;

    NativeAdLoadedListener2(MainActivity1 activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Inflated without a parent so it can be added to the container below.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_new, null);
        activity.populateNativeAdView(unifiedNativeAd, unifiedNativeAdView);
        // Clearing first means a later load replaces the previous ad instead of stacking next to
        // it.
        layout.removeAllViews();
        layout.addView(unifiedNativeAdView);
    }
}
