/*
 * Shows the chapters of one book as a vertical list. onCreate takes the book id and name from the
 * intent and derives a section tag from the static SubjectActivity.subjectName. It then calls
 * loadChapters, which shows cached chapters directly or shows the loading indicator and queues a
 * request for the book. The retry button calls loadChapters again, and showChapters installs the
 * list and hides the indicator and the retry button.
 */
package com.dravaro.a8thsolutions.activities;

import com.dravaro.a8thsolutions.utility.LoadingIndicator;

import handlers.ChaptersResponseHandler;
import handlers.ContentRequest;

import app.browse.ChapterAdapter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.a8thsolutions.utility.Constants;
import com.dravaro.a8thsolutions.utility.RequestQueueSingleton;
import com.dravaro.a8thsolutions.R;
import com.dravaro.a8thsolutions.utility.ContentCache;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChaptersActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    public String bookId;
    public String bookName;
    public String subjectTag;
    public LoadingIndicator loadingIndicator;
    public RecyclerView chaptersList;
    public ChapterAdapter chaptersAdapter;
    public Button retryButton;

    public ArrayList chapters;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_chapters);

        // Get the arguments
        Bundle extras = getIntent().getExtras();
        // Without extras on the intent this line throws; a missing key only leaves the field null.
        this.bookId = extras.getString("bookID");
        this.bookName = extras.getString("bookName");

        // The tag depends on SubjectActivity having been created earlier in the same process. If
        // its name is null or matches none of the three strings, subjectTag stays null; for
        // example, a name equal to R.string.notes gives Constants.NOTES_TAG.
        if(SubjectActivity.subjectName != null) {
            if(SubjectActivity.subjectName.equals(getString(R.string.solutions)))
                this.subjectTag = Constants.SOLUTIONS_TAG;
            else if(SubjectActivity.subjectName.equals(getString(R.string.books)))
                this.subjectTag = Constants.BOOKS_TAG;
            else if (SubjectActivity.subjectName.equals(getString(R.string.notes)))
                this.subjectTag = Constants.NOTES_TAG;
        }

        Toolbar toolbar = findViewById(R.id.chapters_toolbar);
        toolbar.setTitle(bookName);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        chapters = new ArrayList();

        chaptersList = findViewById(R.id.chapters_list);
        retryButton = findViewById(R.id.retry_btn);

        loadingIndicator = new LoadingIndicator(this);

        loadChapters(bookId);

        retryButton.setOnClickListener(view -> loadChapters(bookId));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadChapters(String bookId) {
        // The cache is keyed by the bookId field rather than the parameter; both calls in this
        // class pass the same value, so the two agree.
        List chapters = ContentCache.getCachedChapters(this, ChaptersActivity.this.bookId);
        if (chapters != null)
            showChapters(chapters);
        else {

            loadingIndicator.show();

            ContentRequest request = new ContentRequest(Constants.CHAPTERS_URL,
                    new ChaptersResponseHandler(this),
                    new ChaptersResponseHandler(this),
                    bookId, 1);

            RequestQueueSingleton.getInstance(this).addToRequestQueue(request);
        }
    }

    /**
     * A new layout manager and adapter are created on each call, replacing whatever the list
     * showed before.
     */
    public final void showChapters(List chapters) {
        chaptersList.setLayoutManager(new LinearLayoutManager(this));
        chaptersAdapter = new ChapterAdapter(this, chapters);

        chaptersList.setAdapter(chaptersAdapter);
        chaptersAdapter.notifyDataSetChanged();

        loadingIndicator.hide();
        retryButton.setVisibility(View.GONE);
    }
}
