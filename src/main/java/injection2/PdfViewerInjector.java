/*
 * Contract for filling a PdfViewerFragment's dependencies.
 */
package injection2;

import obvoTor.PdfViewerFragment;

public interface PdfViewerInjector {

    void inject(PdfViewerFragment pdfViewerFragment);
}
