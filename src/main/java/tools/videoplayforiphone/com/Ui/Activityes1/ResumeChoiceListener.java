/*
 * Saves the item index picked in the resume dialog under SHOW_RESUME1 as a decimal string. The
 * dialog parses this key to preselect an item, so picking index 2 stores "2" and preselects item 2
 * next time.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import helpers.AppPrefs;

class ResumeChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
    final ResumeDialogClickListener owner;
    ResumeChoiceListener(ResumeDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        AppPrefs.putStringPref(this.owner.activity.getApplicationContext(), "SHOW_RESUME1", String.valueOf(which));
        // Returning true accepts the tapped item as the new selection.
        return true;
    }
}
