/*
 * Robolectric tests for the settings screen, the vertical seek bar, the clearable search field and
 * the AppPrefs helper. The settings tests build SettingActivity11 and check that a click on a
 * switch or on its row flips both the switch and a string pref between "0" and "1". They also
 * check that the resume dialog stores the picked index. The widget tests lay views out at fixed
 * sizes before feeding them hand-made MotionEvents, since the touch handling depends on the views'
 * bounds.
 */
package tools.videoplayforiphone.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import helpers.AppPrefs;
import tools.videoplayforiphone.com.Ui.Activityes1.SettingActivity11;
import tools.videoplayforiphone.com.widgets1.ClearableAutoCompleteTextView;
import tools.videoplayforiphone.com.widgets1.VerticalSeekBar;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndWidgetsTest {
    Context app = RuntimeEnvironment.getApplication();

    @Test
    public void switchesShowAndFlipTheirSettings() {
        SettingActivity11 settings = Robolectric.buildActivity(SettingActivity11.class).setup().get();
        // Auto-rotate starts checked and last-played unchecked. For auto-rotate, "1" in
        // AUTO_ROTATED1 goes with an unchecked switch, so that pref is the inverse of its switch,
        // while last_played "1" means checked.
        assertTrue(settings.autoRotateSwitch.isChecked());
        assertFalse(settings.lastPlayedSwitch.isChecked());
        settings.autoRotateSwitch.performClick();
        assertEquals("1", AppPrefs.getPref(app, "AUTO_ROTATED1"));
        assertFalse(settings.autoRotateSwitch.isChecked());
        // Clicking the row does the same as clicking the switch and flips the value back.
        settings.findViewById(R.id.autoRotateRow).performClick();
        assertEquals("0", AppPrefs.getPref(app, "AUTO_ROTATED1"));
        assertTrue(settings.autoRotateSwitch.isChecked());

        settings.lastPlayedSwitch.performClick();
        assertEquals("1", AppPrefs.getPref(app, "last_played"));
        assertTrue(settings.lastPlayedSwitch.isChecked());
        settings.findViewById(R.id.lastPlayedRow).performClick();
        assertEquals("0", AppPrefs.getPref(app, "last_played"));
        assertFalse(settings.lastPlayedSwitch.isChecked());
        // A fresh activity reads the saved "0" and shows auto-rotate checked again.
        assertTrue(Robolectric.buildActivity(SettingActivity11.class).setup().get().autoRotateSwitch.isChecked());
    }

    @Test
    public void resumeRowStoresTheChosenIndex() {
        SettingActivity11 settings = Robolectric.buildActivity(SettingActivity11.class).setup().get();
        // Building the activity already leaves SHOW_RESUME1 at "0".
        assertEquals("0", AppPrefs.getPref(app, "SHOW_RESUME1"));
        settings.findViewById(R.id.resumeRow).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Never resume", dialog.getListView().getAdapter().getItem(2));
        // A click on item 2, "Never resume", stores its index "2" at once, before the positive
        // button closes the dialog.
        dialog.getListView().performItemClick(null, 2, 2);
        assertEquals("2", AppPrefs.getPref(app, "SHOW_RESUME1"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customTextViewLoadsItsFontFromAssets() {
        SettingActivity11 settings = Robolectric.buildActivity(SettingActivity11.class).setup().get();
        Typeface font = ((TextView) settings.findViewById(R.id.autoRotateLabel)).getTypeface();
        assertNotEquals(new TextView(app).getTypeface(), font);
        assertNotEquals(null, AppPrefs.getJosefinTypeface(app));
    }

    @Test
    public void verticalSeekBarReportsDragsWithTheTopAtMax() {
        // Inflated from the player layout so the bar carries that layout's attributes, then laid
        // out 40 wide and 200 high.
        VerticalSeekBar bar = LayoutInflater.from(app).inflate(R.layout.activity_video_play, null).findViewById(R.id.bandSeekBar1);
        bar.setEnabled(true);
        bar.layout(0, 0, 40, 200);
        List<String> calls = new ArrayList<>();
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                calls.add("progress " + progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                calls.add("start");
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                calls.add("stop");
            }
        });
        // Down, move and up all happen at y 50 of 200, which with the top as maximum lies three
        // quarters of the way up and gives progress 2250.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 50}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 20, step[1], 0));
        }
        assertEquals(2250, bar.getProgress());
        // The same position is reported twice with the same value, between start and stop.
        assertEquals(List.of("start", "progress 2250", "progress 2250", "stop"), calls);
        // refresh keeps the dragged progress.
        bar.refresh();
        assertEquals(2250, bar.getProgress());
    }

    @Test
    public void clearButtonEmptiesTheFieldOnlyWhenReleasedOverIt() {
        ClearableAutoCompleteTextView field = new ClearableAutoCompleteTextView(app);
        field.setText("beach");
        field.layout(0, 0, 400, 60);
        // A release away from the right end keeps the text, and a press on the icon alone does not
        // clear it; only a release over the icon does.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 30, 0));
        assertEquals("beach", field.getText().toString());
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 395, 30, 0));
        assertEquals("beach", field.getText().toString());
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 395, 30, 0));
        assertEquals("", field.getText().toString());
    }

    @Test
    public void appPrefsKeepValuesInTheNamedFileAndAnswerForTheNetwork() {
        AppPrefs.putStringPref(app, "name", "value");
        AppPrefs.putBooleanPref(app, "flag", true);
        AppPrefs.putIntPref(app, "count", 7);
        assertEquals("value", AppPrefs.getPref(app, "name"));
        // A missing key and a null context both read as the empty string.
        assertEquals("", AppPrefs.getPref(app, "missing"));
        assertEquals("", AppPrefs.getPref(null, "name"));
        assertEquals(7, AppPrefs.getIntPref(app, "count"));
        // Values are kept in the preference file video_player_prefs, read here directly.
        assertTrue(app.getSharedPreferences("video_player_prefs", 0).getBoolean("flag", false));

        assertTrue(AppPrefs.isNetworkConnected(app));
        // With no active network info the helper reports no connection, while Robolectric's
        // default reports one.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(AppPrefs.isNetworkConnected(app));
    }
}
