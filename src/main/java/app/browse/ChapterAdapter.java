/*
 * Lists chapters with unit and chapter text in a RecyclerView, and puts a Unity Ads interstitial,
 * when one is loaded, before each chapter's PDF opens. The constructor starts the first ad load
 * and ChapterAdLoadListener sets adLoaded. ItemClickListener stores the tapped index in
 * selectedPosition and then either shows the ad or calls openPdf. ChapterAdShowListener calls
 * openPdf after the ad and loads the next one.
 */
package app.browse;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravaro.a8thsolutions.R;
import com.dravaro.a8thsolutions.activities.PdfActivity;
import com.dravaro.a8thsolutions.model.ChapterModel;
import com.unity3d.ads.UnityAds;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ChapterAdapter extends RecyclerView.Adapter {
    public boolean adLoaded = false;
    public final ChapterAdLoadListener loadListener = new ChapterAdLoadListener(this);
    public final ChapterAdShowListener showListener = new ChapterAdShowListener(this);
    public final Context context;
    public final List chapters;
    /**
     * Index of the last tapped chapter. openPdf reads it, so it has to be set before an ad is
     * shown.
     */
    public int selectedPosition;

    public ChapterAdapter(final Context context, final List chapters) {
        this.context = context;
        this.chapters = chapters;
        UnityAds.load(context.getString(R.string.unity_id), loadListener);
    }

    /**
     * Static so the show listener can open the PDF after the ad. The context must be able to start
     * activities, and ItemClickListener also casts it to Activity to show ads.
     */
    public final static void openPdf(ChapterAdapter adapter) {
        final Context context = adapter.context;
        final Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra("pdfUrl", ((ChapterModel) adapter.chapters.get(adapter.selectedPosition)).getPdf());
        intent.putExtra("pdfName", ((ChapterModel) adapter.chapters.get(adapter.selectedPosition)).getChap());
        context.startActivity(intent);
    }

    @Override
    public final int getItemCount() {
        return this.chapters.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((ChapterViewHolder) holder).unit.setText(((ChapterModel) this.chapters.get(position)).getUnit());
        ((ChapterViewHolder) holder).chapter.setText(((ChapterModel) this.chapters.get(position)).getChap());
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(this.context).inflate(R.layout.layout_chapter, parent, false);
        final ChapterViewHolder holder = new ChapterViewHolder(view);
        holder.chapter = view.findViewById(R.id.chapter);
        holder.unit = view.findViewById(R.id.unit);
        return holder;
    }
}
