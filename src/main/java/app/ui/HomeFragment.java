/*
 * Builds the home screen, which has a grid and a horizontal row of categories read from a raw JSON
 * resource, plus a popular list and a trend list filled by HomeLoader runs. onAttach must come
 * first because onCreateView reads the preferences and context it stores. onCreateView then binds
 * the views, fills the categories, bumps the stored open count, opens the "Urls" database
 * reference and queues two loader runs. The remaining methods are helpers for list loading:
 * progress and refresh state, comma-joined url lists in preferences, key-to-url decoding, and
 * posting the finished lists onto the main thread.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.CategoryAdapter;
import adapters.CategoryTypeAdapter;
import app.tasks.ActionRunnable;
import app.tasks.ResultRunnable;

import com.dreamx.pubg_xyz_wallpapers.R;

import database.Database;
import database.DataQuery;
import models.Category;
import models.WallpaperItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

/**
 * The home screen: the popular and trend lists (HomeLoader), the categories and the further
 * categories (res/raw/categories).
 */
public class HomeFragment extends Fragment {
    public Context context;
    public Binding binding;
    public SharedPreferences prefs;
    public DataQuery query;
    /**
     * How often the home screen was opened before this time, counted in preferences.
     */
    public int openCount;

    /**
     * Views looked up in onCreateView: recyclerView and progressBar belong to the popular list,
     * and the second pair belongs to the trend list.
     */
    public static class Binding {
        public SwipeRefreshLayout refresh;
        public View recyclerView;
        public View progressBar;
        public View secondRecyclerView;
        public View secondProgressBar;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Set here because onCreateView reads prefs, and onAttach runs before it.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        binding = new Binding();
        binding.refresh = view.findViewById(R.id.refresh);
        binding.recyclerView = view.findViewById(R.id.popularList);
        binding.progressBar = view.findViewById(R.id.popularProgress);
        binding.secondRecyclerView = view.findViewById(R.id.trendList);
        binding.secondProgressBar = view.findViewById(R.id.trendProgress);
        showCategories(view.findViewById(R.id.categoryList), view.findViewById(R.id.moreCategoryList));
        // The count is read before count+1 is stored, so openCount is 0 on the very first open; a
        // stored 4 gives openCount 4 and stores 5.
        openCount = prefs.getInt("openCount", 0);
        prefs.edit().putInt("openCount", openCount + 1).apply();
        query = Database.getInstance().getReference("Urls");
        // Pull-to-refresh runs loader 0 directly on the main thread.
        binding.refresh.setOnRefreshListener(() -> new HomeLoader(this, 0).run());
        // Posting defers both loaders until the refresh layout's message queue reaches them;
        // loader 1 is queued ahead of loader 0.
        binding.refresh.post(new HomeLoader(this, 1));
        binding.refresh.post(new HomeLoader(this, 0));
        return view;
    }

    /**
     * Fills both category adapters from one data file, each category's image lists beside it.
     */
    public void showCategories(RecyclerView categoryList, RecyclerView moreCategoryList) {
        ArrayList<Category> categories = new ArrayList<>();
        ArrayList<Category> moreCategories = new ArrayList<>();
        CategoryAdapter adapter = new CategoryAdapter(context, categories);
        CategoryTypeAdapter moreAdapter = new CategoryTypeAdapter(context, moreCategories);
        try {
            // The "\A" delimiter makes the whole resource one Scanner token; an empty resource
            // makes next() throw.
            JSONArray array = new JSONArray(new Scanner(getResources().openRawResource(R.raw.categories)).useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject category = array.getJSONObject(i);
                JSONArray images = category.getJSONArray("images");
                ArrayList<String> urls = new ArrayList<>();
                for (int j = 0; j < images.length(); j++) {
                    urls.add(images.getString(j));
                }
                // Each branch adds to a category list and the matching adapter's nameLists and
                // urlLists together, so one index addresses all three. nameLists gets the urls
                // list itself, and urlLists gets a separate copy. An entry with an empty images
                // array throws at urls.get(0).
                boolean more = category.getBoolean("more");
                (more ? moreCategories : categories).add(new Category(category.getString("name"), urls.get(0)));
                (more ? moreAdapter.nameLists : adapter.nameLists).add(urls);
                (more ? moreAdapter.urlLists : adapter.urlLists).add(new ArrayList<>(urls));
            }
        } catch (JSONException e) {
            // Malformed JSON, or a missing name, more or images field, fails view creation here.
            throw new IllegalStateException(e);
        }
        // Main categories sit in a two-column grid; the further categories sit in one horizontal
        // row.
        categoryList.setLayoutManager(new GridLayoutManager(context, 2));
        categoryList.setAdapter(adapter);
        moreCategoryList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        moreCategoryList.setAdapter(moreAdapter);
    }

    public void setLoading(boolean loading) {
        // INVISIBLE rather than GONE, so hidden bars keep their space.
        int visibility = loading ? View.VISIBLE : View.INVISIBLE;
        binding.progressBar.setVisibility(visibility);
        binding.secondProgressBar.setVisibility(visibility);
    }

    public void setRefreshing(boolean refreshing) {
        binding.refresh.setRefreshing(refreshing);
    }

    /**
     * Ends the refreshing state once both lists are shown.
     */
    public void onListShown() {
        // Refreshing ends only when neither bar is VISIBLE; with popular shown but the trend bar
        // still visible, the spinner keeps going.
        if (binding.progressBar.getVisibility() != View.VISIBLE && binding.secondProgressBar.getVisibility() != View.VISIBLE) {
            setRefreshing(false);
        }
    }

    public ArrayList<String> loadUrls(String key) {
        String urls = prefs.getString(key, "");
        // "".split(",") would give [""], so an empty or missing value maps to an empty list. Split
        // drops trailing empty elements, and a url containing a comma would come back as two
        // entries.
        return urls.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(urls.split(",")));
    }

    public void saveUrls(ArrayList<String> urls, String key) {
        // Stored in the comma-joined form that loadUrls splits.
        prefs.edit().putString(key, TextUtils.join(",", urls)).apply();
    }

    /**
     * Turns the database keys back into image urls: ":slash:" was "/" and ":dot:" was ".".
     */
    public static ArrayList<String> prepareUrls(HomeFragment home, ArrayList<String> keys) {
        ArrayList<String> urls = new ArrayList<>();
        for (String key : keys) {
            // For example, "img:slash:a:dot:jpg" becomes "img/a.jpg"; the two tokens never
            // overlap, so the replace order does not matter.
            urls.add(key.replace(":slash:", "/").replace(":dot:", "."));
        }
        return urls;
    }

    public static void showPopular(HomeFragment home, ArrayList<String> urls) {
        // Both runnables go on the same queue, so onListShown runs after the list runnable.
        home.binding.refresh.post(new ActionRunnable(home, items(urls)));
        home.binding.refresh.post(home::onListShown);
    }

    public static void showTrend(HomeFragment home, ArrayList<String> urls) {
        home.binding.refresh.post(new ResultRunnable(home, items(urls)));
        home.binding.refresh.post(home::onListShown);
    }

    static ArrayList<WallpaperItem> items(ArrayList<String> urls) {
        ArrayList<WallpaperItem> items = new ArrayList<>();
        for (String url : urls) {
            // Home list items use the same url as both image and preview.
            items.add(new WallpaperItem(url, url));
        }
        return items;
    }
}
