/*
 * Robolectric tests of the launcher screen against a fake media store holding three files:
 * Birthday in movies, and Beach and Trailer in Camera. Each test starts the activity through
 * start, then drives folder rows through row, dialog buttons through press and selection through
 * select. The tests also read static state such as AppData.videoFolders and
 * MainActivity1.folderAdapter. Their results therefore depend on the activity refilling that state
 * on every start.
 */
package tools.videoplayforiphone.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import helpers.AppPrefs;
import model.VideoItem;
import tools.videoplayforiphone.com.Extra1.AppData;
import tools.videoplayforiphone.com.Ui.Activityes1.MainActivity1;
import tools.videoplayforiphone.com.Ui.Activityes1.SettingActivity11;
import tools.videoplayforiphone.com.Ui.Activityes1.VideoListActivity11;
import tools.videoplayforiphone.com.Ui.Activityes1.VideoPlayActivity1;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Recreated by setUp before every test, so each test sees a fresh table.
     */
    FakeMediaStore store;
    /**
     * Kept so the tests can check whether a delete removed the files from disk.
     */
    File birthday, beach, trailer;

    @Before
    public void setUp() throws Exception {
        store = FakeMediaStore.install();
        // The files are 1000, 2000 and 3000 bytes, so Camera's two files sum to 5000 bytes, which
        // the properties test expects to see as 4.9 KB.
        birthday = store.addVideo(new File(temp.getRoot(), "movies"), "Birthday", 1000, 95_000, 1920, 1080);
        beach = store.addVideo(new File(temp.getRoot(), "Camera"), "Beach", 2000, 60_000, 1280, 720);
        trailer = store.addVideo(new File(temp.getRoot(), "Camera"), "Trailer", 3000, 150_000, 640, 480);
    }

    MainActivity1 start() {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the write-settings app-op to ignored. The toolbar test relies on this when it
        // accepts a dialog and expects the manage-write-settings screen.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // Runs anything the activity posted during setup before the test reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static View row(MainActivity1 activity, int position) {
        RecyclerView list = activity.findViewById(R.id.folderList);
        // Measuring with zero specs and laying out at 480x800 makes the RecyclerView bind its
        // rows. Without this, findViewHolderForAdapterPosition returns null and reading itemView
        // throws.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks a button of the latest AlertDialog, then drains the looper so work the click posted
     * has run.
     */
    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A long press followed by a click on the same row; after the pair, the tests expect exactly
     * that row to be selected.
     */
    static void select(MainActivity1 activity, int position) {
        row(activity, position).performLongClick();
        row(activity, position).performClick();
    }

    @Test
    public void browseGroupsVideosByFolderAndOpensOne() {
        MainActivity1 activity = start();
        // Three files make two folders because Beach and Trailer share Camera. Camera is listed
        // first and movies second, and opening row 1 passes its position as the string extra
        // group.
        assertEquals(2, AppData.videoFolders.size());
        assertEquals("Camera", ((TextView) row(activity, 0).findViewById(R.id.folderName)).getText().toString());
        assertEquals("2 videos", ((TextView) row(activity, 0).findViewById(R.id.folderCount)).getText().toString());
        assertEquals("movies", ((TextView) row(activity, 1).findViewById(R.id.folderName)).getText().toString());
        row(activity, 1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoListActivity11.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("group"));
    }

    @Test
    public void noVideosGivesAnEmptyList() {
        // A null selection deletes every row before the activity starts, while the files stay on
        // disk.
        store.delete(null, null, null);
        MainActivity1 activity = start();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.folderList)).getAdapter().getItemCount());
    }

    @Test
    public void longPressSelectsAndTapsToggleAndSelectAll() {
        MainActivity1 activity = start();
        select(activity, 0);
        assertEquals(View.VISIBLE, activity.selectionBar.getVisibility());
        assertEquals("1 selected", activity.titleText.getText().toString());
        // In selection mode a click toggles the row instead of opening it, so row 1 goes in and
        // then out again, giving 2 and then 1 selected.
        row(activity, 1).performClick();
        assertEquals("2 selected", activity.titleText.getText().toString());
        row(activity, 1).performClick();
        assertEquals("1 selected", activity.titleText.getText().toString());

        // Select all picks both folders, and pressed again with all selected it clears them, so it
        // acts as a toggle.
        activity.findViewById(R.id.selectAllButton).performClick();
        assertEquals(2, MainActivity1.folderAdapter.getSelectedCount());
        activity.findViewById(R.id.selectAllButton).performClick();
        assertEquals(0, MainActivity1.folderAdapter.getSelectedCount());

        select(activity, 1);
        // Close leaves selection mode, so the later click on row 0 opens the folder's video list
        // again.
        activity.findViewById(R.id.closeButton).performClick();
        assertEquals(View.GONE, activity.selectionBar.getVisibility());
        assertEquals(0, MainActivity1.folderAdapter.getSelectedCount());
        row(activity, 0).performClick();
        assertEquals(VideoListActivity11.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteYesRemovesTheSelectedFoldersFilesAndRows() {
        MainActivity1 activity = start();
        select(activity, 0);
        // Row 0 is Camera, so the confirmed delete removes Beach and Trailer from disk and from
        // the store, leaving only movies with Birthday.
        activity.findViewById(R.id.deleteButton).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(beach.exists());
        assertFalse(trailer.exists());
        assertTrue(birthday.exists());
        assertEquals(1, AppData.videoFolders.size());
        assertEquals("movies", AppData.videoFolders.get(0).getName());
        assertEquals(1, store.query(null, null, null, null, null).getCount());
        // The search adapter is refilled too, so only Birthday can still be found.
        assertEquals(1, activity.searchAdapter.getAllVideos().size());
        // With the selection gone, the title returns to the app name.
        assertEquals(activity.getString(R.string.app_name), activity.titleText.getText().toString());
        row(activity, 0).performClick();
        assertEquals(VideoListActivity11.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteNoKeepsEverythingAndAMissingFileIsReported() {
        MainActivity1 activity = start();
        select(activity, 0);
        activity.findViewById(R.id.deleteButton).performClick();
        // Declining leaves files and folders as they were and keeps the selection, so the next
        // delete still targets Camera without selecting again.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(beach.exists());
        assertEquals(2, AppData.videoFolders.size());

        // With Beach already gone from disk, the confirmed delete still removes Trailer and
        // reports the missing file in a toast whose exact text is asserted.
        beach.delete();
        activity.findViewById(R.id.deleteButton).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(trailer.exists());
        assertEquals("not exits ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void propertiesShowCountAndSizeThenClearTheSelection() {
        MainActivity1 activity = start();
        select(activity, 0);
        activity.findViewById(R.id.propertiesButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("2 videos", ((TextView) dialog.findViewById(R.id.mMediaCount)).getText().toString());
        // Camera holds 2000 plus 3000 bytes, which is 5000 bytes, and 5000 / 1024 is about 4.88,
        // shown as 4.9 KB.
        assertEquals("4.9 KB", ((TextView) dialog.findViewById(R.id.mMediaSize)).getText().toString());
        // Opening properties already clears the selection, so the second properties dialog counts
        // 0 videos.
        assertEquals(0, MainActivity1.folderAdapter.getSelectedCount());
        dialog.findViewById(R.id.dialogPositive).performClick();
        assertFalse(dialog.isShowing());
        activity.findViewById(R.id.propertiesButton).performClick();
        assertEquals("0 videos", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.mMediaCount)).getText().toString());
    }

    @Test
    public void searchFiltersByTitleAndPlaysThePickFirst() throws Exception {
        MainActivity1 activity = start();
        activity.findViewById(R.id.searchButton).performClick();
        assertEquals(View.VISIBLE, activity.searchEditText.getVisibility());
        // "E" matches Beach and Trailer but not Birthday, so matching ignores case. Results arrive
        // later, so the loop sleeps and drains the looper up to 100 times, about two seconds,
        // until two matches appear.
        activity.searchEditText.setText("E");
        for (int i = 0; i < 100 && activity.searchAdapter.filteredVideos.size() != 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListAdapter results = activity.searchEditText.getAdapter();
        assertEquals(2, results.getCount());
        // Picking result 1 is expected to open the player at position 0 with a four-entry playlist
        // that starts with Trailer.
        activity.searchEditText.getOnItemClickListener().onItemClick(null, null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity1.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("pos", -1));
        ArrayList<VideoItem> playlist = (ArrayList<VideoItem>) intent.getSerializableExtra("data");
        assertEquals("Trailer", playlist.get(0).title);
        assertEquals(4, playlist.size());
        // Choosing a result also hides the search field.
        assertEquals(View.GONE, activity.searchEditText.getVisibility());
    }

    @Test
    public void clearButtonHidesAndEmptiesTheSearch() {
        MainActivity1 activity = start();
        activity.findViewById(R.id.searchButton).performClick();
        activity.searchEditText.setText("be");
        // The field is laid out 400 wide, so a release at x 395 lands on the clear icon at its
        // right end, which both hides and empties the field.
        activity.searchEditText.layout(0, 0, 400, 60);
        long now = android.os.SystemClock.uptimeMillis();
        activity.searchEditText.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 395, 30, 0));
        assertEquals(View.GONE, activity.searchEditText.getVisibility());
        assertEquals("", activity.searchEditText.getText().toString());
    }

    @Test
    public void lastPlayedButtonOpensTheSavedVideoOrToastsWithoutVideos() {
        // These prefs turn last-played on and save group 0 and position 1 before start, so the
        // button shows and its intent carries type lastplay with those values. The group stays a
        // string, while the position is read back as an int.
        AppPrefs.putStringPref(RuntimeEnvironment.getApplication(), "last_played", "1");
        AppPrefs.putStringPref(RuntimeEnvironment.getApplication(), "LAST_GROUP_POSITON1", "0");
        AppPrefs.putStringPref(RuntimeEnvironment.getApplication(), "LAST_POSITON1", "1");
        MainActivity1 activity = start();
        View lastPlay = activity.findViewById(R.id.lastPlayButton);
        assertEquals(View.VISIBLE, lastPlay.getVisibility());
        lastPlay.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("lastplay", intent.getStringExtra("type"));
        assertEquals("0", intent.getStringExtra("group"));
        assertEquals(1, intent.getIntExtra("position", -1));

        // After every row is deleted and refresh reloads, the same button only shows a toast
        // instead of opening anything.
        store.delete(null, null, null);
        activity.refresh(activity);
        lastPlay.performClick();
        assertTrue(ShadowToast.showedToast("No any video available for playback"));
    }

    @Test
    public void toolbarSettingsBackWriteSettingsAndAd() {
        MainActivity1 activity = start();
        activity.findViewById(R.id.settingsButton).performClick();
        // The positive button of the dialog then opens the system screen for this package's
        // write-settings permission, which start left ungranted.
        assertEquals(SettingActivity11.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        press(DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", settings.getAction());
        assertEquals("package:tools.videoplayforiphone.com", settings.getDataString());
        assertEquals("Advertisement", ((TextView) activity.findViewById(R.id.ad_headline)).getText().toString());
        activity.findViewById(R.id.backButton).performClick();
        // Back finishes the activity without starting anything else.
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
