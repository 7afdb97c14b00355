package handlers;

import android.widget.SeekBar;

import com.dravaro.a8thsolutions.activities.PdfActivity;

/**
 * A user's move of the page seek bar jumps the viewer to that page and shows its number, counted
 * from 1, beside the document's page count.
 */
public final class PageSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PdfActivity activity;

    public PageSeekBarListener(final PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            activity.pdfView.jumpTo(progress);
            activity.currentPageText.setText(String.valueOf(activity.pdfView.getCurrentPage() + 1));
            activity.totalPagesText.setText(String.valueOf(activity.pdfView.getPageCount()));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
