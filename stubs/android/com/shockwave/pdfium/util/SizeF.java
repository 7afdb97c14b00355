// Stand-in for the PDFium binding's SizeF (see PdfiumCore): a scaled page size.
package com.shockwave.pdfium.util;

public final class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
