/*
 * Click handler with the same logic as LastPlayedSwitchListener: it flips the last_played flag
 * between "1" and "0" and sets the switch to match the newly stored value.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

import helpers.AppPrefs;

class LastPlayedSwitchListenerDuplicate implements View.OnClickListener {
    final SettingActivity11 activity;
    LastPlayedSwitchListenerDuplicate(SettingActivity11 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Anything other than "1" counts as off, so that click turns the flag on.
        if (AppPrefs.getPref(this.activity.getApplicationContext(), "last_played").equals("1")) {
            this.activity.lastPlayedSwitch.setChecked(false);
            AppPrefs.putStringPref(this.activity.getApplicationContext(), "last_played", "0");
        } else {
            this.activity.lastPlayedSwitch.setChecked(true);
            AppPrefs.putStringPref(this.activity.getApplicationContext(), "last_played", "1");
        }

    }
}
