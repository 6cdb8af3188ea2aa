/*
 * Runnable that the home screen runs in one of two modes. Mode 0 fills the popular and trend
 * sections: each list is shown from stored URLs when some exist and no refresh is due, otherwise
 * it is fetched as 50 children through a limited copy of the fragment's query. Each fetch
 * registers a listener that counts arrivals, shows the list and stores it for later opens. Mode 1
 * only toggles the fragment's refreshing state off and then on.
 */
package app.ui;

import android.util.Log;

import config.Constants;
import core.ChildRegistration;
import core.DataPath;
import core.Repository;
import database.ChildListener;
import database.DataQuery;
import query.QueryOptions;
import query.QuerySpecification;

import java.util.ArrayList;
import java.util.Objects;

public final class HomeLoader implements Runnable {
    public final HomeFragment fragment;
    public final int mode;

    public HomeLoader(HomeFragment fragment, int mode){
       this.mode = mode;
       this.fragment = fragment;
    }
         @Override
        public final void run() {
       switch (mode){
           //popular and trend loader
           case 0:
               // Loading is set false and then true, so the fragment always ends this step in the
               // loading state.
               fragment.setLoading(false);
               fragment.setLoading(true);
               // Passed to the listener, which logs the time from here until the 50th URL arrives.
               long startTime = System.currentTimeMillis();
               //try to get popular urls from preferences
               ArrayList<String> urls = fragment.loadUrls("top198Urls_1");
               //check if any urls are stored in preferences and no refresh is due
               if (urls.size() >= 1 && fragment.openCount % Constants.REFRESH_INTERVAL != 0) {
                   // Reached only with a non-empty stored list and an openCount that is not a
                   // multiple of REFRESH_INTERVAL; openCount 0 is a multiple, so that open always
                   // goes to the server.
                   Log.i("HomeFragmentTAG", "getPopularData: form preferences");
                   new PopularUrlSaver(fragment, urls).start();
               } else {
                   Log.i("HomeFragmentTAG", "getPopularData: from server");
                   //populate a list with latest urls from the server
                   final ArrayList<String> newUrls = new ArrayList<String>();
                   // A one-element array, so the listener can increment a count that is shared
                   // with this method.
                   final int[] counter = {0};
                   DataQuery query = fragment.query;
                   // Throws a NullPointerException here if the fragment has no query yet.
                   Objects.requireNonNull(query);
                   // The limit is applied below, so a query that already has a limit is rejected
                   // instead of being limited twice.
                   if (query.params.hasLimit()) {
                       throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
                   }
                   Repository repo = query.repo;
                   DataPath path = query.path;
                   QueryOptions options = query.params.copy();
                   // Asks for 50 children in direction 2; the listener counts up to the same 50.
                   options.limit = 50;
                   options.direction = 2;
                   boolean orderSet = query.orderSet;

                   //get 50 wallpaper urls from server and add to newUrls
                   DataQuery limited = new DataQuery(repo, path, options, orderSet);
                   ChildListener listener = new PopularUrlListener(fragment, counter, newUrls, 50, startTime);
                   QuerySpecification spec = limited.getSpec();
                   // Registering the listener against the limited query's spec is what starts the
                   // fetch; results arrive through its callbacks.
                   limited.addRegistration(new ChildRegistration(repo, listener, spec));

               }
               // Separate timer, so the trend log measures only its own fetch.
               long startTime2 = System.currentTimeMillis();
               //try to get trend urls from preferences
               ArrayList<String> urls2 = fragment.loadUrls("trendTop50_1");
               //check if any trend urls are stored in preferences and no refresh is due
               if (urls2.size() >= 1 && fragment.openCount % Constants.REFRESH_INTERVAL != 0) {
                   Log.i("HomeFragmentTAG", "getTrend: form preferences");
                   new TrendUrlSaver(fragment, urls2).start();
               } else {
                   Log.i("HomeFragmentTAG", "getTrend: from server");
                   //populate a list with latest trend urls from the server
                   final ArrayList<String> newUrls = new ArrayList<String>();
                   // Kept separate from the popular counter, so each listener reaches 50 on its
                   // own.
                   final int[] counter2 = {0};
                   DataQuery query2 = fragment.query;
                   Objects.requireNonNull(query2);
                   if (query2.params.hasLimit()) {
                       throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
                   }
                   Repository repo2 = query2.repo;
                   DataPath path2 = query2.path;
                   QueryOptions options2 = query2.params.copy();
                   options2.limit = 50;
                   // Same limit as the popular fetch but direction 1 instead of 2.
                   options2.direction = 1;
                   boolean orderSet2 = query2.orderSet;

                   //get 50 trend wallpaper urls from server and add to newUrls
                   DataQuery limited2 = new DataQuery(repo2, path2, options2, orderSet2);
                   ChildListener listener = new TrendUrlListener(fragment, counter2, newUrls, 50, startTime2);
                   QuerySpecification spec2 = limited2.getSpec();
                   limited2.addRegistration(new ChildRegistration(repo2, listener, spec2));

               }
               break;
           case 1:
        // Mode 1 only toggles the refreshing flag off and then on and loads nothing itself.
        fragment.setRefreshing(false);
        fragment.setRefreshing(true);

       }
        }
}
