/*
 * Shows one summary fetched with the ids passed in the intent. The content stays hidden until
 * getSumInfo succeeds. Then updateUI renders the summary HTML in a WebView and labels the
 * examiner, the audit doctor and their dates. Only when a PDF link is present does it show a
 * button that opens the PDF in HISPDFActivity.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.databinding.ActivitySumDetailBinding;
import com.fenrivan.followup.entity.dossier.SumInfo;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.util.HtmlUtils;

public class SumDetailActivity extends LoginDoctorFilterActivity {

    private ActivitySumDetailBinding binding;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySumDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // All four extras are read as strings, and any missing one comes through as null and is
        // passed on unchanged.
        String title = getIntent().getStringExtra("title");
        String dcId = getIntent().getStringExtra("dcId");
        String hosId = getIntent().getStringExtra("hosId");
        String healingId = getIntent().getStringExtra("healingId");

        setTitle(title);

        // Hidden so a half-filled layout is not shown while the request runs.
        binding.svContent.setVisibility(View.GONE);

        Rx1Service.getInstance().getSumInfo(dcId, hosId, healingId)
                .subscribe(new ProgressSubscriber<SumInfo>(SumDetailActivity.this) {
                    @Override
                    public void onSuccess(SumInfo sumInfo) {
                        updateUI(sumInfo);
                    }
                });
    }

    private void updateUI(SumInfo sumInfo) {
        binding.svContent.setVisibility(View.VISIBLE);
        binding.webView.getSettings().setTextZoom(90); // 设置文本缩放比例为90%
        // A null base URL, the text/html type and utf-8 encoding load the built HTML string
        // straight into the WebView.
        binding.webView.loadDataWithBaseURL(null, HtmlUtils.getSumHtml(sumInfo.examSummary), "text/html", "utf-8", null);

        // A null field becomes an empty string after the label, so a missing summaryDoctor shows
        // the label followed only by a colon.
        binding.tvSummaryDoctor.setText(getString(R.string.chief_examiner) + ":" + (sumInfo.summaryDoctor == null ? "" : sumInfo.summaryDoctor));
        binding.tvSummaryDate.setText(getString(R.string.chief_date) + ":" + (sumInfo.summaryDate == null ? "" : sumInfo.summaryDate));
        binding.tvAuditDoctor.setText(getString(R.string.audit_doctor) + ":" + (sumInfo.auditDoctor == null ? "" : sumInfo.auditDoctor));
        binding.tvAuditDate.setText(getString(R.string.audit_date) + ":" + (sumInfo.auditDate == null ? "" : sumInfo.auditDate));

        // With no PDF link, the button keeps its layout visibility, because nothing else here
        // shows or hides it.
        if (!TextUtils.isEmpty(sumInfo.healthPhysicalPdf)) {
            binding.tvQueryPdf.setVisibility(View.VISIBLE);
            binding.tvQueryPdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("title", sumInfo.pdfTitle);
                    intent.putExtra("url", sumInfo.healthPhysicalPdf);
                    intent.setClass(mContext, HISPDFActivity.class);
                    startActivity(intent);
                }
            });
        }


    }

}
