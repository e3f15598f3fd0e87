/*
 * Toggles selection of every folder. If the adapter already counts as many selected items as there
 * are folders, the selection is cleared. Otherwise each folder position is marked selected, the
 * selection bar is shown and the title shows the running count, for example "3 selected".
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.annotation.SuppressLint;
import android.view.View;

import adapter.FolderAdapter;
import tools.videoplayforiphone.com.Extra1.AppData;

class SelectAllClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    SelectAllClickListener(MainActivity1 mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        // Equal counts mean everything is already selected, so 5 selected of 5 folders clears the
        // selection, while 4 of 5 selects them all.
        if (MainActivity1.folderAdapter.getSelectedCount() == AppData.videoFolders.size()) {
            MainActivity1.folderAdapter.clearSelection();
            return;
        }
        for (int i = 0; i < AppData.videoFolders.size(); i++) {
            FolderAdapter adapter = MainActivity1.folderAdapter;
            boolean hasSelection = true;
            adapter.setSelected(i, true);
            if (MainActivity1.folderAdapter.getSelectedCount() <= 0) {
                hasSelection = false;
            }
            // The bar is shown only when something is selected and hidden only when nothing is, so
            // its visibility follows the count after each setSelected.
            if (hasSelection && this.activity.selectionBar.getVisibility() == View.GONE) {
                this.activity.selectionBar.setVisibility(View.VISIBLE);
            } else if (!hasSelection && this.activity.selectionBar.getVisibility() == View.VISIBLE) {
                this.activity.selectionBar.setVisibility(View.GONE);
            }
            if (this.activity.selectionBar.getVisibility() == View.VISIBLE) {
                // The title is rewritten on every pass, so after the loop it shows the final
                // count.
                this.activity.titleText.setText(String.valueOf(MainActivity1.folderAdapter.getSelectedCount()) + " selected");
            }
        }
    }
}
