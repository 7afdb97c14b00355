/*
 * Holds the icon and title views of one app row; AppAdapter fills both fields right after creating
 * it.
 */
package app.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;

    public AppViewHolder(final View view) {
        super(view);
    }
}
