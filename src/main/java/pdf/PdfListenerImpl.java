/*
 * Sits between PdfService and PdfFetcher. The constructor registers this object as the fetcher's
 * listener, requestPdf passes the id straight through, and the fetcher's onSuccess or onError is
 * forwarded to the screen. No loading state is kept here.
 */
package pdf;

import app.obvotor.api.PdfFetcher;

import rs.belnerel.obvoTor.api.models.response.pdf.PdfModel;

public class PdfListenerImpl implements PdfListener {
    private PdfService view;
    private PdfFetcher fetcher;

    public PdfListenerImpl(PdfService view, PdfFetcher fetcher) {
        this.view = view;
        this.fetcher = fetcher;
        fetcher.setListener(this);
    }

    @Override
    public void requestPdf(int id) {
        fetcher.fetchPdf(id);
    }

    @Override
    public void onSuccess(PdfModel pdfModel) {
        view.onPdfReceived(pdfModel);
    }

    @Override
    public void onError(String message) {
        view.showMessage(message);
    }
}
