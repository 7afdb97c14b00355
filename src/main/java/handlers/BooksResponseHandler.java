/*
 * Receives a subject's book list from the server, caches its text under the static
 * BooksActivity.subjectId, and hands the parsed books to the activity's showBooks.
 */
package handlers;

import com.dravaro.a8thsolutions.activities.BooksActivity;
import com.dravaro.a8thsolutions.model.BookModel;
import com.dravaro.a8thsolutions.utility.ContentCache;

import java.util.ArrayList;

/**
 * A subject's books from the server: stored under the subject's id, then shown.
 */
public final class BooksResponseHandler extends ListResponseHandler<BookModel> {
    public final BooksActivity activity;

    public BooksResponseHandler(final BooksActivity activity) {
        super(activity.loadingIndicator, BookModel::new);
        this.activity = activity;
    }

    @Override
    protected final void store(String response) {
        // The base handler calls this only after the response parsed, so getCachedBooks with the
        // same subject id can read this text back.
        ContentCache.store(activity, ContentCache.BOOKS, BooksActivity.subjectId, response);
    }

    @Override
    protected final void show(ArrayList<BookModel> list) {
        activity.showBooks(list);
    }
}
