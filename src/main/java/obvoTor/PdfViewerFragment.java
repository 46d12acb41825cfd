package obvoTor;

import timber.log.Timber;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.di.factories.ApiModule;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.common.util.IOUtils;

import base.BaseFragment;

import app.ui.binding.PdfViewerBinding;

import injection2.SettingsComponent;

import core.ActivityModule;

import rs.belnerel.obvoTor.api.models.response.pdf.PdfModel;

import pdfviewer.PdfListener;
import pdfviewer.PdfViewerView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows a printed-edition PDF whose id comes in the "pdfIdKey" argument; the presenter fetches its
 * URI and the bytes are downloaded here.
 */
public class PdfViewerFragment extends BaseFragment implements PdfViewerView {

    PdfListener presenter;

    private int pdfId = 0;
    LinearLayout loadingLayout;
    PDFView pdfView;
    private PdfViewerBinding binding;

    @Override
    public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState) {
        binding = PdfViewerBinding.inflate(aInflater, aContainer, false);
        // Injection has to finish before loadPdf, which calls the presenter.
        SettingsComponent.builder()
                .activityModule(new ActivityModule(j0()))
                .apiModule(new ApiModule(this))
                .build()
                .inject(this);
        loadingLayout = binding.contentLayout;
        pdfView = binding.pdfView;
        loadPdf();

        return binding.getRoot();
    }

    @Override
    public void showMessage(String aMessage) {
        displayMessage(aMessage);
    }

    @Override
    public void onPdfReceived(PdfModel aPdfModel) {
        // The download starts only while g1 holds, so a callback arriving afterwards is dropped.
        if (g1()) {
            this.B2().runOnUiThread(() -> startDownload(aPdfModel));
        }
    }

    private void loadPdf() {
        // Without arguments, or with id 0, the fragment pops itself instead of requesting a PDF.
        if (r0() == null || r0().getInt("pdfIdKey") == 0) {
            this.B2().P0().c1();
        } else {
            pdfId = r0().getInt("pdfIdKey");
            presenter.requestPdf(pdfId);
        }
    }

    private void startDownload(PdfModel aPdfModel) {
        new PdfDownloadTask().execute(aPdfModel.getUri());
    }

    /**
     * Downloads the whole PDF into memory off the main thread, then loads the bytes into the
     * viewer.
     */
    class PdfDownloadTask extends AsyncTask<String, Integer, byte[]> {
        @Override
        protected byte[] doInBackground(String... aParams) {
            // Runs on a worker thread; showLoading hands the view change over to the UI thread.
            showLoadingFromTask(PdfViewerFragment.this);
            BufferedInputStream lBodyStream;

            try {
                HttpURLConnection lConnection = (HttpURLConnection) new URL(aParams[0]).openConnection();
                // Any status other than 200 shows an error and closes the fragment; the task then
                // returns null.
                if (lConnection.getResponseCode() == 200) {
                    lBodyStream = new BufferedInputStream(lConnection.getInputStream());
                } else {
                    PdfViewerFragment.this.displayMessage(getTranslations().getmPdfViewerFragmentResponseErrorText());
                    closeFragmentOnError(PdfViewerFragment.this);

                    return null;
                }
            } catch (IOException lE) {
                PdfViewerFragment.this.displayMessage(getTranslations().getmPdfViewerFragmentExceptionErrorText());
                closeFragmentOnError(PdfViewerFragment.this);

                return null;
            }

            try {
                // The full stream is read into one array, so memory use grows with the PDF's size.
                return IOUtils.b(lBodyStream);
            } catch (IOException lE) {
                PdfViewerFragment.this.displayMessage(getTranslations().getmPdfViewerFragmentExceptionErrorText());
                closeFragmentOnError(PdfViewerFragment.this);

                return null;
            }
        }

        @Override
        protected void onPostExecute(byte[] aResult) {
            loadIntoView(aResult);
        }

        protected void loadIntoView(byte[] aByte) {
            pdfView.fromBytes(aByte)
                    .g(true)
                    .f();
            showPdfFromTask(PdfViewerFragment.this);
        }
    }

    private void showLoading() {
        if (g1()) {
            this.B2().runOnUiThread(() -> setLoadingVisible());
        }
    }

    private void showPdf() {
        if (g1()) {
            this.B2().runOnUiThread(() -> setPdfVisible());
        }
    }

    private void setLoadingVisible() {
        loadingLayout.setVisibility(View.VISIBLE);
        pdfView.setVisibility(View.GONE);
    }

    private void setPdfVisible() {
        loadingLayout.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);
    }

    private void closeFragment() {
        Timber.e("onBackPressed");
        this.B2().P0().c1();
    }

    static void closeFragmentOnError(PdfViewerFragment aFragment) {
        aFragment.closeFragment();
    }

    static void showPdfFromTask(PdfViewerFragment aFragment) {
        aFragment.showPdf();
    }

    static void showLoadingFromTask(PdfViewerFragment aFragment) {
        aFragment.showLoading();
    }
}
