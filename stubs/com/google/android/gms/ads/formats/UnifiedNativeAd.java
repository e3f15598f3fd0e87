// Stand-in for Google Mobile Ads' native ad (the ad service is not rebuilt): a plain placeholder.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {
    private final VideoController videoController = new VideoController();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public String getHeadline() {
        // Fixed text in this stub; the real ad returns the headline it was served.
        return "Advertisement";
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
