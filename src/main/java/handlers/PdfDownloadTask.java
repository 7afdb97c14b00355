package handlers;

import com.dravaro.a8thsolutions.activities.PdfActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the activity's pdfUrl into app storage under its pdfName, then shows it on the UI
 * thread. The bytes go to a ".part" file first and take the stored name only when complete, so a
 * failed download leaves nothing that passes for a stored PDF; it hides the loading indicator and
 * leaves the retry button.
 */
public final class PdfDownloadTask implements Runnable {
    public final PdfActivity activity;
    // 0: download the PDF
    public final int type;

    public PdfDownloadTask(final PdfActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        final String pdfName = activity.pdfName;
        final File destination = activity.getFileStreamPath(pdfName);
        final File part = new File(destination.getPath() + ".part");
        try {
            try (InputStream in = new URL(activity.pdfUrl).openStream();
                 OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
            if (!part.renameTo(destination)) {
                throw new IOException("cannot store " + destination);
            }
            activity.runOnUiThread(() -> activity.showPdf(pdfName));
        } catch (IOException e) {
            part.delete();
            activity.runOnUiThread(() -> activity.loadingIndicator.hide());
        }
    }
}
