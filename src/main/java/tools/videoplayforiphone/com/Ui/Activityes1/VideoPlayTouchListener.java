/*
 * Interprets touches on the player surface as gestures. Each event goes first to the activity's
 * gesture and scale detectors. A down records the start point. A move classifies the step since
 * the last point as a horizontal seek, or as a vertical brightness swipe on the left half or
 * volume swipe on the right half. An up restores full volume, re-enables brightness, volume and
 * tap, and hides every gesture overlay. The activity's gesture flags are shared state: starting
 * one gesture switches the others off until the finger lifts. Every path returns true, so the view
 * keeps receiving the rest of the touch.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.os.Build;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

class VideoPlayTouchListener implements View.OnTouchListener {
    final VideoPlayActivity1 activity;

    VideoPlayTouchListener(VideoPlayActivity1 activity1) {
        this.activity = activity1;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Cleared on every event before the detectors run, so the seek branch below runs only if a
        // detector callback turns seeking back on during this same event.
        this.activity.seekGestureEnabled = false;
        this.activity.gestureDetector.onTouchEvent(event);
        float xpos = event.getX();
        float ypos = event.getY();
        this.activity.scaleGestureDetector.onTouchEvent(event);
        // Starts as vertical; only a move that is at least as wide as it is tall clears it.
        boolean verticalSwipe = true;
        int i;
        // Any other action skips every case and is still consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.activity.lastTouchX = xpos;
                this.activity.lastTouchY = ypos;
                // downX and downY keep the touch's starting point in whole pixels for the tap
                // check on ACTION_UP, while lastTouchX and lastTouchY follow each move.
                this.activity.downX = (int) xpos;
                this.activity.downY = (int) ypos;
                break;
            case MotionEvent.ACTION_UP:
                try {
                    // Full volume is restored here, undoing the mute applied during a seek swipe.
                    VideoPlayActivity1.mediaPlayer.setVolume(1.0f, 1.0f);
                    VideoPlayActivity1 videoplayactivity1 = this.activity;
                    // Brightness, volume and tap gestures are enabled again, so the next touch may
                    // start any of them.
                    videoplayactivity1.brightnessGestureEnabled = true;
                    videoplayactivity1.volumeGestureEnabled = true;
                    videoplayactivity1.seekGestureEnabled = false;
                    videoplayactivity1.tapEnabled = true;
                    videoplayactivity1.gestureInfoView.setVisibility(View.GONE);
                    VideoPlayActivity1.brightnessLayout.setVisibility(View.GONE);
                    VideoPlayActivity1.brightnessBar.setVisibility(View.GONE);
                    VideoPlayActivity1.volumeLayout.setVisibility(View.GONE);
                    VideoPlayActivity1.volumeBar.setVisibility(View.GONE);
                    VideoPlayActivity1.hintLayout.setVisibility(View.GONE);
                    VideoPlayActivity1.hintText.setVisibility(View.GONE);
                    // moved farther than the touch slop since ACTION_DOWN: not a tap
                    if (Math.abs(xpos - this.activity.downX) > this.activity.touchSlop || Math.abs(ypos - this.activity.downY) > this.activity.touchSlop) {
                        videoplayactivity1.isTap = false;
                    }
                    // The last point is reset so the next touch measures its moves from its own
                    // ACTION_DOWN.
                    videoplayactivity1.lastTouchX = 0.0f;
                    videoplayactivity1.lastTouchY = 0.0f;
                    videoplayactivity1.downX = 0;
                    boolean wasTap = videoplayactivity1.isTap;
                    // isTap is set back to true, so the next touch starts out counted as a tap.
                    videoplayactivity1.isTap = true;
                    break;
                } catch (Exception e) {
                    // Any exception while ending the touch closes the player activity.
                    this.activity.finish();
                    break;
                }
            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the previous handled move point, not from the down
                // point, so each move deals only with its own step.
                float distanceX = xpos - this.activity.lastTouchX;
                float distanceY = ypos - this.activity.lastTouchY;
                float absDistanceX = Math.abs(distanceX);
                float absDistanceY = Math.abs(distanceY);
                // decide between a vertical (brightness/volume) and a horizontal (seek) swipe
                if (absDistanceX > this.activity.touchSlop && absDistanceY > this.activity.touchSlop) {
                    if (absDistanceX >= absDistanceY) {
                        verticalSwipe = false;
                    }
                    // i is 1 for a vertical swipe and 0 for a horizontal one.
                    i = verticalSwipe ? 1 : 0;
                } else if (absDistanceX < this.activity.touchSlop && absDistanceY > this.activity.touchSlop) {
                    i = 1;
                } else if (absDistanceX <= this.activity.touchSlop || absDistanceY >= this.activity.touchSlop) {
                    // The last point is not updated on this return, so small moves add up until a
                    // later step passes the slop.
                    return true;
                } else {
                    i = 0;
                }
                if (i == 0) {
                    if (this.activity.seekGestureEnabled) {
                        // If either control bar is showing, the activity refreshes its controls
                        // and both bars are made INVISIBLE, keeping their layout space during the
                        // swipe.
                        if (VideoPlayActivity1.topControls.getVisibility() == View.VISIBLE || VideoPlayActivity1.bottomControls.getVisibility() == View.VISIBLE) {
                            VideoPlayActivity1.refreshControls();
                            VideoPlayActivity1.topControls.setVisibility(View.INVISIBLE);
                            VideoPlayActivity1.bottomControls.setVisibility(View.INVISIBLE);
                        }
                        this.activity.gestureInfoView.setVisibility(View.GONE);
                        VideoPlayActivity1.brightnessLayout.setVisibility(View.GONE);
                        VideoPlayActivity1.brightnessBar.setVisibility(View.GONE);
                        VideoPlayActivity1.volumeLayout.setVisibility(View.GONE);
                        VideoPlayActivity1.volumeBar.setVisibility(View.GONE);
                        VideoPlayActivity1.hintLayout.setVisibility(View.GONE);
                        VideoPlayActivity1.hintText.setVisibility(View.GONE);
                        // All gesture flags, seek and tap included, are turned off for the rest of
                        // this touch; ACTION_UP turns brightness, volume and tap back on.
                        this.activity.brightnessGestureEnabled = false;
                        this.activity.volumeGestureEnabled = false;
                        this.activity.seekGestureEnabled = false;
                        this.activity.tapEnabled = false;
                        // Audio is muted while seeking and set back to full volume on ACTION_UP.
                        VideoPlayActivity1.mediaPlayer.setVolume(0.0f, 0.0f);
                        // A positive distanceX means the finger moved right; the step size in
                        // pixels is passed on.
                        if (distanceX > 0.0f) {
                            this.activity.onSeekSwipeRight(absDistanceX);
                        } else if (distanceX < 0.0f) {
                            this.activity.onSeekSwipeLeft(absDistanceX);
                        }
                    }
                } else if (xpos < ((float) this.activity.screenWidth) / 2.0f && this.activity.brightnessGestureEnabled) {
                    if (VideoPlayActivity1.topControls.getVisibility() == View.VISIBLE || VideoPlayActivity1.bottomControls.getVisibility() == View.VISIBLE) {
                        VideoPlayActivity1.refreshControls();
                        VideoPlayActivity1.topControls.setVisibility(View.INVISIBLE);
                        VideoPlayActivity1.bottomControls.setVisibility(View.INVISIBLE);
                    }
                    this.activity.gestureInfoView.setVisibility(View.GONE);
                    VideoPlayActivity1.brightnessLayout.setVisibility(View.VISIBLE);
                    VideoPlayActivity1.brightnessBar.setVisibility(View.VISIBLE);
                    VideoPlayActivity1.volumeLayout.setVisibility(View.GONE);
                    VideoPlayActivity1.volumeBar.setVisibility(View.GONE);
                    VideoPlayActivity1.hintLayout.setVisibility(View.GONE);
                    VideoPlayActivity1.hintText.setVisibility(View.GONE);
                    // Brightness stays on and volume is switched off, so if this swipe drifts into
                    // the right half, later steps change nothing until the finger lifts.
                    this.activity.brightnessGestureEnabled = true;
                    this.activity.volumeGestureEnabled = false;
                    this.activity.seekGestureEnabled = false;
                    this.activity.tapEnabled = false;
                    // Settings.System.canWrite exists only from API 23; without that access each
                    // move step calls the activity's permission request instead of changing
                    // brightness.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.System.canWrite(this.activity.getApplicationContext())) {
                            this.activity.requestWriteSettingsPermission();
                        } else if (distanceY > 0.0f) {
                            this.activity.onBrightnessSwipeDown(absDistanceY);
                        } else if (distanceY < 0.0f) {
                            this.activity.onBrightnessSwipeUp(absDistanceY);
                        }
                    } else if (distanceY > 0.0f) {
                        this.activity.onBrightnessSwipeDown(absDistanceY);
                    } else if (distanceY < 0.0f) {
                        this.activity.onBrightnessSwipeUp(absDistanceY);
                    }
                } else if (this.activity.volumeGestureEnabled) {
                    if (VideoPlayActivity1.topControls.getVisibility() == View.VISIBLE || VideoPlayActivity1.bottomControls.getVisibility() == View.VISIBLE) {
                        VideoPlayActivity1.refreshControls();
                        VideoPlayActivity1.topControls.setVisibility(View.INVISIBLE);
                        VideoPlayActivity1.bottomControls.setVisibility(View.INVISIBLE);
                    }
                    this.activity.gestureInfoView.setVisibility(View.GONE);
                    VideoPlayActivity1.volumeLayout.setVisibility(View.VISIBLE);
                    VideoPlayActivity1.volumeBar.setVisibility(View.VISIBLE);
                    VideoPlayActivity1.brightnessLayout.setVisibility(View.GONE);
                    VideoPlayActivity1.brightnessBar.setVisibility(View.GONE);
                    VideoPlayActivity1.hintLayout.setVisibility(View.GONE);
                    VideoPlayActivity1.hintText.setVisibility(View.GONE);
                    this.activity.brightnessGestureEnabled = false;
                    // Volume stays on and brightness is switched off, so a volume swipe that
                    // drifts into the left half still reaches this branch and keeps changing
                    // volume.
                    this.activity.volumeGestureEnabled = true;
                    this.activity.seekGestureEnabled = false;
                    this.activity.tapEnabled = false;
                    // A positive distanceY is a downward step, passed on as its size in pixels.
                    if (distanceY > 0.0f) {
                        this.activity.onVolumeSwipeDown(absDistanceY);
                    } else if (distanceY < 0.0f) {
                        this.activity.onVolumeSwipeUp(absDistanceY);
                    }
                }
                // The last point moves after every classified step, even one whose gesture was
                // disabled and changed nothing.
                this.activity.lastTouchX = xpos;
                this.activity.lastTouchY = ypos;
                break;
        }
        return true;
    }
}
