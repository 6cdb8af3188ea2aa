/*
 * Shows the downloaded wallpaper files as a two-column staggered grid, newest first, or shows an
 * empty-state text when there are none. The view is bound by hand, each required child looked up
 * in turn, and the hosting activity's action bar is set to the fragment's toolbar. The options
 * menu offers a clear action that opens a confirmation dialog. Its delete button hands this
 * fragment to ActionDialogListener, which deletes the files and calls updateDownloads again.
 * onAttach must run before onCreateView, because context and activity are used there.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import adapters.DownloadAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;
import binding.LayoutBinding;

import com.dreamx.pubg_xyz_wallpapers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import config.Constants;
import text.TextHelper;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class DownloadsFragment extends Fragment {

    public LayoutBinding binding;
    public Context context;
    /**
     * Result of the last folder listing; ActionDialogListener reads it before and after deleting.
     */
    public File[] files;
    public DownloadAdapter adapter;
    public Activity activity;
    public static final int DEFAULT_INDEX= 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Requires the host context to be an Activity, otherwise a ClassCastException is thrown
        // here.
        activity = (Activity) context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.downloads_menu, menu);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloads, container, false);
        // id always holds the child being looked up, so if a lookup fails the error below names
        // exactly that view.
        int id = R.id.RVDownloads;
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.TVNoDownloads;
            TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.app_bar_layout;
                AppBarLayout appBarLayout = (AppBarLayout)ViewBindings.findChildViewById(view, id);
                if (appBarLayout != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar)ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        this.binding = new LayoutBinding((FrameLayout)view, recyclerView, textView, appBarLayout, toolbar);
                        ((BaseActivity)activity).setSupportActionBar(binding.toolbar);
                        setHasOptionsMenu(true);
                        // This must run after binding is set, because updateDownloads writes to
                        // the toolbar and lists.
                        updateDownloads();
                        return binding.root;
                    }
                }
            }
        }
        // Reached only when a required child is missing; for example, if the toolbar lookup fails,
        // id is R.id.toolbar and its resource name goes into the message.
        String missingId =view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.clear_downloads_menu) {
            AlertDialog.Builder dialog = new MaterialAlertDialogBuilder(context);
            dialog.setTitle("Are you sure?");
            // The Delete button runs the deletion in ActionDialogListener, which then reloads this
            // list.
            dialog.setPositiveButton("Delete", new ActionDialogListener(this));
            dialog.setNegativeButton("Cancel", NoOpDialogListener.INSTANCE);
            dialog.show();
        }
        // Returns false even when the clear item was handled.
        return false;
    }
    public final void updateDownloads() {
        File path = new File(Constants.DOWNLOADS_PATH);
        // listFiles returns null if the path is not a readable directory; that case goes to the
        // empty branch like an empty folder.
        files = path.listFiles();
        if (files != null && files.length > 0) {
            // Comparing rhs against lhs sorts newest first: with times 100 for lhs and 200 for rhs
            // the result is positive, so the older lhs goes after rhs.
            Arrays.sort(files, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return Long.compare(((File)rhs).lastModified(), ((File)lhs).lastModified());
                }
            });
            String s = TextHelper.append(new StringBuilder(), files.length, " wallpapers");
            binding.toolbar.setSubtitle(s);
            // A new adapter and layout manager are made on each call, so every reload rebinds the
            // whole grid.
            adapter = new DownloadAdapter(context, files);
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            binding.emptyView.setVisibility(View.INVISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
        } else {
            // The subtitle is fixed text here, not built from the count as in the non-empty
            // branch.
            binding.toolbar.setSubtitle("0 wallpaper");
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.INVISIBLE);
        }
    }

}
