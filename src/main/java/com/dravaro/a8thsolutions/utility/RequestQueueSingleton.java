/*
 * Holds one Volley request queue for the whole process, created on the first getInstance call;
 * every later call returns that same object, whatever context it passes, and requests reach the
 * queue through addToRequestQueue.
 */
package com.dravaro.a8thsolutions.utility;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue.
 */
public final class RequestQueueSingleton {
    private static RequestQueueSingleton instance;
    public final RequestQueue queue;

    private RequestQueueSingleton(final Context context) {
        // The queue outlives any one screen, so it is built from the application context rather
        // than the caller's activity.
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized RequestQueueSingleton getInstance(final Context context) {
        if (instance == null) {
            instance = new RequestQueueSingleton(context);
        }
        return instance;
    }

    public final void addToRequestQueue(final Request request) {
        queue.add(request);
    }
}
