/*
 * Receives a book's chapter list from the server, caches its text under the activity's bookId
 * field, and hands the parsed chapters to the activity's showChapters.
 */
package handlers;

import com.dravaro.a8thsolutions.activities.ChaptersActivity;
import com.dravaro.a8thsolutions.model.ChapterModel;
import com.dravaro.a8thsolutions.utility.ContentCache;

import java.util.ArrayList;

/**
 * A book's chapters from the server: stored under the book's id, then shown.
 */
public final class ChaptersResponseHandler extends ListResponseHandler<ChapterModel> {
    public final ChaptersActivity activity;

    public ChaptersResponseHandler(final ChaptersActivity activity) {
        super(activity.loadingIndicator, ChapterModel::new);
        this.activity = activity;
    }

    @Override
    protected final void store(String response) {
        // The base handler calls this only after the response parsed, so a later getCachedChapters
        // with the same book id can read this text back.
        ContentCache.store(activity, ContentCache.CHAPTERS, activity.bookId, response);
    }

    @Override
    protected final void show(ArrayList<ChapterModel> list) {
        activity.showChapters(list);
    }
}
