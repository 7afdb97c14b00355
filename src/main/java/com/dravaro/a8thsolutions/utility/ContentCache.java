package com.dravaro.a8thsolutions.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dravaro.a8thsolutions.model.BookModel;
import com.dravaro.a8thsolutions.model.ChapterModel;
import com.dravaro.a8thsolutions.model.SubModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each list that the content server sent, as its JSON text, under its kind and key (a
 * section name, a subject id or a book id), and parses such text into models.
 */
public final class ContentCache {
    public static final String SUBJECTS = "subjects";
    public static final String BOOKS = "books";
    public static final String CHAPTERS = "chapters";

    /** Makes one model from one JSON object of a list. */
    public interface Parser<T> {
        T parse(JSONObject object) throws JSONException;
    }

    /** Parses a JSON array of objects, as the server sends it and the cache keeps it. */
    public static <T> ArrayList<T> parse(String json, Parser<T> parser) throws JSONException {
        JSONArray array = new JSONArray(json);
        ArrayList<T> list = new ArrayList<>();
        for (int index = 0; index < array.length(); index++) {
            list.add(parser.parse(array.getJSONObject(index)));
        }
        return list;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("content_cache", Context.MODE_PRIVATE);
    }

    /** Stores a server response for the getCached call of the same kind and key. */
    public static void store(Context context, String kind, String key, String json) {
        preferences(context).edit().putString(kind + "/" + key, json).apply();
    }

    private static <T> List<T> getCached(Context context, String kind, String key, Parser<T> parser) {
        String json = preferences(context).getString(kind + "/" + key, null);
        try {
            return json == null ? null : parse(json, parser);
        } catch (JSONException e) {
            return null;
        }
    }

    public static List<SubModel> getCachedSubjects(Context context, String key) {
        return getCached(context, SUBJECTS, key, SubModel::new);
    }

    public static List<BookModel> getCachedBooks(Context context, String key) {
        return getCached(context, BOOKS, key, BookModel::new);
    }

    public static List<ChapterModel> getCachedChapters(Context context, String key) {
        return getCached(context, CHAPTERS, key, ChapterModel::new);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
