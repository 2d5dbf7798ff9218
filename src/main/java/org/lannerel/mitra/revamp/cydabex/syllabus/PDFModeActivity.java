/*
 * Displays a remote PDF. onCreate inflates the binding, then initViews reads the URL, stores it
 * and calls loadPdf. loadPdf wraps a PdfFetcher in a ContentLoadTask that starts the download on a
 * background thread as soon as it is built. The fetcher hands rendering back to the UI thread by
 * posting to a view, and onDestroy closes the renderer if one has been set.
 */
package org.lannerel.mitra.revamp.cydabex.syllabus;

import kotlin.Unit;

import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.PdfModeBinding;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Shows a PDF downloaded from the "url" extra; implements CoroutineScope by handing getCoroutineContext to a scope created
 * with the activity.
 */
public final class PDFModeActivity extends AppCompatActivity implements CoroutineScope {
    public PdfModeBinding binding;
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public String pdfPath;
    public PdfRenderer renderer;

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    private void initViews() {
        Intent intent = getIntent();
        // With no intent nothing is downloaded, but the close listener below is still attached.
        if (intent != null) {
            String url = intent.getStringExtra("url");
            // A missing extra becomes "", and the download still starts; it fails and PdfFetcher
            // shows "Could not load the PDF".
            setPdfPath(url == null ? "" : url);
            loadPdf(getPdfPath());
        }

        // Relies on onCreate having set the binding before initViews runs.
        getBinding().imageView.setOnClickListener(v ->
                onBackPressed()
        );
    }
    public PdfModeBinding getBinding() {
        PdfModeBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        return null;
    }
    public void setBinding( PdfModeBinding value) {
        this.binding = value;
    }
    public String getPdfPath() {
        if (this.pdfPath != null) {
            return this.pdfPath;
        }
        return null;
    }
    public void setPdfPath(String url) {
        this.pdfPath = url;
    }

    public void loadPdf(String url) {
        Function0<Unit> fetcher = new PdfFetcher(url, this);
        // The task is not kept in a field; its constructor calls execute, so it runs anyway, and
        // AsyncTask's default executor runs such tasks one at a time.
        new ContentLoadTask(fetcher);
    }
    public PdfRenderer getRenderer() {
        if (this.renderer != null) {
            return this.renderer;
        }
        return null;
    }
    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        PdfModeBinding binding = PdfModeBinding.inflate(getLayoutInflater());
        this.setBinding(binding);
        this.setContentView(getBinding().getRoot());
        this.initViews();
    }

    // Runs the given handler in the background; starts as soon as it is constructed.
    public static final class ContentLoadTask extends AsyncTask<Void, Void, Void> {
        private final Function0<Unit> handler;

        public ContentLoadTask(Function0<Unit> handler) {
            super();
            this.handler = handler;
            // AsyncTask.execute must be called on the UI thread and only once per task, so the
            // task must be built on the main thread and never executed again.
            this.execute(new Void[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on the background thread, so the handler must post any view work back to the UI
            // thread.
            handler.invoke();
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
        if (this.renderer != null) {
            if (this.getRenderer() != null) {
                // Releases the renderer's native resources when the screen goes away.
                this.getRenderer().close();
            }
        }
    }
}
