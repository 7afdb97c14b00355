/*
 * Shows a list of AppModel entries in a RecyclerView, each row with the entry's name and an icon
 * loaded through Glide. Tapping a row passes control to ItemClickListener with type 0, which opens
 * that entry's link.
 */
package app.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dravaro.a8thsolutions.R;
import com.dravaro.a8thsolutions.model.AppModel;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class AppAdapter extends RecyclerView.Adapter {
    /**
     * Used for Glide loads here and by ItemClickListener to start the link intent, so it must be
     * set before rows are bound.
     */
    public Context context;
    public List apps;

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((AppViewHolder) holder).title.setText(((AppModel) this.apps.get(position)).getName());
        Glide.with(this.context).load(((AppModel) this.apps.get(position)).getIcon()).into(((AppViewHolder) holder).icon);
        // The position is fixed when the row is bound, and the listener reads the entry at that
        // index when it is tapped.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_app, parent, false);
        final AppViewHolder holder = new AppViewHolder(view);
        holder.icon = view.findViewById(R.id.icon);
        holder.title = view.findViewById(R.id.title);
        return holder;
    }
}
