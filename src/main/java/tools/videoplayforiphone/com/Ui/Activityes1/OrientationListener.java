/*
 * Turns raw sensor angles into one of four orientation codes stored on the activity. It calls
 * applyOrientation with the new and previous code only when the code actually changes.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.content.Context;
import android.view.OrientationEventListener;

class OrientationListener extends OrientationEventListener {
    final VideoPlayActivity1 activity;

    OrientationListener(VideoPlayActivity1 activity, Context context, int i) {
        super(context, i);
        this.activity = activity;
    }

    public void onOrientationChanged(int i) {
        int currentOrientation = activity.orientation;
        // Maps the sensor angle onto one of four orientation codes (1..4)
        if (i < 315 && i >= 45) {
            if (i >= 315 || i < 225) {
                if (i >= 225 || i < 135) {
                    if (activity.orientation != 4) {
                        activity.orientation = 4;
                    }
                } else if (activity.orientation != 2) {
                    activity.orientation = 2;
                }
            } else if (activity.orientation != 3) {
                activity.orientation = 3;
            }
        } else if (activity.orientation != 1) {
            activity.orientation = 1;
        }
        if (currentOrientation != activity.orientation) {
            activity.applyOrientation(this.activity.orientation, currentOrientation);
        }
    }
}
