/*
 * Runnable that closes the list activity's progress dialog, which it reaches through the owning
 * interstitial callback.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

class DismissProgressRunnable implements Runnable {
    final InterstitialAdCallback owner;

    DismissProgressRunnable(InterstitialAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.progressDialog.dismiss();
    }
}
