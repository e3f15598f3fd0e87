/*
 * Keeps move gestures with the RecyclerView. On each move it asks the parent not to intercept
 * touches, and it returns false so the list still handles every event itself.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    final MainActivity1 activity;

    RecyclerTouchListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // The request passes up through each ancestor ViewGroup, so an enclosing scrolling
            // view stops taking the gesture.
            rv.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }


    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
