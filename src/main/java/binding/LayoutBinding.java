/*
 * An immutable holder for the downloads screen's views: the frame root, the list, an empty-state
 * text view, and the app bar with its toolbar. The constructor sets every field once.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of fragment_downloads.
 */
public final class LayoutBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final AppBarLayout appBar;
    public final MaterialToolbar toolbar;

    public LayoutBinding(FrameLayout root, RecyclerView recyclerView, TextView emptyView, AppBarLayout appBar,
                         MaterialToolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.appBar = appBar;
        this.toolbar = toolbar;
    }
}
