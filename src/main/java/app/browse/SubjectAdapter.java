/*
 * Shows subjects with a name and image in an AdapterView, and puts a Unity Ads interstitial, when
 * one is loaded, before the book list of a tapped subject opens. Construction starts the first ad
 * load and SubjectAdLoadListener sets adLoaded. ItemClickListener stores the tapped index in
 * selectedPosition and then shows the ad or calls openBooks. SubjectAdShowListener calls openBooks
 * once the ad ends and loads another.
 */
package app.browse;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravaro.a8thsolutions.R;
import com.dravaro.a8thsolutions.activities.BooksActivity;
import com.dravaro.a8thsolutions.model.SubModel;
import com.unity3d.ads.UnityAds;

import java.util.List;

public final class SubjectAdapter extends BaseAdapter {
    public boolean adLoaded = false;
    public final SubjectAdLoadListener loadListener = new SubjectAdLoadListener(this);
    public final SubjectAdShowListener showListener = new SubjectAdShowListener(this);
    public final Context context;
    public final List subjects;
    /**
     * Index of the last tapped subject, read by openBooks; it changes only when a row is tapped.
     */
    public int selectedPosition;

    public SubjectAdapter(final Context context, final List subjects) {
        this.context = context;
        this.subjects = subjects;
        UnityAds.load(context.getString(R.string.unity_id), loadListener);
    }

    /**
     * Passes the selected subject's id and name as the "id" and "subject" extras. It is static so
     * the show listener can call it after the ad.
     */
    public final static void openBooks(final SubjectAdapter adapter) {
        final Context context = adapter.context;
        final Intent intent = new Intent(context, BooksActivity.class);
        intent.putExtra("id", ((SubModel) adapter.subjects.get(adapter.selectedPosition)).getId());
        intent.putExtra("subject", ((SubModel) adapter.subjects.get(adapter.selectedPosition)).getName());
        context.startActivity(intent);
    }

    @Override
    public final int getCount() {
        return this.subjects.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // Reuses a recycled row and inflates only when none is given; the text, image and listener
        // are set on every call.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_subjects, parent, false);
        }
        ImageView mPic = view.findViewById(R.id.pic);
        TextView mSuten = view.findViewById(R.id.suten);
        SubModel currentSubject = (SubModel) subjects.get(position);
        mSuten.setText(currentSubject.getName());
        Glide.with(context).load(currentSubject.getImage()).into(mPic);
        view.setOnClickListener(new ItemClickListener(this, position, 3));
        return view;
    }
}
