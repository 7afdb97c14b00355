/*
 * Shows the books of one subject in a grid. onCreate reads the subject id and name from the
 * launching intent, titles the toolbar with the name and calls loadBooks. loadBooks either shows
 * cached books at once or shows the loading indicator and queues a network request for the
 * subject, and the retry button repeats loadBooks with the same id. showBooks fills the grid and
 * hides both the indicator and the retry button.
 */
package com.dravaro.a8thsolutions.activities;

import com.dravaro.a8thsolutions.utility.LoadingIndicator;

import app.browse.BookAdapter;

import handlers.BooksResponseHandler;
import handlers.ContentRequest;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import com.dravaro.a8thsolutions.utility.Constants;
import com.dravaro.a8thsolutions.utility.RequestQueueSingleton;
import com.dravaro.a8thsolutions.R;
import com.dravaro.a8thsolutions.utility.ContentCache;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BooksActivity extends AppCompatActivity {
    /**
     * Static, so the last opened subject stays readable across the process; it is overwritten each
     * time this screen is created.
     */
    public static String subjectName;
    public static String subjectId;

    public LoadingIndicator loadingIndicator;
    public BookAdapter booksAdapter;
    public GridView booksGrid;
    public Button retryButton;

    public ArrayList books;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_books);

        // The activity must be started with extras; without them extras is null and the next line
        // throws a NullPointerException.
        Bundle extras = getIntent().getExtras();
        subjectId = extras.getString("id");
        subjectName = extras.getString("subject");

        // Set up the toolbar and config
        Toolbar toolbar = findViewById(R.id.books_toolbar);
        toolbar.setTitle(subjectName);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Instantiating views
        booksGrid = findViewById(R.id.books_grid);
        retryButton = findViewById(R.id.retry_btn);

        books = new ArrayList();
        loadingIndicator = new LoadingIndicator(this);

        loadBooks(subjectId);

        retryButton.setOnClickListener(view -> loadBooks(subjectId));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadBooks(String subjectId) {
        // The cache lookup reads the static subjectId while the request below uses the parameter.
        // Both callers in this class pass that same static value.
        List books = ContentCache.getCachedBooks(this,
                BooksActivity.subjectId);
        if (books != null)
            showBooks(books);
        else {
            loadingIndicator.show();

            ContentRequest request = new ContentRequest(Constants.BOOKS_URL,
                    new BooksResponseHandler(this),
                    new BooksResponseHandler(this),
                    subjectId, 0);

            RequestQueueSingleton.getInstance(this).addToRequestQueue(request);
        }
    }

    /**
     * A new adapter is built on every call, so a repeated load replaces the grid contents rather
     * than adding to them.
     */
    public final void showBooks(List books) {
        booksAdapter = new BookAdapter();
        booksAdapter.context = this;
        booksAdapter.books = books;
        booksGrid.setAdapter(booksAdapter);
        booksAdapter.notifyDataSetChanged();

        loadingIndicator.hide();
        retryButton.setVisibility(View.GONE);
    }
}
