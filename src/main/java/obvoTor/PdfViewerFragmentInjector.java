/*
 * Sets the package-visible presenter field of PdfViewerFragment to the given listener.
 */
package obvoTor;

import pdf.PdfListener;

public abstract class PdfViewerFragmentInjector {
    public static void injectPresenter(PdfViewerFragment aPdfViewerFragment, PdfListener aPdfPresenter) {
        aPdfViewerFragment.presenter = aPdfPresenter;
    }
}
