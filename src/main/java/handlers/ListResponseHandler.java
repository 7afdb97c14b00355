package handlers;

import com.dravaro.a8thsolutions.utility.LoadingIndicator;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravaro.a8thsolutions.utility.ContentCache;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * The listener and error listener of one list request: a response is parsed, stored and shown; an
 * error, or a response that doesn't parse, hides the loading indicator and leaves the retry button.
 */
public abstract class ListResponseHandler<T> implements Response.Listener<String>, Response.ErrorListener {
    public final LoadingIndicator loadingIndicator;
    public final ContentCache.Parser<T> parser;

    protected ListResponseHandler(final LoadingIndicator loadingIndicator, final ContentCache.Parser<T> parser) {
        this.loadingIndicator = loadingIndicator;
        this.parser = parser;
    }

    /** Keeps the response for the screen's next open. */
    protected abstract void store(String response);

    protected abstract void show(ArrayList<T> list);

    @Override
    public final void onResponse(String response) {
        try {
            ArrayList<T> list = ContentCache.parse(response, parser);
            store(response);
            show(list);
        } catch (JSONException e) {
            onErrorResponse(new VolleyError(e));
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        loadingIndicator.hide();
    }
}
