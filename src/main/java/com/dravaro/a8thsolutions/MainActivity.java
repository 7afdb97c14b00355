package com.dravaro.a8thsolutions;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dravaro.a8thsolutions.activities.AppsActivity;
import com.dravaro.a8thsolutions.activities.SubjectActivity;

/**
 * The home screen: one button per section, each opening its subjects, and one for the apps list.
 */
public class MainActivity extends AppCompatActivity {
    /** Whether the PDF reader fits each page on its own; read by PdfActivity. */
    public static boolean fitEachPage = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.main_toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);

        openSection(R.id.solutions_btn, R.string.solutions);
        openSection(R.id.books_btn, R.string.books);
        openSection(R.id.notes_btn, R.string.notes);
        findViewById(R.id.apps_btn).setOnClickListener(view -> startActivity(new Intent(this, AppsActivity.class)));
    }

    /** The button opens SubjectActivity with the section's string as "sender". */
    private void openSection(int buttonId, int sectionId) {
        findViewById(buttonId).setOnClickListener(view -> startActivity(
                new Intent(this, SubjectActivity.class).putExtra("sender", getString(sectionId))));
    }
}
