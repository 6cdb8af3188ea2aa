/*
 * Installs the press-to-shrink TouchEffect on a view, replacing any earlier touch listener.
 */
package utils;

import android.view.View;

public final class ViewEffects {
    public static void apply(View view) {
        view.setOnTouchListener(new TouchEffect(view));
    }
}
