// Stand-in for the PDFium binding's Size (see PdfiumCore): a page size in pixels.
package com.shockwave.pdfium.util;

public final class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
