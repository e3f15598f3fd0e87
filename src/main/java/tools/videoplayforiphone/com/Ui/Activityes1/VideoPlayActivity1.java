/*
 * Plays a list of videos on a SurfaceView with a MediaPlayer. It adds seek bars, lockable controls
 * that hide after a delay, swipe gestures for seeking, brightness and volume, pinch zoom, an
 * equalizer and sensor-driven rotation. onCreate reads the list and start index from the intent,
 * creates the player, and waits for the first surfaceCreated to call startPlayback, which applies
 * the resume preference. The prepared listener starts playback; completion clicks the next button,
 * and errors open a retry dialog. The player and many views sit in static fields, so each new
 * player screen overwrites them.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import helpers.AppPrefs;
import model.VideoItem;
import tools.videoplayforiphone.com.Extra1.AppData;
import tools.videoplayforiphone.com.R;
import tools.videoplayforiphone.com.widgets1.VerticalSeekBar;
import tools.videoplayforiphone.com.widgets1.VideoSurfaceView;
import util.TimeFormat;

/**
 * The player: plays videoList from currentIndex on videoView, with its controls, gestures and
 * equalizer. As a Runnable it reports progress about once a second until the screen is destroyed.
 */
public class VideoPlayActivity1 extends AppCompatActivity implements Runnable {
    public static MediaPlayer mediaPlayer;
    public static SeekBar primarySeekBar;
    public static SeekBar secondarySeekBar;
    public static VideoSurfaceView videoView;
    public static ViewGroup.LayoutParams videoLayoutParams;
    public static Handler handler;
    /**
     * One runnable shared by all instances; showControls removes and reposts it to restart its
     * delay.
     */
    public static VideoPlayInitRunnable controlsRunnable = new VideoPlayInitRunnable();
    /**
     * Static, so a new player screen opens in the lock state the previous one left.
     */
    public static boolean locked;
    public static View topControls;
    public static View bottomControls;
    public static LinearLayout brightnessLayout;
    public static ProgressBar brightnessBar;
    public static LinearLayout volumeLayout;
    public static ProgressBar volumeBar;
    public static LinearLayout hintLayout;
    public static TextView hintText;
    public static VerticalSeekBar bandSeekBar1, bandSeekBar2, bandSeekBar3, bandSeekBar4, bandSeekBar5;

    public ArrayList<VideoItem> videoList;
    public int currentIndex;
    public String logTag = "VideoPlayActivity1";
    public SurfaceHolder surfaceHolder;
    public boolean finishOnSkip;
    /**
     * Delay in milliseconds before controlsRunnable runs after the controls are shown.
     */
    public int controlsDelay = 3000;
    public TextView titleText;
    public TextView currentTimeText;
    public ImageButton fullscreenButton;
    public boolean isFullscreen;
    public int orientation;
    public Equalizer equalizer;
    public int[] bandLevels = new int[5];
    public ProgressHandler progressHandler;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleGestureDetector;
    public TextView gestureInfoView;
    public boolean seekGestureEnabled;
    public boolean brightnessGestureEnabled = true;
    public boolean volumeGestureEnabled = true;
    public boolean tapEnabled = true;
    public boolean isTap = true;
    public float lastTouchX, lastTouchY;
    public int downX, downY;
    public int touchSlop;
    public int screenWidth;
    String group;
    OrientationListener orientationListener;
    AlertDialog writeSettingsDialog;
    /**
     * The thread currently allowed to run the progress loop; volatile so that a change made on one
     * thread is seen by a loop on another.
     */
    volatile Thread progressThread;
    /**
     * Set once the player reports prepared; onPause saves a position only after that.
     */
    boolean prepared;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        videoView = findViewById(R.id.videoView);
        videoLayoutParams = videoView.getLayoutParams();
        primarySeekBar = findViewById(R.id.primarySeekBar);
        secondarySeekBar = findViewById(R.id.secondarySeekBar);
        topControls = findViewById(R.id.topControls);
        bottomControls = findViewById(R.id.bottomControls);
        brightnessLayout = findViewById(R.id.brightnessLayout);
        brightnessBar = findViewById(R.id.brightnessBar);
        volumeLayout = findViewById(R.id.volumeLayout);
        volumeBar = findViewById(R.id.volumeBar);
        hintLayout = findViewById(R.id.hintLayout);
        hintText = findViewById(R.id.hintText);
        bandSeekBar1 = findViewById(R.id.bandSeekBar1);
        bandSeekBar2 = findViewById(R.id.bandSeekBar2);
        bandSeekBar3 = findViewById(R.id.bandSeekBar3);
        bandSeekBar4 = findViewById(R.id.bandSeekBar4);
        bandSeekBar5 = findViewById(R.id.bandSeekBar5);
        titleText = findViewById(R.id.titleText);
        currentTimeText = findViewById(R.id.currentTimeText);
        fullscreenButton = findViewById(R.id.fullscreenButton);
        gestureInfoView = findViewById(R.id.gestureInfoView);
        // Bound to the main looper, so posted runnables run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        progressHandler = new ProgressHandler(this);
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        Intent intent = getIntent();
        // The last-play path rebuilds the list from the shared folders by the "group" index and
        // reads "position". The normal path takes the serialized "data" list and "pos". Both keep
        // group for onPause.
        if ("lastplay".equals(intent.getStringExtra("type"))) {
            group = intent.getStringExtra("group");
            videoList = new ArrayList<>(AppData.videoFolders.get(Integer.parseInt(group)).getVideos());
            currentIndex = intent.getIntExtra("position", 0);
        } else {
            videoList = (ArrayList<VideoItem>) intent.getSerializableExtra("data");
            currentIndex = intent.getIntExtra("pos", 0);
            group = intent.getStringExtra("group");
        }

