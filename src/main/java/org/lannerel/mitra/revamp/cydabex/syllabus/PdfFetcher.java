/*
 * Background job run by ContentLoadTask. invoke calls fetchAndRender, which reads the whole
 * response into memory on the calling thread. It then posts rendering to the UI thread through the
 * recycler view, and any exception posts an error toast instead.
 */
package org.lannerel.mitra.revamp.cydabex.syllabus;

import kotlin.Unit;

import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;

import com.github.barteksc.pdfviewer.util.FitPolicy;

import kotlin.jvm.functions.Function0;

// Downloads the PDF at the given URL and shows it in the activity's PDF view.
final class PdfFetcher implements Function0<Unit> {
    final String url;
    final PDFModeActivity activity;

    @Override
    public Unit invoke() {
        this.fetchAndRender();
        return Unit.INSTANCE;
    }

    public final void fetchAndRender() {
      try {
           InputStream input = (new URL(this.url)).openStream();
            // Reads the entire file into one byte array, so memory use grows with the size of the
            // PDF.
            final byte[] bytes = kotlin.io.ByteStreamsKt.readBytes(input);
            // Views may only be touched on the UI thread, so rendering is posted instead of run
            // here.
            this.activity.getBinding().recyclerView.post(new Runnable() {
               public final void run() {
                    renderBytes(activity, bytes);
                }
            });
        }catch (Exception error){
            // Catches every exception, including a malformed or empty URL and network errors, and
            // reports them all with the same toast.
            final android.view.View view = this.activity.getBinding().recyclerView;
            view.post(new Runnable() {
                public final void run() {
                    Toast.makeText(view.getContext(), "Could not load the PDF", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    PdfFetcher( String url, PDFModeActivity activity) {
        this.url = url;
        this.activity = activity;
    }

  private static void renderBytes(PDFModeActivity activity, byte[] bytes) {
        // FitPolicy.BOTH scales each page to fit within both the width and the height of the view.
        activity.getBinding().pdfView.fromBytes(bytes).pageFitPolicy(FitPolicy.BOTH).load();
    }
}
