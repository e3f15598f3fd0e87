/*
 * Reopens the player on the last played video when the user taps its control. With no folders
 * loaded it only shows a toast. Otherwise, if either saved pref is non-empty, it starts
 * VideoPlayActivity1 with the saved position and group, type "lastplay" and request code 200.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import tools.videoplayforiphone.com.Extra1.AppData;
import helpers.AppPrefs;

class LastPlayClickListener implements View.OnClickListener {
    final MainActivity1 activity;

    LastPlayClickListener(MainActivity1 mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        if (AppData.videoFolders.size() <= 0) {
            Toast.makeText(this.activity.getApplicationContext(), "No any video available for playback", Toast.LENGTH_SHORT).show();
        } else if (!AppPrefs.getPref(this.activity.context, "LAST_POSITON1").isEmpty() || !AppPrefs.getPref(this.activity.context, "LAST_GROUP_POSITON1").isEmpty()) {
            Intent intent = new Intent(this.activity.context, VideoPlayActivity1.class);
            // The saved position is stored as text and parsed here, so it must hold a decimal
            // integer or Integer.valueOf throws.
            intent.putExtra("position", Integer.valueOf(AppPrefs.getPref(this.activity.context, "LAST_POSITON1")));
            intent.putExtra("group", AppPrefs.getPref(this.activity.context, "LAST_GROUP_POSITON1"));
            intent.putExtra("type", "lastplay");
            intent.putExtra("loadad", true);
            // The result comes back to the main activity's onActivityResult under request code
            // 200.
            this.activity.startActivityForResult(intent, 200);
        }
    }
}
