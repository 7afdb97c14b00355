/*
 * Holds a screen that shows a vertical list of apps under a toolbar whose up arrow closes it.
 * onCreate only prepares the views, an empty list, the loading indicator and a retry listener. The
 * list is filled when showApps is called with the data, which also hides the loading indicator and
 * the retry button.
 */
package com.dravaro.a8thsolutions.activities;

import com.dravaro.a8thsolutions.utility.LoadingIndicator;

import listeners.ClickListener;

import app.browse.AppAdapter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.a8thsolutions.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

public class AppsActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;


    public LoadingIndicator loadingIndicator;
    public AppAdapter appsAdapter;
    public RecyclerView appsList;
    public Button retryButton;

    public ArrayList apps;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_apps);

        // Set up the toolbar and config
        Toolbar toolbar = findViewById(R.id.apps_toolbar);
        toolbar.setTitle("Apps");
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present here;
        // requireNonNull would throw if it were absent.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Instantiating views
        appsList = findViewById(R.id.apps_list);
        retryButton = findViewById(R.id.retry_btn);

        apps = new ArrayList();
        loadingIndicator = new LoadingIndicator(this);
        retryButton.setOnClickListener(new ClickListener(this, 2));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The home item closes the screen, but the call still falls through to the superclass for
        // its return value.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call builds a fresh layout manager and adapter around the given list. The parameter
     * shadows the apps field, so that field keeps the empty list made in onCreate.
     */
    public final void showApps(ArrayList apps) {
        appsList.setLayoutManager(new LinearLayoutManager(this));
        appsAdapter = new AppAdapter();
        appsAdapter.context = this;
        appsAdapter.apps = apps;

        appsList.setAdapter(appsAdapter);
        appsAdapter.notifyDataSetChanged();

        loadingIndicator.hide();
        retryButton.setVisibility(View.GONE);
    }
}
