package utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shrinks the view a little while it is pressed. It never consumes the touch, so clicks still
 * arrive.
 */
public class TouchEffect implements View.OnTouchListener {
    public final View view;

    public TouchEffect(View view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.animate().scaleX(1f).scaleY(1f).setDuration(100);
        }
        return false;
    }
}
