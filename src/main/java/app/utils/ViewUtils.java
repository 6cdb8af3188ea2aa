/*
 * Gives a virtual-key haptic tap on the clicked view.
 */
package app.utils;

import android.view.HapticFeedbackConstants;
import android.view.View;

public final class ViewUtils {
    public static void onClicked(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }
}
