package com.dravaro.a8thsolutions.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A book of a subject: its id, title and cover URL, from the content server's JSON.
 */
public final class BookModel {
    private final String id;
    private final String book;
    private final String cover;

    public BookModel(JSONObject object) throws JSONException {
        id = object.getString("id");
        book = object.getString("book");
        cover = object.getString("cover");
    }

    public String getId() {
        return id;
    }

    public String getBook() {
        return book;
    }

    public String getCover() {
        return cover;
    }
}
