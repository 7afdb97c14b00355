package com.dravaro.a8thsolutions.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A subject of a section: its id, name and picture URL, from the content server's JSON.
 */
public final class SubModel {
    private final String id;
    private final String name;
    private final String image;

    public SubModel(JSONObject object) throws JSONException {
        id = object.getString("id");
        name = object.getString("name");
        image = object.getString("image");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
