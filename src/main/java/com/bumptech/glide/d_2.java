package com.bumptech.glide;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue.
 */
public final class d_2 {
    private static d_2 instance;
    public final RequestQueue queue;

    private d_2(final Context context) {
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized d_2 H(final Context context) {
        if (instance == null) {
            instance = new d_2(context);
        }
        return instance;
    }

    public final void a(final Request request) {
        queue.add(request);
    }
}
