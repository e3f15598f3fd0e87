/*
 * Shows and edits the player preferences. Two switches mirror the AUTO_ROTATED1 and last_played
 * prefs, and a separate row opens the resume choice. Each switch and its surrounding row get
 * separate listeners.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.os.Bundle;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import helpers.AppPrefs;
import tools.videoplayforiphone.com.R;

/**
 * Settings: auto-rotate, the last-played button and the resume choice.
 */
public class SettingActivity11 extends AppCompatActivity {
    public Switch autoRotateSwitch;
    public Switch lastPlayedSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Seeds "0" on first open; the player treats any value other than "1" or "2" as asking
        // before it resumes.
        if (AppPrefs.getPref(this, "SHOW_RESUME1").isEmpty()) {
            AppPrefs.putStringPref(this, "SHOW_RESUME1", "0");
        }
        autoRotateSwitch = findViewById(R.id.autoRotateSwitch);
        lastPlayedSwitch = findViewById(R.id.lastPlayedSwitch);
        // AUTO_ROTATED1 "1" turns auto-rotation off.
        autoRotateSwitch.setChecked(!AppPrefs.getPref(this, "AUTO_ROTATED1").equals("1"));
        // Checked only when the pref is exactly "1", the same test the main screen uses to show
        // its last-played button.
        lastPlayedSwitch.setChecked(AppPrefs.getPref(this, "last_played").equals("1"));
        autoRotateSwitch.setOnClickListener(new AutoRotateSwitchListener(this));
        findViewById(R.id.autoRotateRow).setOnClickListener(new AutoRotateSwitchListenerDuplicate(this));
        lastPlayedSwitch.setOnClickListener(new LastPlayedSwitchListener(this));
        findViewById(R.id.lastPlayedRow).setOnClickListener(new LastPlayedSwitchListenerDuplicate(this));
        findViewById(R.id.resumeRow).setOnClickListener(new ResumeDialogClickListener(this));
    }
}
