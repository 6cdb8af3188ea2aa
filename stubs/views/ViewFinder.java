package views;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the view-binding helper: finds a view by id below the root's children. */
public final class ViewFinder {
    public static View findChildViewById(View rootView, int id) {
        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View view = group.getChildAt(i).findViewById(id);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }
}
