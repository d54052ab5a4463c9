/*
 * Previews a document attachment, downloading it first if it has not been saved before. The local
 * file lives in the app's external "pdf" directory and is named by the attachment id plus the
 * extension taken from the URL, so a later visit shows the saved copy without downloading again. A
 * failed download deletes the target path and shows a failure text instead of the viewer.
 */
package com.fenrivan.followup.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.DownloadApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.util.FileUtils;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

/*
 *@描述        pdf预览
 */
public class PDFActivity extends LoginDoctorFilterActivity {

    PDFView pdfView;
    TextView tvProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        setTitle(getString(R.string.preview));

        pdfView = findViewById(R.id.pdfView);
        tvProgress = findViewById(R.id.tv_progress);

        String id = getIntent().getStringExtra("attachmentId");
        String attachmentUrl = getIntent().getStringExtra("attachmentUrl");
        // For example, id "42" and a URL ending "report.pdf" give ".../pdf/42.pdf". The URL must
        // contain a '.' for the extension to be cut.
        String pdfPath = mContext.getExternalFilesDir("pdf").getAbsolutePath() + File.separator + id + attachmentUrl.substring(attachmentUrl.lastIndexOf("."), attachmentUrl.length());
        File pdfFile = new File(pdfPath);
        if (pdfFile.exists()) {
            loadPDF(pdfFile);
        } else {
            // Only a true result shows the file; false leaves the progress text in place.
            DownloadApi.getIns().downloadFile(attachmentUrl, pdfPath).subscribe(b -> {
                if (b) {
                    loadPDF(new File(pdfPath));
                }
            }, e -> {
                // Deleting the path stops a partial file from passing the exists() check on the
                // next visit.
                FileUtils.delFile(pdfPath);
                tvProgress.setText("下载失败");
            });
        }
    }

    /**
     * Loads the file with vertical swipe, double-tap zoom and the first page shown, with no
     * annotations, password or scroll handle. It then swaps the progress text for the viewer.
     */
    private void loadPDF(File file) {
        pdfView.fromFile(file)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .spacing(0)
                .load();
        pdfView.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.GONE);
    }
}
