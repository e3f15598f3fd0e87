/*
 * When the dialog button is pressed, opens the system screen where the user can let this app
 * modify system settings. The screen is pointed at the app's own package through a "package:" URI.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class MainWriteSettingsListener implements DialogInterface.OnClickListener {
    final MainActivity1 activity;

    MainWriteSettingsListener(MainActivity1 mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String packageName = this.activity.getPackageName();
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + packageName));
        // setData sets the same package URI the constructor already received, so the intent's data
        // is unchanged.
        intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
        this.activity.startActivity(intent);
    }
}
