// Stand-in for Google Mobile Ads' native ad (the ad service is not rebuilt): a plain placeholder.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.m_2;

public class UnifiedNativeAd {
    private final m_2 videoController = new m_2();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public String getHeadline() {
        return "Advertisement";
    }

    public m_2 getVideoController() {
        return videoController;
    }
}
