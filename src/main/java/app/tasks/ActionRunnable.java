/*
 * Bundles six unrelated follow-up actions into one Runnable. Each constructor fixes kind and
 * stores the receiver in target and its payload in argument, and run switches on kind and casts
 * both back. Kind 0 has the media scanner index a saved file, kind 1 finishes applying a wallpaper
 * and may prompt for a rating, kind 2 fills the first horizontal list in HomeFragment, kind 3
 * hands a provider to an OptionalProvider, kind 4 passes an event to a handler held as a map key,
 * and kind 5 forwards a message id. GallerySaveThread posts kind 0 to the UI thread with
 * runOnUiThread.
 */
package app.tasks;

import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.rating.RatingDialog;
import app.ui.HomeFragment;
import adapters.PopularAdapter;

import com.dreamx.pubg_xyz_wallpapers.FinalImageActivity;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import components.OptionalProvider;

import dialogs.LoadingDialog;
import messaging.MessageIdCallback;

import java.util.ArrayList;
import java.util.Map;

/**
 * Runnable that performs one of several small actions, chosen by {@code kind}.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run. The casts there hold only because each constructor pairs one kind
     * with its matching target and argument types, so a new constructor needs its own unused kind
     * and case.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(HomeFragment fragment, ArrayList items) {
        this.kind = 2;
        this.target = fragment;
        this.argument = items;
    }

    public ActionRunnable(FinalImageActivity.ApplyTask task, LoadingDialog dialog) {
        this.kind = 1;
        this.target = task;
        this.argument = dialog;
    }

    public ActionRunnable(GallerySaveThread thread, String path) {
        this.kind = 0;
        this.target = thread;
        this.argument = path;
    }

    public ActionRunnable(OptionalProvider holder, Provider provider) {
        this.kind = 3;
        this.target = holder;
        this.argument = provider;
    }

    public ActionRunnable(Map.Entry<?, ?> listenerEntry, Event event) {
        this.kind = 4;
        this.target = listenerEntry;
        this.argument = event;
    }

    public ActionRunnable(MessageIdCallback callback, String messageId) {
        this.kind = 5;
        this.target = callback;
        this.argument = messageId;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                GallerySaveThread thread = (GallerySaveThread) target;
                String path = (String) argument;
                // Null MIME types let the scanner infer the type from the file extension, and
                // ScanCompletedLogger receives the completion callback.
                MediaScannerConnection.scanFile(thread.activity.context, new String[]{path}, null, ScanCompletedLogger.INSTANCE);
                break;
            }
            case 1: {
                FinalImageActivity.ApplyTask task = (FinalImageActivity.ApplyTask) target;
                LoadingDialog dialog = (LoadingDialog) argument;
                dialog.cancel();
                Toast.makeText(task.activity.context, "Wallpaper applied!", Toast.LENGTH_SHORT).show();
                if (!task.activity.isRated) {
                    // Applications are counted only while the user has not rated, and the
                    // pre-increment value is both stored and tested. With a stored 3, the code
                    // writes 4, and 4 % 2 == 0 opens the dialog, so every second application
                    // prompts.
                    int count = task.activity.prefs.getInt("noOfWallpapersApplied", 0);
                    task.activity.prefs.edit().putInt("noOfWallpapersApplied", ++count).apply();
                    if (count % 2 == 0) {
                        RatingDialog ratingDialog = new RatingDialog(task.activity.context);
                        // Marks the dialog as opened automatically; it is still not shown when its
                        // own prefs record isAlreadyRated.
                        ratingDialog.openedByUser = false;
                        if (!ratingDialog.prefs.getBoolean("isAlreadyRated", false)) {
                            ratingDialog.show();
                        }
                    }
                }
                break;
            }
            case 2: {
                HomeFragment fragment = (HomeFragment) target;
                ArrayList items = (ArrayList) argument;
                // Sets a horizontal layout, hides the spinner and then attaches the adapter.
                // ResultRunnable kind 1 does the same for the second list.
                PopularAdapter adapter = new PopularAdapter(fragment.context, items);
                ((RecyclerView) fragment.binding.recyclerView).setLayoutManager(new LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false));
                fragment.binding.progressBar.setVisibility(View.INVISIBLE);
                ((RecyclerView) fragment.binding.recyclerView).setAdapter(adapter);
                break;
            }
            case 3: {
                OptionalProvider holder = (OptionalProvider) target;
                Provider provider = (Provider) argument;
                // A second provide() throws here, because holder.delegate no longer equals
                // EMPTY_PROVIDER after the first one.
                if (holder.delegate != OptionalProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                // The handler is taken and cleared and the delegate is set under the holder's
                // lock, but handle runs after the lock is released, so the callback does not hold
                // it.
                Deferred.DeferredHandler deferred;
                synchronized (holder) {
                    deferred = holder.handler;
                    holder.handler = null;
                    holder.delegate = provider;
                }
                deferred.handle(provider);
                break;
            }
            case 4: {
                Map.Entry entry = (Map.Entry) target;
                Event event = (Event) argument;
                ((EventHandler) entry.getKey()).handle(event);
                break;
            }
            case 5: {
                MessageIdCallback callback = (MessageIdCallback) target;
                // Calls onMessageId, whereas ResultRunnable kind 4 calls onSuccess on the same
                // callback type.
                callback.onMessageId((String) argument);
                break;
            }
        }
    }
}
