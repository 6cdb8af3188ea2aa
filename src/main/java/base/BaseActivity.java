/*
 * A base activity that exposes itself as a Context field for subclasses.
 */
package base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public Context context = this;
}
