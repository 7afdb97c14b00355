package com.dravaro.a8thsolutions.activities;

import com.dravaro.a8thsolutions.utility.LoadingIndicator;

import handlers.PageSeekBarListener;
import handlers.PdfDownloadTask;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.dravaro.a8thsolutions.MainActivity;
import com.dravaro.a8thsolutions.R;
import com.dravaro.a8thsolutions.utility.ContentCache;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows one PDF. It is kept in app storage under a name derived from its URL, so a later open
 * reuses the file instead of downloading it again.
 */
public class PdfActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    public String pdfUrl;
    public String pdfName;
    public ConstraintLayout placeholderLayout;
    public LoadingIndicator loadingIndicator;
    public PDFView pdfView;
    public SeekBar pageSeekBar;
    public TextView currentPageText, totalPagesText;
    public Button retryButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_pdf);

        // Retrieve arguments
        Bundle extras = getIntent().getExtras();
        this.pdfName = extras.getString("pdfName");
        this.pdfUrl = extras.getString("pdfUrl");

        // Instantiate views
        placeholderLayout = findViewById(R.id.placeholder_layout);
        pageSeekBar = findViewById(R.id.pageSeek);
        currentPageText = findViewById(R.id.currentPageTxt);
        totalPagesText = findViewById(R.id.totalPagesTxt);
        TextView pdfTitleText = findViewById(R.id.pdfTitleTxt);
        retryButton = findViewById(R.id.retry_btn);
        pdfView = findViewById(R.id.pdf_view);
        pageSeekBar.setOnSeekBarChangeListener(new PageSeekBarListener(this));

        // Set up the toolbar
        Toolbar toolbar = findViewById(R.id.pdf_toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // This must run before pdfName is overwritten below. After that it holds the stored file
        // name, not the display title.
        getSupportActionBar().setTitle(pdfName);

        loadingIndicator = new LoadingIndicator(this);

        // Generate hashed file name
        String hashedName = pdfUrl;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(hashedName.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte bytes : digest) {
                // "%02x" keeps leading zeros, and a Byte prints as its unsigned value: 5 gives
                // "05", -1 gives "ff".
                builder.append(String.format("%02x", bytes));
            }
            hashedName = builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        pdfName = hashedName + ".pdf";

        // Check if file exists and is not empty
        File destination = getFileStreamPath(pdfName);
        // A zero-length file counts as missing, so an empty earlier write leads to a new download
        // instead of an attempt to open it.
        if (destination.exists() && destination.length() > 0)
            showPdf(pdfName);

        // Check if user is connected or not then Load the PDF
        else if (ContentCache.isNetworkAvailable(this)) {
            downloadPdf();
        } else {
            Toast.makeText(this, R.string.no_internet_error_toast, Toast.LENGTH_SHORT)
                    .show();
            // With no stored file and no network the screen closes. The listener below is still
            // set, because finish() does not return early.
            finish();
        }

        retryButton.setOnClickListener(view -> downloadPdf());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every call (including each retry) recolours the seek bar and starts another download task on
     * a new single-thread executor, whose thread ends when the task is done.
     */
    public final void downloadPdf() {
        loadingIndicator.show();

        // Set Custom Colours for SeekBar Thumb and its Bar
        pageSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN);
        pageSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new PdfDownloadTask(this, 0));
        executor.shutdown();
    }

    public final void showPdf(String destinationPath) {
        // The placeholder is hidden before loading. If loading throws, the exception is only
        // printed and loadingIndicator.hide() is skipped.
        placeholderLayout.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);

        try {
            File pdfToOpen = getFileStreamPath(destinationPath);

            // Load contents of the PDF
            PDFView.Configurator configurator = pdfView.fromFile(pdfToOpen);
            configurator.defaultPage(0);
            configurator.enableAnnotationRendering(true);
            configurator.scrollHandle(new DefaultScrollHandle(this));
            configurator.enableSwipe(true);
            configurator.swipeHorizontal(false);
            configurator.enableAntialiasing(true);
            configurator.spacing(0);
            configurator.pageFitPolicy(FitPolicy.WIDTH);
            configurator.fitEachPage(MainActivity.fitEachPage);
            configurator.load();

            loadingIndicator.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats a given file size into an expressed file size and its corresponding type(KB,MB,etc)
     *
     * @param fileSize The size of the file in bytes
     * @return Returns the size of the file in formatted Kilobytes, Megabytes or Bytes
     */
    public static String formatFileSize(long fileSize) {
        // Thresholds are 1024 and 1048576. For example, 1023 gives "1023 B", 1536 gives "1.50 KB"
        // and 1048576 gives "1.00 MB". Negative sizes fall into the byte branch. The default
        // locale decides the decimal separator.
        String formattedSize;
        if (fileSize < 1024L)
            formattedSize = String.format("%d B", fileSize);
        else if (fileSize < 1048576L)
            formattedSize = String.format("%.2f KB", fileSize / 1024.0F);
        else
            formattedSize = String.format("%.2f MB", fileSize / 1048576.0F);
        return formattedSize;
    }
}
