package com.dravaro.a8thsolutions.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Another app: its name, icon URL and store link, from the content server's JSON.
 */
public final class AppModel {
    private final String name;
    private final String icon;
    private final String link;

    public AppModel(JSONObject object) throws JSONException {
        name = object.getString("name");
        icon = object.getString("icon");
        link = object.getString("link");
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
