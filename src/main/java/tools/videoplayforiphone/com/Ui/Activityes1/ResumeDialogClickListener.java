package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

import helpers.AppPrefs;

class ResumeDialogClickListener implements View.OnClickListener {
    final SettingActivity11 activity;

    ResumeDialogClickListener(SettingActivity11 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Single-choice dialog; the chosen index is saved under SHOW_RESUME1.
        L.l_2.a_2 builder = new L.l_2.a_2(this.activity);
        builder.b("Resume");
        builder.a(2130903041);
        builder.a(new ResumeDialogDismissListener(this));
        // SHOW_RESUME1 must hold a decimal integer string. Any other value makes Integer.parseInt
        // throw NumberFormatException before builder.c() runs.
        builder.a(Integer.parseInt(AppPrefs.getPref(this.activity.getApplicationContext(), "SHOW_RESUME1")), new ResumeChoiceListener(this));
        builder.c();
    }
}
