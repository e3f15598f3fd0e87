/*
 * Exercises the video player activity under Robolectric, using three videos a, b and c of 60, 90
 * and 30 seconds that setUp puts in one Camera folder of a fake media store. play reaches the
 * player as a user would: it starts the main activity, opens folder 0, taps a row of the list
 * activity and passes the intent that tap starts to open. open tears down any earlier player,
 * fires the fake surface's created callbacks and drains the main looper. Player views and the
 * media player are read through static fields of VideoPlayActivity1, so the tests keep one player
 * alive at a time.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import helpers.AppPrefs;
import tools.videoplayforiphone.com.FakeMediaStore;
import tools.videoplayforiphone.com.R;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Application context shared by the preference reads and by the system services the tests
     * adjust.
     */
    Context app = RuntimeEnvironment.getApplication();
    File first, second, third;
    ActivityController<VideoPlayActivity1> controller;

    @Before
    public void setUp() throws Exception {
        // Rebuilt before every test; all three videos are 100 bytes and 640x480, so only title and
        // duration tell them apart, and the tests expect list indexes 0, 1 and 2 to be a, b and c.
        FakeMediaStore store = FakeMediaStore.install();
        File folder = new File(temp.getRoot(), "Camera");
        first = store.addVideo(folder, "a", 100, 60_000, 640, 480);
        second = store.addVideo(folder, "b", 100, 90_000, 640, 480);
        third = store.addVideo(folder, "c", 100, 30_000, 640, 480);
    }

    /** Opens the folder as the app does and taps the video at index. */
    VideoPlayActivity1 play(int index) {
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        main.onFolderClick(0);
        // The list activity gets exactly the intent the folder click started, so it sees the same
        // extras a real launch would.
        VideoListActivity11 list = Robolectric.buildActivity(VideoListActivity11.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // No row view is passed; position and id are both the index.
        list.<android.widget.ListView>findViewById(R.id.videoList).performItemClick(null, index, index);
        return open(shadowOf(list).getNextStartedActivity());
    }

    VideoPlayActivity1 open(Intent intent) {
        // Destroys the previous player first so two activities never run against the same static
        // player fields.
        close();
        controller = Robolectric.buildActivity(VideoPlayActivity1.class, intent).setup();
        // Robolectric makes no real surface, so each surface callback the activity registered is
        // called by hand; the looper is then drained so whatever they posted to the main thread
        // has run before the caller asserts.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(VideoPlayActivity1.videoView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        idle();
        return controller.get();
    }

    @After
    public void close() {
        // Also the @After hook: the controller is null before the first open, and tests that
        // already called close must not destroy the same activity twice.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Runs every main-looper task due now without moving the fake clock; idleFor is used where
     * time has to pass.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Works on the newest dialog, which may be an AppCompat or a framework AlertDialog (the
     * material-dialogs class here builds the latter); button is a DialogInterface.BUTTON_*
     * constant, and the looper is drained so the click's effects are visible.
     */
    static void press(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(button) : ((android.app.AlertDialog) dialog).getButton(button)).performClick();
        idle();
    }

    static void touch(View view, int action, float x, float y) {
        // Single-pointer event with down time 0 and meta state 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    static int position() {
        // Reads the static player, so it reflects the most recently opened activity.
        return VideoPlayActivity1.mediaPlayer.getCurrentPosition();
    }

    @Test
    public void playsTheTappedVideoAndReportsProgressUntilDestroyed() throws Exception {
        // Index 1 is b, so the title and both seek bar maximums come from its 90_000 ms duration.
        VideoPlayActivity1 activity = play(1);
        assertTrue(VideoPlayActivity1.mediaPlayer.isPlaying());
        assertEquals("b", activity.titleText.getText().toString());
        assertEquals(90_000, VideoPlayActivity1.primarySeekBar.getMax());
        assertEquals(90_000, VideoPlayActivity1.secondarySeekBar.getMax());

        // Five seconds on the paused looper clock advance the media player's position by as much
        // and are long enough for the controls to have hidden themselves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.INVISIBLE, VideoPlayActivity1.topControls.getVisibility());
        // The activity is a Runnable whose loop copies the position to the seek bar and time text;
        // after 300 ms of real time and a drained looper the bar shows about 5000 and the text
        // reads 0:05 of 1:30 (90_000 ms).
        Thread progress = new Thread(activity);
        progress.start();
        Thread.sleep(300);
        idle();
        assertEquals(5000, VideoPlayActivity1.primarySeekBar.getProgress(), 500);
        assertEquals("0:05 / 1:30", activity.currentTimeText.getText().toString());

        // A down and up at the same point count as a tap and bring the top controls back.
        touch(VideoPlayActivity1.videoView, MotionEvent.ACTION_DOWN, 100, 100);
        touch(VideoPlayActivity1.videoView, MotionEvent.ACTION_UP, 100, 100);
        assertEquals(View.VISIBLE, VideoPlayActivity1.topControls.getVisibility());

        // Destroying the activity must stop the progress loop; join waits at most 3 s before the
        // liveness check.
        close();
        progress.join(3000);
        assertFalse(progress.isAlive());
    }

    @Test
    public void previousAndNextMoveThroughTheListAndCloseAtTheEnds() {
        VideoPlayActivity1 activity = play(1);
        // Next from index 1 loads c at index 2, and its 30_000 ms duration resets the seek bar
        // maximum.
        activity.findViewById(R.id.nextButton).performClick();
        idle();
        assertEquals(2, activity.currentIndex);
        assertEquals("c", activity.titleText.getText().toString());
        assertEquals(30_000, VideoPlayActivity1.primarySeekBar.getMax());
        // Next on the last video finishes the player instead of wrapping round to a.
        activity.findViewById(R.id.nextButton).performClick();
        assertTrue(activity.isFinishing());
        close();
        // A fresh main activity's last-play button relaunches the last video played, c, through
        // the same open helper.
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        main.findViewById(R.id.lastPlayButton).performClick();
        assertEquals("c", open(shadowOf(main).getNextStartedActivity()).titleText.getText().toString());

        activity = play(0);
        // Previous on the first video likewise finishes, and the saved index LAST_POSITON1 is then
        // 0.
        activity.findViewById(R.id.previousButton).performClick();
        assertTrue(activity.isFinishing());
        close();
        assertEquals("0", AppPrefs.getPref(app, "LAST_POSITON1"));
    }

    @Test
    public void aVideoThatCannotOpenShowsItsDialogs() {
        // Makes setDataSource on b's path throw, so moving next from a to b fails and the latest
        // dialog is that error; cancelling it finishes the player.
        ShadowMediaPlayer.addException(DataSource.toDataSource(second.getPath()), new IOException("broken"));
        VideoPlayActivity1 activity = play(0);
        activity.findViewById(R.id.nextButton).performClick();
        Dialog error = ShadowDialog.getLatestDialog();
        error.cancel();
        idle();
        assertTrue(activity.isFinishing());

        activity = play(2);
        // Previous from c hits the broken b; the dialog's positive button carries on in the same
        // direction to a at index 0.
        activity.findViewById(R.id.previousButton).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, activity.currentIndex);
        assertEquals("a", activity.titleText.getText().toString());
    }

    @Test
    public void aPlayerErrorOffersRetryNextAndCancel() {
        VideoPlayActivity1 activity = play(1);
        // Simulates a MediaPlayer error (what 1, extra 0) on b; the positive button retries the
        // same index and playback resumes.
        shadowOf(VideoPlayActivity1.mediaPlayer).invokeErrorListener(1, 0);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, activity.currentIndex);
        assertTrue(VideoPlayActivity1.mediaPlayer.isPlaying());

        shadowOf(VideoPlayActivity1.mediaPlayer).invokeErrorListener(1, 0);
        // The negative button moves on to the next video, c, whose 30_000 ms duration the player
        // now reports.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, activity.currentIndex);
        assertEquals(30_000, VideoPlayActivity1.mediaPlayer.getDuration());

        shadowOf(VideoPlayActivity1.mediaPlayer).invokeErrorListener(1, 0);
        // On c, the last video, the negative button still raises the index to 3, one past the end;
        // the seek bar keeps the 10_000 set just before and the player does not go back to IDLE.
        VideoPlayActivity1.primarySeekBar.setProgress(10_000);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, activity.currentIndex);
        assertEquals(10_000, VideoPlayActivity1.primarySeekBar.getProgress());
        assertNotEquals(ShadowMediaPlayer.State.IDLE, shadowOf(VideoPlayActivity1.mediaPlayer).getState());

        activity = play(0);
        shadowOf(VideoPlayActivity1.mediaPlayer).invokeErrorListener(1, 0);
        // Cancelling the error dialog on a acts like the negative button and moves to b (90_000
        // ms).
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertEquals(1, activity.currentIndex);
        assertEquals(90_000, VideoPlayActivity1.mediaPlayer.getDuration());
    }

    @Test
    public void theSavedPositionResumesAsTheSettingSays() {
        play(1);
        // Twenty seconds of play, then destroying the player stores the position in duration1
        // (about 20_000 ms) and the folder and video indexes as the strings 0 and 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        close();
        assertEquals(20_000, AppPrefs.getIntPref(app, "duration1"), 500);
        assertEquals("0", AppPrefs.getPref(app, "LAST_GROUP_POSITON1"));
        assertEquals("1", AppPrefs.getPref(app, "LAST_POSITON1"));

        play(1);
        // After a pause and resume of the reopened b, the newest dialog's positive button seeks to
        // the saved 20 s and keeps playing.
        controller.pause().resume();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(20_000, position(), 500);
        assertTrue(VideoPlayActivity1.mediaPlayer.isPlaying());

        // With SHOW_RESUME1 at 1 the saved position is applied without a button press; at 2
        // playback starts from 0.
        AppPrefs.putStringPref(app, "SHOW_RESUME1", "1");
        play(1);
        assertEquals(20_000, position(), 500);
        AppPrefs.putStringPref(app, "SHOW_RESUME1", "2");
        play(1);
        assertEquals(0, position());
        assertTrue(VideoPlayActivity1.mediaPlayer.isPlaying());
    }

    @Test
    public void seekBarAndHorizontalSwipesSeek() {
        VideoPlayActivity1 activity = play(1);
        // Calls the listener directly with fromUser true, as a drag would, so the player seeks to
        // 30 s.
        shadowOf(VideoPlayActivity1.primarySeekBar).getOnSeekBarChangeListener().onProgressChanged(VideoPlayActivity1.primarySeekBar, 30_000, true);
        idle();
        assertEquals(30_000, position(), 500);

        View surface = VideoPlayActivity1.videoView;
        // Horizontal moves on the video seek relative to the down point and the 30 s start: 100 px
        // right gives 40 s and back to 50 px gives 35 s, about 100 ms per pixel in this test; the
        // first move is not checked.
        touch(surface, MotionEvent.ACTION_DOWN, 100, 200);
        touch(surface, MotionEvent.ACTION_MOVE, 150, 200);
        idle();
        touch(surface, MotionEvent.ACTION_MOVE, 200, 200);
        idle();
        assertEquals(40_000, position(), 500);
        // While swiping, the hint shows the target time, and lifting the finger hides the hint
        // layout.
        assertEquals("0:40", VideoPlayActivity1.hintText.getText().toString());
        touch(surface, MotionEvent.ACTION_MOVE, 150, 200);
        idle();
        assertEquals(35_000, position(), 500);
        touch(surface, MotionEvent.ACTION_UP, 150, 200);
        assertEquals(View.GONE, VideoPlayActivity1.hintLayout.getVisibility());
    }

    @Test
    public void verticalSwipesSetBrightnessOnTheLeftAndVolumeOnTheRight() {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // With the write-settings app op ignored, an upward swipe on the left edge cannot change
        // brightness and instead shows a dialog whose positive button opens the system's
        // MANAGE_WRITE_SETTINGS screen.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        VideoPlayActivity1 activity = play(0);
        View surface = VideoPlayActivity1.videoView;
        touch(surface, MotionEvent.ACTION_DOWN, 10, 300);
        touch(surface, MotionEvent.ACTION_MOVE, 10, 250);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        touch(surface, MotionEvent.ACTION_UP, 10, 250);

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Once allowed, a 50 px upward swipe from brightness 100 gives 150, one brightness unit
        // per pixel in this test, and shows the brightness layout.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        touch(surface, MotionEvent.ACTION_DOWN, 10, 300);
        touch(surface, MotionEvent.ACTION_MOVE, 10, 250);
        assertEquals(150, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        assertEquals(View.VISIBLE, VideoPlayActivity1.brightnessLayout.getVisibility());
        touch(surface, MotionEvent.ACTION_UP, 10, 250);

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // On the right edge volume follows vertical moves: 50 px down from 5 gives 4, and ending
        // 50 px above the down point gives 6, one step per 50 px here.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        int right = activity.screenWidth - 10;
        touch(surface, MotionEvent.ACTION_DOWN, right, 300);
        touch(surface, MotionEvent.ACTION_MOVE, right, 350);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        touch(surface, MotionEvent.ACTION_MOVE, right, 300);
        touch(surface, MotionEvent.ACTION_MOVE, right, 250);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void pinchZoomsTheVideo() {
        play(0);
        View surface = VideoPlayActivity1.videoView;
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        // Each step is {action, pointer count, half the finger spread}; the fingers sit symmetric
        // about x 200, so the spread is 200 at the second finger's down, then 400, then 600, and
        // the pointer-down action carries pointer index 1 in its index bits.
        int[][] steps = {{MotionEvent.ACTION_DOWN, 1, 100}, {MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 100},
                {MotionEvent.ACTION_MOVE, 2, 200}, {MotionEvent.ACTION_MOVE, 2, 300}};
        for (int[] step : steps) {
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = 200 - step[2];
            coords[0].y = 200;
            coords[1].x = 200 + step[2];
            coords[1].y = 200;
            // Only the first step[1] entries of ids and coords are used, so ACTION_DOWN carries
            // finger 0 alone.
            surface.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), step[0], step[1], ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // The expected 1.5 equals 600 / 400, the final spread over the one before it.
        assertEquals(1.5f, surface.getScaleX(), 0.01f);
    }

    @Test
    public void lockFullscreenRotationAndBack() {
        VideoPlayActivity1 activity = play(0);
        // Locking hides the bottom controls, shows the unlock button and makes the video refuse
        // touches, so dispatch returns false.
        activity.findViewById(R.id.lockButton).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.unlockButton).getVisibility());
        assertEquals(View.INVISIBLE, VideoPlayActivity1.bottomControls.getVisibility());
        assertFalse(VideoPlayActivity1.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        activity.findViewById(R.id.unlockButton).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.unlockButton).getVisibility());
        assertEquals(View.VISIBLE, VideoPlayActivity1.bottomControls.getVisibility());

        // Sets the shadow's private video size fields so fullscreen sees a 1280x720 video.
        ReflectionHelpers.setField(shadowOf(VideoPlayActivity1.mediaPlayer), "videoWidth", 1280);
        ReflectionHelpers.setField(shadowOf(VideoPlayActivity1.mediaPlayer), "videoHeight", 720);
        activity.fullscreenButton.performClick();
        assertTrue(activity.isFullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        // Fullscreen height is screen width × 720 / 1280; for a 1080 px wide screen that is 607,
        // and the 1 px tolerance covers rounding.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels * 720 / 1280, VideoPlayActivity1.videoLayoutParams.height, 1);
        activity.fullscreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        // Leaving fullscreen requests portrait and gives the video its own 1280 px width.
        assertEquals(1280, VideoPlayActivity1.videoLayoutParams.width);

        // Angle to requested orientation: 44 and 315 give portrait, 90 reverse landscape, 135 and
        // 180 reverse portrait, 270 and 314 landscape, so the landscape band ends just below 315.
        int[][] bands = {{90, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE}, {180, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT},
                {270, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE}, {314, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE},
                {315, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT}, {135, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT},
                {44, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT}};
        for (int[] band : bands) {
            activity.orientationListener.onOrientationChanged(band[0]);
            assertEquals("angle " + band[0], band[1], activity.getRequestedOrientation());
        }
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());

        AppPrefs.putStringPref(app, "AUTO_ROTATED1", "1");
        // With AUTO_ROTATED1 at 1 the player creates no orientation listener.
        assertNull(play(0).orientationListener);
    }

    @Test
    public void anEqualizerPresetMovesTheBands() {
        VideoPlayActivity1 activity = play(0);
        // Bands 0 to 4 are set by hand to -600, -300, 0, 300 and 600 millibels before a preset is
        // picked.
        for (short band = 0; band < 5; band++) {
            activity.equalizer.setBandLevel(band, (short) (band * 300 - 600));
        }
        android.widget.Spinner presets = activity.findViewById(R.id.equalizerSpinner);
        // Choosing preset 1 must move the band seek bars to the preset's levels; bars 1, 3 and 5
        // end at 900, 1500 and 2100 rather than the manual values.
        presets.getOnItemSelectedListener().onItemSelected(presets, null, 1, 1);
        assertEquals(900, VideoPlayActivity1.bandSeekBar1.getProgress());
        assertEquals(1500, VideoPlayActivity1.bandSeekBar3.getProgress());
        assertEquals(2100, VideoPlayActivity1.bandSeekBar5.getProgress());
    }
}
