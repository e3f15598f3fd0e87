/*
 * Leaves selection mode when its view is clicked: the selection bar is hidden first, then the main
 * activity is told to turn selection mode off.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

class MainHideViewClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    MainHideViewClickListener(MainActivity1 mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectionBar.setVisibility(View.GONE);
        this.activity.setSelectionMode(false);
    }
}
