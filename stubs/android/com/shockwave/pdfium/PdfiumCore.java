// Stand-in for the PDFium binding (com.shockwave.pdfium), whose native library cannot load on a
// desktop JVM: the members that android-pdf-viewer calls. It takes the page count and the page
// sizes from the file with PDFBox, and draws nothing.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class PdfiumCore {
    private final int dpi;

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    /** Reads the file behind the descriptor from its start; closeDocument closes it. */
    public PdfDocument newDocument(ParcelFileDescriptor file, String password) throws IOException {
        FileInputStream in = new FileInputStream(file.getFileDescriptor());
        in.getChannel().position(0);
        return read(in.readAllBytes(), password, file);
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return read(data, password, null);
    }

    private static PdfDocument read(byte[] data, String password, ParcelFileDescriptor file) throws IOException {
        try (PDDocument document = Loader.loadPDF(data, password == null ? "" : password)) {
            int count = document.getNumberOfPages();
            float[] widths = new float[count];
            float[] heights = new float[count];
            for (int page = 0; page < count; page++) {
                PDRectangle box = document.getPage(page).getMediaBox();
                widths[page] = box.getWidth();
                heights[page] = box.getHeight();
            }
            return new PdfDocument(widths, heights, file);
        }
    }

    public int getPageCount(PdfDocument document) {
        return document.widths.length;
    }

    /** The page's size in pixels at the screen's density (a point is 1/72 inch). */
    public Size getPageSize(PdfDocument document, int page) {
        return new Size(Math.round(document.widths[page] * dpi / 72f), Math.round(document.heights[page] * dpi / 72f));
    }

    public long openPage(PdfDocument document, int page) {
        return page;
    }

    /** Draws nothing: the bitmap keeps what it holds. */
    public void renderPageBitmap(PdfDocument document, Bitmap bitmap, int page, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnotations) {
    }

    public void closeDocument(PdfDocument document) {
        try {
            if (document.file != null) {
                document.file.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument document) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument document) {
        return Collections.emptyList();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument document, int page) {
        return Collections.emptyList();
    }

    /** Maps a rectangle in page points to the device area that the page is drawn in. */
    public RectF mapRectToDevice(PdfDocument document, int page, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF rect) {
        float scaleX = sizeX / document.widths[page];
        float scaleY = sizeY / document.heights[page];
        return new RectF(startX + rect.left * scaleX, startY + (document.heights[page] - rect.top) * scaleY,
                startX + rect.right * scaleX, startY + (document.heights[page] - rect.bottom) * scaleY);
    }
}
