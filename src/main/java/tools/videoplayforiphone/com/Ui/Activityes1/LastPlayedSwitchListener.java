/*
 * Click handler for the last-played switch: a stored "1" unchecks the switch and saves "0", and
 * any other value checks it and saves "1". The switch state therefore matches the value written.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

import helpers.AppPrefs;

class LastPlayedSwitchListener implements View.OnClickListener {
    final SettingActivity11 activity;

    LastPlayedSwitchListener(SettingActivity11 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AppPrefs.getPref(this.activity.getApplicationContext(), "last_played").equals("1")) {
            this.activity.lastPlayedSwitch.setChecked(false);
            AppPrefs.putStringPref(this.activity.getApplicationContext(), "last_played", "0");
        } else {
            this.activity.lastPlayedSwitch.setChecked(true);
            AppPrefs.putStringPref(this.activity.getApplicationContext(), "last_played", "1");
        }

    }
}
