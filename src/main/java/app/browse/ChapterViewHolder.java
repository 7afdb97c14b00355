package app.browse;

import android.view.View;
import android.widget.TextView;

import d0.W_2;

/**
 * Holds the chapter and unit text views, which ChapterAdapter sets after inflation.
 */
public final class ChapterViewHolder extends W_2 {
    public TextView chapter;
    public TextView unit;

    public ChapterViewHolder(final View view) {
        super(view);
    }
}
