package pdf;

import rs.belnerel.obvoTor.api.models.response.pdf.PdfModel;

/**
 * PDF viewer presenter: the screen asks for an edition's PDF, PdfFetcher reports back.
 */
public interface PdfListener {

    /**
     * The result arrives through onSuccess or onError, not as a return value.
     */
    void requestPdf(int id);

    void onSuccess(PdfModel pdfModel);

    void onError(String message);
}
