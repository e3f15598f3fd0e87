/*
 * Shows a Properties dialog for the folders selected in the folder adapter. It adds up the parsed
 * size of every video in those folders and counts the videos. It then fills the dialog's count and
 * size fields, shows the dialog, clears the selection and refreshes the activity.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import dialogs.CustomDialog;
import dialogs.DialogButton;
import model.VideoGroup;
import tools.videoplayforiphone.com.Extra1.AppData;
import tools.videoplayforiphone.com.R;

class PropertiesClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    PropertiesClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        int j = 0;
        // Keys are adapter positions, and each value tells whether that position is selected.
        SparseBooleanArray positionids = MainActivity1.folderAdapter.getSelectedIds();
        int[] positions = new int[positionids.size()];
        ArrayList<VideoGroup> selected = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        int i1 = 0;
        for (int i = 0; i < positionids.size(); i++) {
            if (positionids.valueAt(i)) {
                positions[i] = positionids.keyAt(i);
                stringBuilder.append(positionids.keyAt(i)).append(":");
                selected.add(AppData.videoFolders.get(i));
            }
        }


        // Sums the file sizes and counts the videos of all selected groups
        long size = 0;
        for (int aPositions : positions) {
            for (int z = j; z < AppData.videoFolders.get(aPositions).getVideos().size(); z++) {
                // Each size is a numeric string parsed as a long. A non-numeric size throws
                // NumberFormatException, and no dialog appears.
                long mFileSize = Long.parseLong(AppData.videoFolders.get(aPositions).getVideos().get(z).size);
                size = size + mFileSize;
            }

            // Example: two selected folders with 3 and 2 videos give a count of 5, shown as "5
            // videos".
            i1 = i1 + AppData.videoFolders.get(aPositions).getVideos().size();

        }


        CustomDialog.CustomDialogBuilder dialogBuilder = new CustomDialog.CustomDialogBuilder(activity.context);
        dialogBuilder.setTitle("Properties");
        dialogBuilder.setCustomView(R.layout.delete_alert_layout, true);
        dialogBuilder.setPositiveText("Ok");
        final int finalI = i1;
        dialogBuilder.setOnPositiveListener(new PropertiesDialogListener(this));
        CustomDialog dialog = dialogBuilder.build();
        dialog.getButton(DialogButton.POSITIVE);


        // The count and size text views come from the custom layout set above.
        TextView mMediaCount = (TextView) dialog.findViewById(R.id.mMediaCount);
        TextView mMediaSize = (TextView) dialog.findViewById(R.id.mMediaSize);
        DecimalFormat formatter = new DecimalFormat("###,###,###");
        String yourFormattedString = formatter.format(size);
        mMediaCount.setText(finalI + " videos");
        // The total is passed through MainActivity1.formatSize for display.
        mMediaSize.setText(MainActivity1.formatSize(size));


        dialog.show();

        // The selection is cleared once the dialog is on screen, then the activity refreshes using
        // the application context.
        MainActivity1.folderAdapter.clearSelection();


        activity.refresh(activity.getApplicationContext());
    }
}
