/*
 * Click handler with the same logic as AutoRotateSwitchListener: it reads AUTO_ROTATED1, sets the
 * auto-rotate switch from what it read, and writes back the other flag value, so repeated clicks
 * alternate the pref.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

import helpers.AppPrefs;

class AutoRotateSwitchListenerDuplicate implements View.OnClickListener {
    final SettingActivity11 activity;
    AutoRotateSwitchListenerDuplicate(SettingActivity11 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // For example, a stored "1" checks the switch and saves "0", and the next click then
        // unchecks it and saves "1".
        if (AppPrefs.getPref(this.activity.getApplicationContext(), "AUTO_ROTATED1").equals("1")) {
            this.activity.autoRotateSwitch.setChecked(true);
            AppPrefs.putStringPref(this.activity.getApplicationContext(), "AUTO_ROTATED1", "0");
        } else {
            this.activity.autoRotateSwitch.setChecked(false);
            AppPrefs.putStringPref(this.activity.getApplicationContext(), "AUTO_ROTATED1", "1");
        }

    }
}
