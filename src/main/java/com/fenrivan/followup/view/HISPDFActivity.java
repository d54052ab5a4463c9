/*
 * Downloads a PDF from the url extra into the app's external "pdf" folder and displays it with
 * PDFView. The file always goes to the same name, so each opening overwrites the previous
 * download. On success the viewer replaces the progress text; on error the partial file is deleted
 * and a failure message is shown in the same text view.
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

import rx.functions.Action1;

public class HISPDFActivity extends LoginDoctorFilterActivity {


    PDFView pdfView;
    TextView tvProgress;
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        pdfView = findViewById(R.id.pdfView);
        tvProgress = findViewById(R.id.tv_progress);
        setTitle(getIntent().getStringExtra("title"));
        final String url = getIntent().getStringExtra("url");
        // Fixed target path in app-specific external storage; only one downloaded course PDF is
        // kept at a time.
        final String fileName = mContext.getExternalFilesDir("pdf").getAbsolutePath() + File.separator + "HisCoursePdf.pdf";
        DownloadApi.getIns()
                   .downloadFile(url, fileName)
                   .subscribe(new Action1<Boolean>() {
                       @Override public void call(Boolean aBoolean) {
                           // A false result leaves the progress text in place and loads nothing.
                           if (aBoolean) {
                               loadPDF(new File(fileName));
                           }
                       }
                   }, new Action1<Throwable>() {
                       @Override public void call(Throwable throwable) {
                           // Removes any partly written file so a broken PDF is never left at the
                           // shared path.
                           FileUtils.delFile(fileName);
                           tvProgress.setText("下载失败");
                       }
                   });
    }

    /**
     * Opens the file in vertical scroll mode from the first page, with no scroll handle and no
     * gaps, then swaps the progress text for the viewer.
     */
    private void loadPDF(File file) {
        pdfView.fromFile(file)
               .enableSwipe(true) // allows to block changing pages using swipe
               .swipeHorizontal(false)
               .enableDoubletap(true)
               .defaultPage(0)
               .enableAnnotationRendering(false)
                // allows to specify password for encrypted PDF
               .password(null)
               .scrollHandle(null)
                // improve rendering a little bit on low-res screens
               .enableAntialiasing(true)
                // spacing between pages in dp. To define spacing color, set view background
               .spacing(0)
               .load();
        pdfView.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.GONE);
    }
}
