package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

import helpers.AppPrefs;

class ResumeChoiceListener implements L.l_2.g_2 {
    final ResumeDialogClickListener owner;
    ResumeChoiceListener(ResumeDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean a(L.l_2 dialog, View view, int which, CharSequence text) {
        // Stores the chosen index as a decimal string: which 2 becomes "2".
        // ResumeDialogClickListener reads it back with Integer.parseInt.
        AppPrefs.putStringPref(this.owner.activity.getApplicationContext(), "SHOW_RESUME1", String.valueOf(which));
        return true;
    }
}
