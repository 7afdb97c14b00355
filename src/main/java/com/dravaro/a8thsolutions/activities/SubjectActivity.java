/*
 * Shows a grid of subjects for one section of the app, chosen by the "sender" string of the
 * launching intent. onCreate stores that string in the static subjectName, picks a toolbar title
 * for it and calls loadSubjects. loadSubjects shows cached subjects or shows the loading indicator
 * and queues a network request. ChaptersActivity later reads subjectName, so this screen must run
 * before it for that screen's tag to be set.
 */
package com.dravaro.a8thsolutions.activities;

import com.dravaro.a8thsolutions.utility.LoadingIndicator;

import handlers.ContentRequest;
import handlers.SubjectsResponseHandler;

import app.browse.SubjectAdapter;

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

public class SubjectActivity extends AppCompatActivity {
    /**
     * Static and overwritten on every onCreate; other screens read it after this one has been
     * created.
     */
    public static String subjectName;

    public String subjectTitle;
    public LoadingIndicator loadingIndicator;
    public SubjectAdapter subjectsAdapter;
    public GridView subjectsGrid;
    public Button retryButton;
    public ArrayList subjects;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_subjects);

        // Get the arguments
        subjectName = getIntent().getStringExtra("sender");
        // A sender that is missing or matches none of the three resource strings leaves
        // subjectTitle null, so the toolbar is given a null title.
        if(subjectName != null) {
            if(subjectName.equals(getString(R.string.solutions)))
                subjectTitle = "समाधान";
            else if(subjectName.equals(getString(R.string.books)))
                subjectTitle = "किताबें";
            else if (subjectName.equals(getString(R.string.notes)))
                subjectTitle = "नोट्स";
        }

        // Setup config for Toolbar
        Toolbar toolbar = findViewById(R.id.subjects_toolbar);
        toolbar.setTitle(subjectTitle);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        subjectsGrid = findViewById(R.id.subjects_grid);
        retryButton = findViewById(R.id.subjects_retry_btn);

        subjects = new ArrayList();
        loadingIndicator = new LoadingIndicator(this);

        loadSubjects(subjectName);

        retryButton.setOnClickListener(view -> loadSubjects(subjectName));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadSubjects(String subjectName) {
        // The cache lookup uses the static field and the request uses the parameter; both callers
        // pass the same static value.
        List subjects = ContentCache.getCachedSubjects(this, SubjectActivity.subjectName);
        if (subjects != null)
            showSubjects(subjects);
        else {
            loadingIndicator.show();

            ContentRequest request = new ContentRequest(Constants.SUBJECTS_URL,
                    new SubjectsResponseHandler(this),
                    new SubjectsResponseHandler(this),
                    subjectName, 2);

            RequestQueueSingleton.getInstance(this).addToRequestQueue(request);
        }
    }

    /**
     * Each call replaces the grid adapter with a new one around the given list, then hides the
     * indicator and the retry button.
     */
    public final void showSubjects(List subjects) {
        subjectsAdapter = new SubjectAdapter(this, subjects);

        subjectsGrid.setAdapter(subjectsAdapter);
        subjectsAdapter.notifyDataSetChanged();

        loadingIndicator.hide();
        retryButton.setVisibility(View.GONE);
    }
}
