package app.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import d0.W_2;

/**
 * Holds the icon and title views, which AppAdapter fills in after inflation.
 */
public final class AppViewHolder extends W_2 {
    public ImageView icon;
    public TextView title;

    public AppViewHolder(final View view) {
        super(view);
    }
}