        mediaPlayer = new MediaPlayer();
        // Playback starts only when the player reports prepared; the flag set here lets onPause
        // save a position.
        mediaPlayer.setOnPreparedListener(player -> {
            prepared = true;
            player.start();
            updateVideoInfo(currentIndex);
        });
        // Going through the next button reuses its click handling, so the end of a video acts like
        // a tap on next.
        mediaPlayer.setOnCompletionListener(player -> findViewById(R.id.nextButton).performClick());
        // Returning true marks the error as handled, so the MediaPlayer does not also call the
        // completion listener and skip ahead.
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            onPlaybackError();
            return true;
        });
        videoView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Only the first surface starts playback; a surface created again later is just
                // attached to the player.
                boolean first = surfaceHolder == null;
                surfaceHolder = holder;
                mediaPlayer.setDisplay(holder);
                if (first) {
                    startPlayback();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });

        findViewById(R.id.backButton).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.previousButton).setOnClickListener(new PlayClickListener(this));
        findViewById(R.id.nextButton).setOnClickListener(new NextVideoClickListener(this));
        fullscreenButton.setOnClickListener(new FullscreenClickListener(this));
        findViewById(R.id.lockButton).setOnClickListener(new LockToggleButtonListener(this));
        findViewById(R.id.unlockButton).setOnClickListener(new LockToggleClickListener(this));
        SeekBarChangeListener seekBarChangeListener = new SeekBarChangeListener(this);
        primarySeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        secondarySeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
                // A mostly horizontal scroll turns on seek mode; returning false leaves the event
                // unconsumed.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    seekGestureEnabled = true;
                }
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // A tap toggles the controls, using the top bar's visibility as the current state.
                if (topControls.getVisibility() == View.VISIBLE) {
                    hideControls();
                } else {
                    showControls();
                }
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the current zoom by the pinch factor and clamps it to the range 1 to
                // 4; for example, 3.5 × 1.3 = 4.55 becomes 4. Both axes take the X scale, so the
                // picture keeps its aspect.
                float scale = Math.max(1f, Math.min(videoView.getScaleX() * detector.getScaleFactor(), 4f));
                videoView.setScaleX(scale);
                videoView.setScaleY(scale);
                return true;
            }
        });

        // Priority 0, bound to the player's audio session, so it needs the MediaPlayer created
        // above.
        equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
        equalizer.setEnabled(true);
        List<String> presets = new ArrayList<>();
        // Preset numbers run from 0 in order, so a spinner position equals its preset number.
        for (short preset = 0; preset < equalizer.getNumberOfPresets(); preset++) {
            presets.add(equalizer.getPresetName(preset));
        }
        Spinner equalizerSpinner = findViewById(R.id.equalizerSpinner);
        equalizerSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, presets));
        equalizerSpinner.setOnItemSelectedListener(new EqualizerPresetSelectedListener(this));

        // AUTO_ROTATED1 "1" turns auto-rotation off.
        if (!AppPrefs.getPref(this, "AUTO_ROTATED1").equals("1")) {
            orientationListener = new OrientationListener(this, this, SensorManager.SENSOR_DELAY_NORMAL);
            orientationListener.enable();
        }
        // Applies the static lock state, which also installs or removes the touch listener on the
        // video.
        setLocked(locked);
        // The first run of controlsRunnable comes controlsDelay after the screen opens.
        handler.postDelayed(controlsRunnable, controlsDelay);
    }

    /**
     * Plays the current video once the surface exists: with a saved position, SHOW_RESUME1 "1"
     * resumes, "2" starts over and anything else asks.
     */
    void startPlayback() {
        // The saved position is keyed by list index, e.g. "duration3" for the fourth video, and 0
        // or less counts as no saved position.
        int saved = AppPrefs.getIntPref(this, "duration" + currentIndex);
        String resume = AppPrefs.getPref(this, "SHOW_RESUME1");
        if (saved > 0 && resume.equals("1")) {
            // Calls the resume listener directly with no dialog, as if the user had chosen Resume.
            new ResumeSeekDialogListener(this).onClick(null, 0);
        } else if (saved > 0 && !resume.equals("2")) {
            new AlertDialog.Builder(this)
                    .setTitle(videoList.get(currentIndex).title)
                    .setMessage("Resume from " + TimeFormat.format(saved) + "?")
                    .setPositiveButton("Resume", new ResumeSeekDialogListener(this))
                    .setNegativeButton("Start over", new RetryPlaybackDialogListener(this))
                    .setCancelable(false)
                    .show();
        } else {
            // With no saved position, or with resume set to "2", playback starts as if Start over
            // had been chosen.
            new RetryPlaybackDialogListener(this).onClick(null, 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a loaded video has a place to save; previous and next may have moved the index just
        // past the list, so the last played video is the nearest one in it.
        if (prepared) {
            AppPrefs.putIntPref(this, "duration" + currentIndex, mediaPlayer.getCurrentPosition());
        }
        if (group != null) {
            AppPrefs.putStringPref(this, "LAST_GROUP_POSITON1", group);
            // For example, with 5 videos an index of 5 is saved as 4, and an empty list saves 0.
            AppPrefs.putStringPref(this, "LAST_POSITON1", String.valueOf(Math.max(0, Math.min(currentIndex, videoList.size() - 1))));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orientationListener != null) {
            orientationListener.disable();
        }
        // Drops a pending controls run so it does not reach this screen's views after they are
        // gone.
        handler.removeCallbacks(controlsRunnable);
        // The equalizer is released before the player whose audio session it is bound to.
        equalizer.release();
        mediaPlayer.release();
    }

    @Override
    public void run() {
        // Claims the loop for the calling thread; if run starts on another thread, the older loop
        // sees a different thread at its next check and stops.
        progressThread = Thread.currentThread();
        while (!isDestroyed() && progressThread == Thread.currentThread()) {
            new ProgressUpdateRunnable(this).run();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupt ends the loop at once.
                return;
            }
        }
    }

    /** Moves the seek bars, whose listener updates the video info. */
    public void updateProgress() {
        // isPlaying leaves the bars in place while paused or finished, and isDestroyed stops late
        // calls after onDestroy from touching the released player.
        if (!isDestroyed() && mediaPlayer.isPlaying()) {
            primarySeekBar.setProgress(mediaPlayer.getCurrentPosition());
            secondarySeekBar.setProgress(mediaPlayer.getCurrentPosition());
        }
    }

    /** Shows the title and the seek bar's place, which a drag moves before the seek lands. */
    public void updateVideoInfo(int index) {
        titleText.setText(videoList.get(index).title);
        // Reads the seek bar rather than the player, so during a drag the shown time follows the
        // thumb.
        currentTimeText.setText(TimeFormat.format(primarySeekBar.getProgress()) + " / " + TimeFormat.format(mediaPlayer.getDuration()));
    }

    public static void hideControls() {
        // INVISIBLE keeps the controls' layout space, so the video does not resize when they hide.
        topControls.setVisibility(View.INVISIBLE);
        bottomControls.setVisibility(View.INVISIBLE);
    }

    public static void refreshControls() {
        topControls.setVisibility(View.VISIBLE);
        bottomControls.setVisibility(View.VISIBLE);
    }

    void showControls() {
        refreshControls();
        // Removing before posting restarts the delay, so repeated taps never queue more than one
        // run.
        handler.removeCallbacks(controlsRunnable);
        handler.postDelayed(controlsRunnable, controlsDelay);
    }

    /**
     * Locked: the controls hide, the surface ignores touches and only the unlock button shows.
     */
    public void setLocked(boolean lock) {
        findViewById(R.id.unlockButton).setVisibility(lock ? View.VISIBLE : View.GONE);
        if (lock) {
            hideControls();
        } else {
            showControls();
        }
        // A null listener makes the surface ignore touches while locked; unlocking installs a
        // fresh listener.
        videoView.setOnTouchListener(lock ? null : new VideoPlayTouchListener(this));
    }

    /**
     * Codes from OrientationListener: 1 portrait, 2 upside down, 3 landscape, 4 reverse landscape.
     */
    public void applyOrientation(int orientation, int previous) {
        int[] requested = {ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE};
        // The code indexes requested directly, so only 0 to 4 are valid, and 0 requests no
        // particular orientation.
        setRequestedOrientation(requested[orientation]);
    }

    public void onSeekSwipeRight(float distance) {
        seekBy((int) (distance * 100));
    }

    public void onSeekSwipeLeft(float distance) {
        seekBy((int) (-distance * 100));
    }

    /** Moves playback by deltaMs (100 ms a pixel swiped), within the video, and shows the time. */
    void seekBy(int deltaMs) {
        // Clamps to the range 0 to the duration. For example, at 60,000 ms a 25-pixel swipe right
        // adds 2,500 ms to give 62,500, and near the start a left swipe stops at 0.
        int position = Math.max(0, Math.min(mediaPlayer.getCurrentPosition() + deltaMs, mediaPlayer.getDuration()));
        mediaPlayer.seekTo(position);
        primarySeekBar.setProgress(position);
        secondarySeekBar.setProgress(position);
        // Shows the target time as a hint over the video.
        hintLayout.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.VISIBLE);
        hintText.setText(TimeFormat.format(position));
    }

    public void onBrightnessSwipeUp(float distance) {
        changeBrightness((int) distance);
    }

    public void onBrightnessSwipeDown(float distance) {
        changeBrightness(-(int) distance);
    }

    /** Moves the screen brightness (0 to 255) by one level a pixel swiped. */
    void changeBrightness(int delta) {
        // Uses 128 when the system value cannot be read; for example, at 200 an 80-pixel swipe up
        // gives 280, which is clamped to 255.
        int level = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) + delta;
        level = Math.max(0, Math.min(level, 255));
        // Writing the system value needs the write-settings grant. The window attribute below also
        // sets this window's brightness as a fraction, so 255 becomes 1.0.
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, level);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = level / 255f;
        getWindow().setAttributes(attributes);
        brightnessBar.setProgress(level);
    }

    public void onVolumeSwipeUp(float distance) {
        // One volume step per swipe callback, whatever the distance.
        changeVolume(1);
    }

    public void onVolumeSwipeDown(float distance) {
        changeVolume(-1);
    }

    /** Moves the music stream's volume by steps. */
    void changeVolume(int steps) {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = Math.max(0, Math.min(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + steps, max));
        // Flags of 0 omit FLAG_SHOW_UI, so no system volume panel appears.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        volumeBar.setMax(max);
        volumeBar.setProgress(volume);
    }

    public void requestWriteSettingsPermission() {
        // Built once and reused, and shown only when it isn't already showing, so repeated calls
        // don't stack dialogs.
        if (writeSettingsDialog == null) {
            writeSettingsDialog = new AlertDialog.Builder(this)
                    .setMessage("Allow this app to modify system settings, so that swipes can set the brightness.")
                    .setPositiveButton("Allow", new VideoPlayWriteSettingsListener(this))
                    .setNegativeButton("Not now", null)
                    .create();
        }
        if (!writeSettingsDialog.isShowing()) {
            writeSettingsDialog.show();
        }
    }

    /** A player error: retry this video, go to the next, or cancel (which also goes on). */
    public void onPlaybackError() {
        new AlertDialog.Builder(this)
                .setTitle(videoList.get(currentIndex).title)
                .setMessage("This video can't be played.")
                .setPositiveButton("Retry", new RetryPlaybackDialogListener(this))
                .setNegativeButton("Next", new NextVideoDialogListener(this))
                .setOnCancelListener(new NextVideoCancelListener(this))
                .show();
    }

    /** A video that can't be opened: closing the dialog closes the player. */
    public void showPlayError() {
        new AlertDialog.Builder(this)
                .setMessage("This video can't play")
                .setPositiveButton("OK", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(new VideoPlayCancelListener(this))
                .show();
    }
}
