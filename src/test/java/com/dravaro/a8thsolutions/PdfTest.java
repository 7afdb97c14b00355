/*
 * Opens a chapter's PDF screen from the intent a chapter tap builds, with a three-page PDF that
 * PDFBox writes into the server folder only when a test needs the download to succeed. It checks
 * that the first open stores the file and a later one shows it without the server, the toast and
 * close when there is neither network nor file, retry after a failed download, paging by seek bar,
 * and size formatting.
 */
package com.dravaro.a8thsolutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.dravaro.a8thsolutions.activities.ChaptersActivity;
import com.dravaro.a8thsolutions.activities.PdfActivity;

import host.Device;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Set;

/** A chapter's PDF is downloaded once, shown, and paged with the seek bar. */
public class PdfTest extends AppTest {
    /** The intent of a tap on the chapter "Numbers", whose PDF is /n.pdf on the server. */
    private Intent chapter() throws Exception {
        startServer();
        write("chapters/70.json", "[{\"unit\": \"Unit 1\", \"chap\": \"Numbers\", \"pdf\": \"" + BASE + "n.pdf\"}]");
        // Opens the chapters screen directly with the extras bookID and bookName, skipping the
        // subject and book screens.
        ChaptersActivity chapters = open(ChaptersActivity.class,
                new Intent().putExtra("bookID", "70").putExtra("bookName", "Ganit"));
        // The tap itself is awaited, so it is tried again until the chapter row appears and takes
        // it.
        await(() -> Device.tap(chapters, "Numbers"));
        return shadowOf(chapters).getNextStartedActivity();
    }

    private void servePdf() throws Exception {
        try (PDDocument document = new PDDocument()) {
            // Three pages, so a page count of 3 shows the whole document was loaded.
            for (int page = 0; page < 3; page++) {
                document.addPage(new PDPage());
            }
            document.save(folder.getRoot().toPath().resolve("n.pdf").toFile());
        }
    }

    private static PdfActivity shown(Intent chapter) throws Exception {
        PdfActivity pdf = open(PdfActivity.class, chapter);
        await(() -> pdf.pdfView.getPageCount() == 3);
        return pdf;
    }

    @Test
    public void firstOpenDownloadsTheNextShowsTheStoredFile() throws Exception {
        Intent chapter = chapter();
        servePdf();
        PdfActivity first = shown(chapter);
        // The stored file is named by the MD5 of the PDF's URL as 32 lowercase hex digits plus
        // ".pdf"; "%032x" keeps leading zeros that the BigInteger drops.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest((BASE + "n.pdf").getBytes())));
        assertTrue(first.getFileStreamPath(md5 + ".pdf").length() > 0);
        assertEquals("Numbers", first.getSupportActionBar().getTitle());

        stopServer();
        // The server is stopped, so this second open can only show the stored file; a hidden
        // placeholder means it did.
        assertEquals(View.GONE, shown(chapter).placeholderLayout.getVisibility());
    }

    @Test
    public void noNetworkAndNoFileToastsAndCloses() throws Exception {
        Intent chapter = chapter();
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes isNetworkAvailable false, and nothing was downloaded in this
        // test, so no file exists either.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PdfActivity pdf = open(PdfActivity.class, chapter);
        assertEquals(context.getString(R.string.no_internet_error_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(pdf.isFinishing());
    }

    @Test
    public void failedDownloadLeavesRetryWhichDownloadsAgain() throws Exception {
        Intent chapter = chapter();
        // Records the threads alive before the open, so the later check sees only threads the
        // download started.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        PdfActivity pdf = open(PdfActivity.class, chapter);
        await(() -> pdf.loadingIndicator.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, pdf.retryButton.getVisibility());
        // A failed download must leave no file under pdfName, since the bytes went to a ".part"
        // file that was deleted.
        assertFalse(pdf.getFileStreamPath(pdf.pdfName).exists());
        // The download's worker thread ends with it.
        await(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> !before.contains(thread) && thread.getName().startsWith("pool-")));

        // n.pdf exists only from here, so the retry's download succeeds.
        servePdf();
        pdf.retryButton.performClick();
        await(() -> pdf.pdfView.getPageCount() == 3);
    }

    @Test
    public void seekBarTurnsTheStoredPdfsPages() throws Exception {
        Intent chapter = chapter();
        servePdf();
        // The first open downloads the file; the second shows the stored copy and is the one
        // paged.
        shown(chapter);
        PdfActivity pdf = shown(chapter);
        // Progress 1 is page index 1, shown counted from 1 as "2", beside the total of 3.
        Device.seek(pdf, 1);
        assertEquals(1, pdf.pdfView.getCurrentPage());
        assertEquals("2", pdf.currentPageText.getText().toString());
        assertEquals("3", pdf.totalPagesText.getText().toString());
    }

    @Test
    public void formatFileSizeInBytesKilobytesAndMegabytes() {
        // Below 1024 stays in bytes; 1536 / 1024 = 1.5 gives "1.50 KB"; 1048576 = 1024 × 1024
        // gives "1.00 MB", both with two decimals.
        assertEquals("1023 B", PdfActivity.formatFileSize(1023));
        assertEquals("1.50 KB", PdfActivity.formatFileSize(1536));
        assertEquals("1.00 MB", PdfActivity.formatFileSize(1048576));
    }
}
