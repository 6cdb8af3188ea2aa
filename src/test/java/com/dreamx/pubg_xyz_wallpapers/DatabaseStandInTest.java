/*
 * Robolectric tests of the database client the home screen reads from, and of the connection
 * manager's handling of token fetches. openHome builds MainActivity, waits for the trend list's
 * adapter and returns the HomeFragment in the container, whose loadUrls reads a stored list by
 * key. The tests check that a download changes the order of the next query, that a base query with
 * a limit is refused, that a priority write under a dotted key is refused, and that only the
 * latest failed token fetch leads to reconnecting, read back through ConnectionManager's log
 * lines.
 */
package com.dreamx.pubg_xyz_wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.PriorityListener;
import app.ui.HomeFragment;
import app.ui.HomeLoader;

import com.google.android.gms.tasks.TaskCompletionSource;

import config.Constants;
import connection.ConnectionManager;
import core.ValueRegistration;
import database.Database;
import database.DatabaseException;
import database.DatabaseReference;
import database.SingleValueListener;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import support.Host;
import utils.ImageLists;

@RunWith(RobolectricTestRunner.class)
public class DatabaseStandInTest {
    @Before
    public void start() throws Exception {
        Host.start();
    }

    /**
     * An adapter on the trend list means the first load has finished, so loadUrls sees the stored
     * lists.
     */
    HomeFragment openHome() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView trend = activity.findViewById(R.id.trendList);
        Host.idleUntil(() -> trend.getAdapter() != null);
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void aDownloadRaisesPopularityThatTheNextQueryOrdersBy() throws Exception {
        // Before any download, w33 heads the trend list.
        assertEquals("http://localhost:8089/w33.png", openHome().loadUrls("trendTop50_1").get(0));
        // w33 has the lowest priority, 0; w05 has 1 and a lower key
        ImageLists.images = new ArrayList<>(Arrays.asList("http://localhost:8089/w33.png"));
        ImageLists.previews = new ArrayList<>(ImageLists.images);
        // The viewer shows the only image in the lists, w33.
        FinalImageActivity viewer = Robolectric.buildActivity(FinalImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FinalImageActivity.class)).setup().get();
        // The download changes w33's priority; idling the main looper runs the write it queued.
        viewer.findViewById(R.id.download).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // An openCount of 5 makes the next home open query the database again instead of reusing
        // the lists stored in preferences.
        PreferenceManager.getDefaultSharedPreferences(viewer).edit().putInt("openCount", 5).apply();
        ArrayList<String> trend = openHome().loadUrls("trendTop50_1");
        // Sorting is by ascending priority with key breaking ties, so once w33 is no longer at 0,
        // w05 comes ahead of it.
        assertEquals(Arrays.asList("http://localhost:8089/w05.png", "http://localhost:8089/w33.png"), trend.subList(0, 2));
    }

    @Test
    public void aBaseQueryWithALimitIsRefused() throws Exception {
        HomeFragment home = openHome();
        // With openCount at REFRESH_INTERVAL, the loader queries the database rather than
        // preferences.
        home.openCount = Constants.REFRESH_INTERVAL;
        home.query.params.limit = 10;
        // run is called directly on the test thread, so its IllegalArgumentException reaches
        // assertThrows.
        assertThrows(IllegalArgumentException.class, new HomeLoader(home, 0)::run);
    }

    @Test
    public void aPriorityWriteUnderADotKeyIsRefused() {
        DatabaseReference reference = Database.getInstance().getReference(".info");
        // Registers a value listener on ".info" whose PriorityListener writes a priority once the
        // value arrives.
        reference.addEventRegistration(new ValueRegistration(reference.repo, new SingleValueListener(reference, new PriorityListener(null, reference)), reference.getSpec()));
        // The write runs when the main looper is idled, so the refusal surfaces from idle.
        DatabaseException error = assertThrows(DatabaseException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals("Invalid write location: /.info", error.getMessage());
    }

    @Test
    public void onlyTheLatestTokenAttemptsFailureReconnects() {
        // A fresh manager, so state and log lines come only from this test's two calls.
        ConnectionManager manager = new ConnectionManager();
        TaskCompletionSource<String> stale = new TaskCompletionSource<>();
        TaskCompletionSource<String> latest = new TaskCompletionSource<>();
        // Two fetches start in turn; the second one is the latest attempt.
        manager.getToken(stale.getTask());
        manager.getToken(latest.getTask());
        // The older fetch fails first: it is logged as ignored and the state stays GettingToken.
        stale.setException(new Exception("stale"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConnectionManager.State.GettingToken, manager.state);
        // Only the failure of the latest fetch is logged as an error and moves the manager to
        // Connecting.
        latest.setException(new Exception("latest"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConnectionManager.State.Connecting, manager.state);
        assertEquals(Arrays.asList("Ignoring getToken error, because this was not the latest attempt.",
                "Error fetching token: java.lang.Exception: latest"), messages());
    }

    /**
     * Returns the ConnectionManager log messages in the order they were logged.
     */
    static ArrayList<String> messages() {
        ArrayList<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ConnectionManager")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
