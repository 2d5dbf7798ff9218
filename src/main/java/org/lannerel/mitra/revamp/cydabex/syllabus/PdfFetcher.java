package org.lannerel.mitra.revamp.cydabex.syllabus;

import ad.v_2;

import java.io.InputStream;
import java.net.URL;

import k3.b_2;

import ld.a_2;

// Downloads the PDF at the given URL and shows it in the activity's PDF view.
final class PdfFetcher implements a_2<v_2> {
    final String url;
    final PDFModeActivity activity;

    @Override
    public v_2 c() {
        this.fetchAndRender();
        return v_2.a;
    }

    public final void fetchAndRender() {
      try {
           InputStream input = (new URL(this.url)).openStream();
            // Reads the whole stream into memory before rendering, so very large files are held
            // fully in memory; the stream is not closed here.
            final byte[] bytes = jd.a_2.c(input);
            // Rendering is posted to the view so the PDF view is touched only on the main thread.
            this.activity.getBinding().recyclerView.post((Runnable)(new Runnable() {
               public final void run() {
                    renderBytes(activity, bytes);
                }
            }));
        }catch (Exception error){

        }
    }

    PdfFetcher( String url, PDFModeActivity activity) {
        this.url = url;
        this.activity = activity;
    }

  private static void renderBytes(PDFModeActivity activity, byte[] bytes) {
        activity.getBinding().pdfView.t(bytes).b(b_2.BOTH).a();
    }
}
