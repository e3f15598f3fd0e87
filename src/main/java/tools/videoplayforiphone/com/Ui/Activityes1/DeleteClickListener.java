/*
 * Asks for confirmation before a delete by building and showing a Yes/No dialog on the activity's
 * context at each click. Yes goes to DeleteSelectedClickListener and No to DeleteNoClickListener,
 * and both receive this listener so they can reach the activity.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DeleteClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    DeleteClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setTitle(" Delete ");
        builder.setMessage("Are you sure?");
        builder.setPositiveButton("Yes", new DeleteSelectedClickListener(this));
        builder.setNegativeButton("No", new DeleteNoClickListener(this));
        builder.create().show();
    }
}
