/*
 * Walks the content screens against a server folder: the solutions section's subjects, subject 7's
 * books and book 70's chapters, each list naming the id the next file is kept under. It checks
 * that a loaded list is cached, that a failed request leaves retry, and which taps log an ad
 * before the next screen opens.
 */
package com.dravaro.a8thsolutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravaro.a8thsolutions.activities.BooksActivity;
import com.dravaro.a8thsolutions.activities.ChaptersActivity;
import com.dravaro.a8thsolutions.activities.SubjectActivity;

import host.Device;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Subjects, books and chapters, from the server or the cache, and the taps between them. */
public class ContentTest extends AppTest {
    private void serve() throws Exception {
        startServer();
        // The files chain by id: subject "7" leads to books/7.json, and book "70" leads to
        // chapters/70.json.
        write("subjects/Solutions.json", "[{\"id\": \"7\", \"name\": \"Maths\", \"image\": \"" + BASE + "m.png\"}]");
        write("books/7.json", "[{\"id\": \"70\", \"book\": \"Ganit\", \"cover\": \"" + BASE + "g.png\"}]");
        write("chapters/70.json", "[{\"unit\": \"Unit 1\", \"chap\": \"Numbers\", \"pdf\": \"" + BASE + "n.pdf\"}]");
    }

    /** The solutions section's subjects screen, as the home screen opens it. */
    private static SubjectActivity subjects() {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.solutions_btn).performClick();
        return next(main, SubjectActivity.class);
    }

    /** Taps the text on the screen, which shows the ad when it says so, and opens the next screen. */
    private static <T extends android.app.Activity> T tap(android.app.Activity from, String text, boolean ad,
                                                          Class<T> type, String shows) throws Exception {
        await(() -> Device.texts(from).contains(text));
        // Clears the log first, so the ad check sees only what this tap logged.
        ShadowLog.clear();
        assertTrue(Device.tap(from, text));
        // ad is true when anything was logged under the ad tag during the tap; subject and chapter
        // taps expect an entry, book taps none.
        assertEquals(ad, !ShadowLog.getLogsForTag("UnityAds").isEmpty());
        T next = next(from, type);
        await(() -> Device.texts(next).contains(shows));
        return next;
    }

    @Test
    public void subjectsComeFromTheServerThenFromTheCache() throws Exception {
        serve();
        SubjectActivity first = subjects();
        await(() -> Device.texts(first).contains("Maths"));
        assertEquals("समाधान", first.getSupportActionBar().getTitle());

        stopServer();
        // With the server stopped and no await, the new screen must show the cached list during
        // setup itself.
        assertTrue(Device.texts(subjects()).contains("Maths"));
    }

    @Test
    public void failedRequestLeavesRetryWhichAsksAgain() throws Exception {
        SubjectActivity subjects = subjects();
        // serve has not been called, so the request fails and the retry button is left visible.
        await(() -> subjects.loadingIndicator.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, subjects.retryButton.getVisibility());

        serve();
        // The server starts only after the failure, so this click must send a fresh request for
        // the list to appear.
        subjects.retryButton.performClick();
        await(() -> Device.texts(subjects).contains("Maths"));
        assertEquals(View.GONE, subjects.retryButton.getVisibility());
    }

    @Test
    public void subjectTapShowsTheAdThenItsBooks() throws Exception {
        serve();
        BooksActivity books = tap(subjects(), "Maths", true, BooksActivity.class, "Ganit");
        // The static subjectId holds the tapped subject's id, which is the key
        // BooksResponseHandler caches under.
        assertEquals("7", BooksActivity.subjectId);
        assertEquals("Maths", books.getSupportActionBar().getTitle());
    }

    @Test
    public void bookTapOpensItsChapters() throws Exception {
        serve();
        BooksActivity books = tap(subjects(), "Maths", true, BooksActivity.class, "Ganit");
        ChaptersActivity chapters = tap(books, "Ganit", false, ChaptersActivity.class, "Numbers");
        // bookId holds the tapped book's id, the key ChaptersResponseHandler caches under.
        assertEquals("70", chapters.bookId);
        assertTrue(Device.texts(chapters).contains("Unit 1"));
    }

    @Test
    public void chapterTapShowsTheAdThenItsPdf() throws Exception {
        serve();
        BooksActivity books = tap(subjects(), "Maths", true, BooksActivity.class, "Ganit");
        ChaptersActivity chapters = tap(books, "Ganit", false, ChaptersActivity.class, "Numbers");
        ShadowLog.clear();
        assertTrue(Device.tap(chapters, "Numbers"));
        assertFalse(ShadowLog.getLogsForTag("UnityAds").isEmpty());
        Intent pdf = shadowOf(chapters).getNextStartedActivity();
        // The PDF screen receives the chapter's pdf URL as pdfUrl and the chapter's name as
        // pdfName.
        assertEquals(BASE + "n.pdf", pdf.getStringExtra("pdfUrl"));
        assertEquals("Numbers", pdf.getStringExtra("pdfName"));
    }
}
