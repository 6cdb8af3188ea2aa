/*
 * Thread that shows a trend-URL list already in hand, used when stored URLs are reused instead of
 * fetched.
 */
package app.ui;

import java.util.ArrayList;

public class TrendUrlSaver extends Thread {
    public final HomeFragment home;
    public final ArrayList urls;

    public TrendUrlSaver(HomeFragment home, ArrayList urls) {
        super();
        this.home = home;
        this.urls = urls;
    }

    @Override
    public void run() {
        // Displays the list as given, without the prepareUrls step the fetch path uses.
        HomeFragment.showTrend(home, urls);
    }
}
