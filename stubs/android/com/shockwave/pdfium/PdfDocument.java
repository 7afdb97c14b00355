// Stand-in for the PDFium binding's document (see PdfiumCore): the page sizes that PDFBox read, in
// points, and the file it came from. It has no links, bookmarks or metadata.
package com.shockwave.pdfium;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

public final class PdfDocument {
    final float[] widths;
    final float[] heights;
    final ParcelFileDescriptor file;

    PdfDocument(float[] widths, float[] heights, ParcelFileDescriptor file) {
        this.widths = widths;
        this.heights = heights;
        this.file = file;
    }

    public static final class Meta {
    }

    public static final class Bookmark {
    }

    public static final class Link {
        private RectF bounds;
        private Integer destPageIdx;
        private String uri;

        public RectF getBounds() {
            return bounds;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }
}
