/*
 * Handles the No button of the delete confirmation by cancelling the dialog, so this path deletes
 * nothing.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.DialogInterface;

class DeleteNoClickListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    DeleteNoClickListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
