/*
 * Holds a chapter row's chapter and unit text views, which ChapterAdapter fills after inflating
 * the row.
 */
package app.browse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChapterViewHolder extends RecyclerView.ViewHolder {
    public TextView chapter;
    public TextView unit;

    public ChapterViewHolder(final View view) {
        super(view);
    }
}
