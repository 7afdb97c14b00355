package com.dravaro.a8thsolutions.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A chapter of a book: its unit, name and PDF URL, from the content server's JSON.
 */
public final class ChapterModel {
    private final String unit;
    private final String chap;
    private final String pdf;

    public ChapterModel(JSONObject object) throws JSONException {
        unit = object.getString("unit");
        chap = object.getString("chap");
        pdf = object.getString("pdf");
    }

    public String getUnit() {
        return unit;
    }

    public String getChap() {
        return chap;
    }

    public String getPdf() {
        return pdf;
    }
}
