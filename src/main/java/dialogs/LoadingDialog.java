package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dreamx.pubg_xyz_wallpapers.R;

/**
 * A spinner with a message, kept until the work behind it cancels it.
 */
public class LoadingDialog extends Dialog {
    public final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        message = findViewById(R.id.message);
    }
}
