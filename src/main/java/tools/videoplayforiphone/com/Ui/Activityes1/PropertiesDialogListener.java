/*
 * Callback for the Properties dialog's Ok button. Its body is empty, so pressing Ok runs no extra
 * code here.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import dialogs.CustomDialog;
import dialogs.DialogButton;

class PropertiesDialogListener implements CustomDialog.DialogButtonListener {
    final PropertiesClickListener parent;

    PropertiesDialogListener(PropertiesClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(CustomDialog dialog, DialogButton aType) {

    }

}
