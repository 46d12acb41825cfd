// Stand-in for com.github.barteksc.pdfviewer.PDFView (the real one needs the native pdfium
// library, which cannot run here): a plain view that takes the bytes and reports whether they
// are a PDF. Only the members the app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class PDFView extends View {
    private static final String TAG = PDFView.class.getSimpleName();

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public class Configurator {
        private final byte[] bytes;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        /** A plain view has no pages to swipe; kept for the call chain. */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        /** Loaded if the bytes start with "%PDF"; as in the real view, a failure with no error listener is logged. */
        public void load() {
            boolean isPdf = bytes != null && bytes.length >= 4
                    && bytes[0] == '%' && bytes[1] == 'P' && bytes[2] == 'D' && bytes[3] == 'F';
            if (!isPdf) {
                Log.e(TAG, "load pdf error", new IllegalArgumentException("not a PDF document"));
            }
        }
    }
}
