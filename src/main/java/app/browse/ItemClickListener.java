/*
 * Handles taps on rows of the four list adapters, using the type code to decide how to cast owner
 * and what to open. App rows open a link, and book rows open the chapter list. Chapter and subject
 * rows first record the tapped index on their adapter. They then either show a loaded ad, whose
 * show listener finishes the navigation, or navigate at once when no ad is ready.
 */
package app.browse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravaro.a8thsolutions.R;
import com.dravaro.a8thsolutions.activities.ChaptersActivity;
import com.dravaro.a8thsolutions.model.AppModel;
import com.dravaro.a8thsolutions.model.BookModel;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {

    // 0: app link, 1: book, 2: chapter, anything else: subject
    public final int type;
    /**
     * The adapter that created this listener; its class must match type, or the cast in onClick
     * throws.
     */
    public final Object owner;
    public final int position;

    public ItemClickListener(final Object owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0:
                AppAdapter appAdapter = (AppAdapter) owner;
                // The link string is parsed as a URI and sent as ACTION_VIEW, so the system
                // chooses an app that can handle it.
                Uri uri = Uri.parse(((AppModel) appAdapter.apps.get(position)).getLink());
                final Intent goLink = new Intent(Intent.ACTION_VIEW,uri);
                appAdapter.context.startActivity(goLink);
                break;
            case 1:
                BookAdapter bookAdapter = (BookAdapter) owner;
                Intent intent = new Intent(bookAdapter.context, ChaptersActivity.class);
                intent.putExtra("bookID", ((BookModel) bookAdapter.books.get(position)).getId());
                intent.putExtra("bookName", ((BookModel) bookAdapter.books.get(position)).getBook());
                bookAdapter.context.startActivity(intent);
                break;
            case 2:
                final ChapterAdapter chapterAdapter = (ChapterAdapter) owner;
                // Stored on the adapter first because the show listener opens the chapter later by
                // reading this index, not from this listener.
                chapterAdapter.selectedPosition = position;
                // a loaded ad is shown first; its show listener opens the chapter afterwards
                if(chapterAdapter.adLoaded) {
                    Context context = chapterAdapter.context;
                    UnityAds.show((Activity) context, context.getString(R.string.unity_id), new UnityAdsShowOptions(), chapterAdapter.showListener);
                } else {
                    ChapterAdapter.openPdf(chapterAdapter);
                }
                break;
            // SubjectAdapter passes 3, so subject rows land here; any other unmatched code would
            // also be cast to SubjectAdapter.
            default:
                SubjectAdapter subjectAdapter = (SubjectAdapter) owner;
                subjectAdapter.selectedPosition = position;
                if(subjectAdapter.adLoaded) {
                    Context context = subjectAdapter.context;
                    UnityAds.show((Activity) context, context.getString(R.string.unity_id), new UnityAdsShowOptions(), subjectAdapter.showListener);
                } else {
                    SubjectAdapter.openBooks(subjectAdapter);
                }
        }
    }
}
