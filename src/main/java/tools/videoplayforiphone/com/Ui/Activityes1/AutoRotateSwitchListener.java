/*
 * Click handler for the settings screen's auto-rotate switch: each click reads AUTO_ROTATED1, sets
 * the switch from the value read, and then stores the opposite flag, so the stored value
 * alternates between "1" and "0".
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

import helpers.AppPrefs;

class AutoRotateSwitchListener implements View.OnClickListener {
    final SettingActivity11 activity;

    AutoRotateSwitchListener(SettingActivity11 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A stored "1" checks the switch and saves "0"; any other value unchecks it and saves "1".
        if (AppPrefs.getPref(this.activity.getApplicationContext(), "AUTO_ROTATED1").equals("1")) {
            this.activity.autoRotateSwitch.setChecked(true);
            AppPrefs.putStringPref(this.activity.getApplicationContext(), "AUTO_ROTATED1", "0");
        } else {
            this.activity.autoRotateSwitch.setChecked(false);
            AppPrefs.putStringPref(this.activity.getApplicationContext(), "AUTO_ROTATED1", "1");
        }

    }
}
