package org.lannerel.mitra.revamp.cydabex.syllabus;

import ad.v_2;

import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.PdfModeBinding;

import ld.a_2;

import ud.f0_2;
import ud.g0_2;

/**
 * Shows a PDF downloaded from the "url" extra; implements f0_2 by handing f0 to a scope created
 * with the activity.
 */
public final class PDFModeActivity extends AppCompatActivity implements f0_2 {
    public PdfModeBinding binding;
    private final f0_2 scope = g0_2.a();
    public String pdfPath;
    public PdfRenderer renderer;

    @Override
    public dd.g_2 f0() {
        return scope.f0();
    }

    private void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("url");
            // A missing extra becomes "", and the download still starts; PdfFetcher swallows the
            // resulting error, so the screen stays empty.
            setPdfPath(url == null ? "" : url);
            loadPdf(getPdfPath());
        }

        getBinding().imageView.setOnClickListener(v ->
                onBackPressed()
        );
    }
    public PdfModeBinding getBinding() {
        PdfModeBinding docum = this.binding;
        if (docum != null) {
            return docum;
        }
        return null;
    }
    public void setBinding( PdfModeBinding value) {
        this.binding = value;
    }
    public String getPdfPath() {
        String path = this.pdfPath;
        if (path != null) {
            return path;
        }
        return null;
    }
    public void setPdfPath(String url) {
        this.pdfPath = url;
    }

    /**
     * Constructing the task starts it, so no execute call is needed here.
     */
    public void loadPdf(String url) {
        a_2<v_2> fetcher = new PdfFetcher(url, this);
        new ContentLoadTask(fetcher);
    }
    public PdfRenderer getRenderer() {
        PdfRenderer rendering = this.renderer;
        if (rendering != null) {
            return rendering;
        }
        return null;
    }
    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        PdfModeBinding dummyobj = PdfModeBinding.inflate(getLayoutInflater());
        this.setBinding(dummyobj);
        this.setContentView(getBinding().getRoot());
        this.initViews();
    }

    // Runs the given handler in the background; starts as soon as it is constructed.
    public static final class ContentLoadTask extends AsyncTask<Void, Void, Void> {
        private final a_2<v_2> handler;

        public ContentLoadTask(a_2<v_2> handler) {
            super();
            this.handler = handler;
            this.execute(new Void[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            handler.c();
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The renderer field is never assigned in this class, so this closes only a renderer set
        // from outside.
        if (this.renderer != null) {
            if (this.getRenderer() != null) {
                this.getRenderer().close();
            }
        }
    }
}
