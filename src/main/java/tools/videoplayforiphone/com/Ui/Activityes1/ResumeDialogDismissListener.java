/*
 * Positive-button callback of the resume dialog. It only closes the dialog, because the choice is
 * already saved when an item is selected.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ResumeDialogDismissListener implements MaterialDialog.SingleButtonCallback {
    final ResumeDialogClickListener owner;
    ResumeDialogDismissListener(ResumeDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }
}
