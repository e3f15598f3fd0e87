/*
 * Opens the system page where this app can be allowed to modify system settings, the access that
 * Settings.System.canWrite checks, when the dialog button is pressed. The page is aimed at the
 * app's own package through a "package:" URI.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class VideoPlayWriteSettingsListener implements DialogInterface.OnClickListener {
    final VideoPlayActivity1 activity;

    VideoPlayWriteSettingsListener(VideoPlayActivity1 videoplayactivity1) {
        this.activity = videoplayactivity1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + this.activity.getPackageName()));
        // setData repeats the URI passed to the constructor, so the intent's data stays the same.
        intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
        this.activity.startActivity(intent);
    }
}
