/*
 * Routes a click on its view to the main activity's back handling, so the view behaves like the
 * system back button.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

class MainBackClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    MainBackClickListener(MainActivity1 mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
