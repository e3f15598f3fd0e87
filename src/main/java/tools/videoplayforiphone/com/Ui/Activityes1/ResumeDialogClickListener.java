package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import helpers.AppPrefs;
import tools.videoplayforiphone.com.R;

class ResumeDialogClickListener implements View.OnClickListener {
    final SettingActivity11 activity;

    ResumeDialogClickListener(SettingActivity11 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Single-choice dialog; the chosen index is saved under SHOW_RESUME1.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.activity);
        builder.title("Resume");
        builder.items(R.array.resume_choices);
        builder.onPositive(new ResumeDialogDismissListener(this));
        // SHOW_RESUME1 must hold a decimal integer string. Any other value makes Integer.parseInt
        // throw NumberFormatException before builder.show() runs.
        builder.itemsCallbackSingleChoice(Integer.parseInt(AppPrefs.getPref(this.activity.getApplicationContext(), "SHOW_RESUME1")), new ResumeChoiceListener(this));
        builder.show();
    }
}
