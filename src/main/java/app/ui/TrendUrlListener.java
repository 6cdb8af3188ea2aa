/*
 * Collects the keys of children delivered by the trend query. Once exactly 50 have arrived, a
 * background thread prepares the list, shows it in the trend section and stores it under the key
 * HomeLoader reads on later opens.
 */
package app.ui;

import android.util.Log;

import database.ChildListener;
import database.DataSnapshot;
import database.ListenerError;

import java.util.ArrayList;

public class TrendUrlListener implements ChildListener {

    /**
     * Array shared with HomeLoader, so the count lives outside this listener.
     */
    public final int[] counter;
    public final ArrayList urls;
    public final long startTime;
    public final HomeFragment home;

    public TrendUrlListener(HomeFragment home, int[] counter, ArrayList urls, int limit, long startTime) {
        this.home = home;
        this.counter = counter;
        this.urls = urls;
        this.startTime = startTime;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        counter[0]++;
        urls.add(snapshot.getKey());
        // Tests for exactly 50, so the work below starts once; with fewer than 50 children it
        // never starts.
        if(counter[0] == 50) {
            Log.i("HomeFragmentTAG", "onDataChange: time taken in getting trend urls: " + (System.currentTimeMillis() - startTime));
            // Preparing, showing and saving run on a new thread, not in the callback.
            Thread thread = new Thread() {

                @Override
                public void run() {
                    ArrayList<String> listModified = HomeFragment.prepareUrls(home, urls);
                    HomeFragment.showTrend(home, listModified);
                    // Stored under the same key HomeLoader checks first on later opens.
                    home.saveUrls(listModified, "trendTop50_1");
                }
            };
            thread.start();
        }
    }

    /**
     * Changes, removals, moves and cancellation are all ignored; only additions count.
     */
    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {

    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {

    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {

    }

    @Override
    public void onCancelled(ListenerError error) {

    }
}
