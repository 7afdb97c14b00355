package com.dravaro.a8thsolutions.utility;

/**
 * The app's constants: the content server's URLs and the section tags. The server's base address
 * is the system property "content.base", by default the content server on this machine.
 */
public final class Constants {
    public static final String BASE = System.getProperty("content.base", "http://localhost:8080/");
    /** Subjects of a section. */
    public static final String SUBJECTS_URL = BASE + "subjects";
    /** Books of a subject. */
    public static final String BOOKS_URL = BASE + "books";
    /** Chapters of a book. */
    public static final String CHAPTERS_URL = BASE + "chapters";
    /** The list of other apps. */
    public static final String APPS_URL = BASE + "apps";
    /** Section tags: solutions, books, notes. */
    public static final String SOLUTIONS_TAG = "solutions";
    public static final String BOOKS_TAG = "books";
    public static final String NOTES_TAG = "notes";
}
