/*
 * Thread that shows a popular-URL list already in hand, used when stored URLs are reused instead
 * of fetched.
 */
package app.ui;

import java.util.ArrayList;

public class PopularUrlSaver extends Thread {
    public final HomeFragment home;
    public final ArrayList urls;

    public PopularUrlSaver(HomeFragment home, ArrayList urls) {
        super();
        this.home = home;
        this.urls = urls;
    }

    @Override
    public void run() {
        // Displays the list as given, without the prepareUrls step the fetch path uses.
        HomeFragment.showPopular(home, urls);
    }
}
