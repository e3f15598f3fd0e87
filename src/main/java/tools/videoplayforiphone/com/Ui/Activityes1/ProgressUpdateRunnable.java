/*
 * Posts a fresh message, obtained from the activity's progress handler, back to that same handler,
 * so the handler's code runs on the thread that owns its looper.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

class ProgressUpdateRunnable implements Runnable {
    final VideoPlayActivity1 activity;

    ProgressUpdateRunnable(VideoPlayActivity1 videoplayactivity1) {
        this.activity = videoplayactivity1;
    }

    @Override
    public void run() {
        this.activity.progressHandler.sendMessage(this.activity.progressHandler.obtainMessage());
    }
}
