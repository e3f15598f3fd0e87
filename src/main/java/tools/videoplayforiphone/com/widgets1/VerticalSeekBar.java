/*
 * A SeekBar turned upright. Drawing and measuring swap width and height, onSizeChanged hands the
 * swapped size to SeekBar, and touch handling maps vertical position to progress with the maximum
 * at the top. The last size seen is kept in fields, so setProgress and refresh can make SeekBar
 * reposition the thumb after each change. The listener is stored here and called directly rather
 * than through SeekBar.
 */
package tools.videoplayforiphone.com.widgets1;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {


    protected OnSeekBarChangeListener seekBarListener;
    protected int width, height, oldWidth, oldHeight;
    Context context;


    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    // Rotate the canvas so the horizontal bar is drawn vertically
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    // Measure with swapped dimensions to match the rotated drawing
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The height gets the bar's length plus 30 pixels of extra room.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth() + 30);
    }

    @Override
    protected synchronized void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passing h and w swapped lets SeekBar lay out the track along the vertical length.
        super.onSizeChanged(h, w, oldh, oldw);
        width = w;
        height = h;
        oldWidth = oldw;
        oldHeight = oldh;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setSelected(true);
                setPressed(true);
                if (seekBarListener != null) {
                    seekBarListener.onStartTrackingTouch(this);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Maps y to progress from the top. With max 100 and height 400, y 100 gives 100 -
                // 25 = 75. A y past the bottom goes negative, and setProgress stores 0.
                int p = getMax() - (int) (getMax() * event.getY() / getHeight());
                setProgress(p);
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                if (seekBarListener != null) {
                    // setProgress has already reported p to the listener, so each move reports it
                    // twice.
                    seekBarListener.onProgressChanged(this, p, true);
                }
                break;

            case MotionEvent.ACTION_UP:
                setSelected(false);
                setPressed(false);
                if (seekBarListener != null) {
                    seekBarListener.onStopTrackingTouch(this);
                }
                break;
        }
        // Every event is consumed, including actions not handled above.
        return true;
    }
    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        seekBarListener = listener;
    }

    // Re-places the thumb for the current progress, as a move does.
    public void refresh() {
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        invalidate();
    }

    @Override
    public synchronized void setProgress(int progress) {
        if (progress >= 0) {
            super.setProgress(progress);
        } else {
            super.setProgress(0);
        }
        // The listener receives the requested value, so a negative request is reported as is
        // although 0 is stored.
        onSizeChanged(width, height, oldWidth, oldHeight);
        try{if(seekBarListener != null)
            seekBarListener.onProgressChanged(this, progress, true);

        }
        catch (NullPointerException e){
            Log.e("SNckjxdSAnc", String.valueOf(e));
        }
        invalidate();
    }
}
