/*
 * Receives the fetched PdfModel, or an error text, from PdfListenerImpl.
 */
package pdf;

import rs.belnerel.obvoTor.api.models.response.pdf.PdfModel;

/**
 * The PDF viewer screen.
 */
public interface PdfService {

    void onPdfReceived(PdfModel pdfModel);

    void showMessage(String message);
}
