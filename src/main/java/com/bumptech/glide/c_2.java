package com.bumptech.glide;

/**
 * The app's constants: the content server's URLs and the section tags. The server's base address
 * is the system property "content.base", by default the content server on this machine.
 */
public final class c_2 {
    public static final String BASE = System.getProperty("content.base", "http://localhost:8080/");
    /** Subjects of a section. */
    public static final String e_3 = BASE + "subjects";
    /** Books of a subject. */
    public static final String g = BASE + "books";
    /** Chapters of a book. */
    public static final String i = BASE + "chapters";
    /** The list of other apps. */
    public static final String APPS = BASE + "apps";
    /** Section tags: solutions, books, notes. */
    public static final String j = "solutions";
    public static final String k = "books";
    public static final String l = "notes";
}
