package handlers;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.Map;

/**
 * Posts one value to the content server as a form field whose name the type chooses: 0 a
 * subject's books, 1 a book's chapters, 2 a section's subjects.
 */
public final class ContentRequest extends StringRequest {
    private static final String[] FIELDS = {"subject_id", "book_id", "section"};

    public final String value;
    public final int type;

    public ContentRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                          String value, int type) {
        super(Method.POST, url, listener, errorListener);
        this.value = value;
        this.type = type;
    }

    @Override
    protected Map<String, String> getParams() {
        return Collections.singletonMap(FIELDS[type], value);
    }
}
