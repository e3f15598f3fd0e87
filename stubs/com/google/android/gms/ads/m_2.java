// Stand-in for Google Mobile Ads' video controller (the ad service is not rebuilt); a_2 holds its
// lifecycle callbacks, a() being "video ended". The placeholder ad has no video, so none is called.
package com.google.android.gms.ads;

public class m_2 {
    private a_2 callbacks;

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class a_2 {
        public void a() {
        }
    }
}
