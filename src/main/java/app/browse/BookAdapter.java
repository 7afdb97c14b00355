/*
 * Feeds a list of BookModel entries to an AdapterView, showing each book's title and cover image
 * in the same row layout the subject list uses. Tapping a row opens that book's chapters through
 * ItemClickListener with type 1.
 */
package app.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravaro.a8thsolutions.R;
import com.dravaro.a8thsolutions.model.BookModel;

import java.util.List;

public final class BookAdapter extends BaseAdapter {
    public Context context;
    public List books;

    @Override
    public final int getCount() {
        return this.books.size();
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
        // A recycled row view is reused and only a missing one is inflated; the text, image and
        // listener are reset either way.
        if(view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_subjects, parent, false);
        }
        ImageView mPic = view.findViewById(R.id.pic);
        TextView mSuten = view.findViewById(R.id.suten);
        BookModel currentBook = (BookModel) books.get(position);
        mSuten.setText(currentBook.getBook());
        Glide.with(context).load(currentBook.getCover()).into(mPic);
        view.setOnClickListener(new ItemClickListener(this, position, 1));
        return view;
    }
}
