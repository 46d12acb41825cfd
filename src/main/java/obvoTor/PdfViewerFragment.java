/*
 * Shows a PDF document fetched in two steps. onCreateView injects the presenter through
 * PdfViewerComponent, and loadPdf asks it for the document with the "pdfIdKey" id. onPdfReceived
 * then starts a PdfDownloadTask, which downloads the bytes from the returned URI over
 * HttpURLConnection and loads them into the PDFView. A download error shows a translated message
 * and pops the fragment from the back stack. showLoading and showPdf post their changes with
 * runOnUiThread and do nothing once the fragment is detached.
 */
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

import injection2.PdfViewerComponent;

import modules.ActivityModule;

import rs.belnerel.obvoTor.api.models.response.pdf.PdfModel;

import pdf.PdfListener;
import pdf.PdfService;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfViewerFragment extends BaseFragment implements PdfService {

    PdfListener presenter;

    private int pdfId = 0;
    LinearLayout loadingLayout;
    PDFView pdfView;
    private PdfViewerBinding binding;

    @Override
    public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState) {
        binding = PdfViewerBinding.inflate(aInflater, aContainer, false);
        PdfViewerComponent.builder()
                .setContextModule(new ActivityModule(getActivity()))
                .setPdfModule(new ApiModule(this))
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
        // The download starts only while the fragment is added, so a callback arriving afterwards is dropped.
        if (isAdded()) {
            this.requireActivity().runOnUiThread(() -> startDownload(aPdfModel));
        }
    }

    private void loadPdf() {
        // Bundle.getInt returns 0 for a missing key, so 0 also means "no id" and pops the fragment
        // instead of requesting a document.
        if (getArguments() == null || getArguments().getInt("pdfIdKey") == 0) {
            this.requireActivity().getSupportFragmentManager().popBackStack();
        } else {
            pdfId = getArguments().getInt("pdfIdKey");
            // The id is kept in pdfId, and the presenter later answers through onPdfReceived.
            presenter.requestPdf(pdfId);
        }
    }

    private void startDownload(PdfModel aPdfModel) {
        new PdfDownloadTask().execute(aPdfModel.getUri());
    }

    /**
     * doInBackground runs off the UI thread. onPostExecute runs on the UI thread and loads the
     * bytes only when the download succeeded.
     */
    class PdfDownloadTask extends AsyncTask<String, Integer, byte[]> {
        @Override
        protected byte[] doInBackground(String... aParams) {
            // This runs on the background thread, so showLoading posts the change to the loading
            // layout to the UI thread.
            showLoadingFromTask(PdfViewerFragment.this);
            BufferedInputStream lBodyStream;

            try {
                HttpURLConnection lConnection = (HttpURLConnection) new URL(aParams[0]).openConnection();
                // Only status 200 proceeds. Any other code, for example 404, shows the
                // response-error text, closes the fragment and returns null.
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
                // The whole body is read into memory because PDFView.fromBytes takes a byte array.
                return IOUtils.toByteArray(lBodyStream);
            } catch (IOException lE) {
                PdfViewerFragment.this.displayMessage(getTranslations().getmPdfViewerFragmentExceptionErrorText());
                closeFragmentOnError(PdfViewerFragment.this);

                return null;
            }
        }

        @Override
        protected void onPostExecute(byte[] aResult) {
            // A failed download has already shown its message and closed the fragment.
            if (aResult != null) {
                loadIntoView(aResult);
            }
        }

        protected void loadIntoView(byte[] aByte) {
            // Loads the bytes with swiping between pages enabled, then swaps the loading layout
            // for the PDF view.
            pdfView.fromBytes(aByte)
                    .enableSwipe(true)
                    .load();
            showPdfFromTask(PdfViewerFragment.this);
        }
    }

    private void showLoading() {
        if (isAdded()) {
            this.requireActivity().runOnUiThread(() -> setLoadingVisible());
        }
    }

    private void showPdf() {
        if (isAdded()) {
            this.requireActivity().runOnUiThread(() -> setPdfVisible());
        }
    }

    /**
     * Each of these two methods shows either the loading layout or the PDF view and hides the
     * other.
     */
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
        // Called from the download thread; the back stack is changed on the UI thread.
        this.requireActivity().runOnUiThread(() -> this.requireActivity().getSupportFragmentManager().popBackStack());
    }

    /**
     * These static bridges let the inner task call the fragment's private helpers.
     */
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
