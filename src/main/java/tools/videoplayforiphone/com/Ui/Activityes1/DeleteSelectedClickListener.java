/*
 * Deletes the video files in every folder selected in the shared folder adapter once the user
 * confirms the dialog. The handler collects the selected positions and looks each one up in a
 * local copy of AppData.videoFolders. It asks the host activity to delete each existing file, then
 * removes the folder from the shared list and its videos from the search adapter's list. Finally
 * it refreshes the folder adapter and hides the selection bar.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import model.VideoGroup;
import tools.videoplayforiphone.com.Extra1.AppData;

class DeleteSelectedClickListener implements DialogInterface.OnClickListener {
    /**
     * The enclosing click listener, kept for its activity field, which gives access to the main
     * activity's search adapter, selection bar and file deletion.
     */
    final DeleteClickListener host;

    DeleteSelectedClickListener(DeleteClickListener deleteClickListener) {
        this.host = deleteClickListener;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(DialogInterface dialog, int which) {
        SparseBooleanArray sparseBooleanArray = MainActivity1.folderAdapter.getSelectedIds();
        // Sized to the number of entries in the sparse array; a slot is filled only where that
        // entry's value is true.
        int[] idsToDelete = new int[sparseBooleanArray.size()];
        StringBuilder idsToDeleteS = new StringBuilder();
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            if (sparseBooleanArray.valueAt(i)) {
                idsToDelete[i] = sparseBooleanArray.keyAt(i);//gets the id
                idsToDeleteS.append(sparseBooleanArray.keyAt(i)).append(":");
            }
        }
        ArrayList<VideoGroup> videoList = new ArrayList<>();
        // Copying into a local list keeps the selected positions pointing at the original folders
        // while entries are removed from AppData.videoFolders further down.
        videoList.addAll(AppData.videoFolders);
        for (int j = 0; j < idsToDelete.length; j++) {
            for (int k = 0; k < videoList.get(idsToDelete[j]).getVideos().size(); k++) {
                try {
                    File fdelete = new File(videoList.get(idsToDelete[j]).getVideos().get(k).path);
                    // Only paths that exist and are regular files go to deleteVideoFile; a missing
                    // path or a directory shows a short toast instead.
                    if (fdelete.exists() && fdelete.isFile()) {
                        this.host.activity.deleteVideoFile(fdelete.getAbsolutePath());
                    } else {
                        Toast.makeText(this.host.activity.getApplicationContext(), "not exits ", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A failure on one video is logged and the loop moves on to the next video of
                    // the same folder.
                    Log.e("TAG", "onClick: errror " + e);
                }
            }
            // remove by object: indices in the shared list shift after each removal
            AppData.videoFolders.remove(videoList.get(idsToDelete[j]));
            // Removes the folder's videos from the search adapter's full list so later searches no
            // longer list them.
            this.host.activity.searchAdapter.getAllVideos().removeAll(videoList.get(idsToDelete[j]).getVideos());
        }
        // The adapter gets the shared list after every removal has been made.
        MainActivity1.folderAdapter.updateData(AppData.videoFolders);
        this.host.activity.selectionBar.setVisibility(View.GONE);
        // Leaving selection mode clears the selection and brings back the title.
        this.host.activity.setSelectionMode(false);
    }
}
