/*
 * A surface view that, once setVideoSize is called, both sets its drawing buffer to the given
 * video size and measures itself at that size.
 */
package tools.videoplayforiphone.com.widgets1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The player's surface; setVideoSize fixes the surface to a size and lays the view out at it.
 */
public class VideoSurfaceView extends SurfaceView {
    private int videoWidth, videoHeight;

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        getHolder().setFixedSize(width, height);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until both sizes are positive, including the unset zero defaults, measuring falls back
        // to SurfaceView and the parent's specs. For example, after setVideoSize(1280, 720) the
        // view measures exactly 1280x720 whatever specs arrive.
        if (videoWidth > 0 && videoHeight > 0) {
            setMeasuredDimension(videoWidth, videoHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
