/*
 * Base for screens that implement BaseView: it shows messages as toasts and shows the no-internet
 * snackbar on disconnect. Its nested WebViewClient reports finished page loads to a listener. On
 * news-domain links that end in a numeric post id, it opens the post in the app by posting
 * OpenPostEvent; other http or https links go to an external viewer.
 */
package rs.belnerel.core.ui.activities.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.utils.NoInternetSnackbar;

import events.OpenPostEvent;

import org.greenrobot.eventbus.EventBus;

import views.BaseView;

import rs.belnerel.core.ui.customs.CustomProgressBar;

public abstract class BaseProgressActivity extends BaseActivity implements BaseView {

    public CustomProgressBar progressBar;

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Shows the no-internet snackbar over the screen's content; BaseActivity dismisses it when back online.
     */
    @Override
    public void onNetworkDisconnected() {
        NoInternetSnackbar.show(findViewById(android.R.id.content));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    public static class PageLoadWebViewClient extends WebViewClient {

        private OnPageLoadedListener listener;

        /**
         * The listener is required: onPageFinished calls it without a null check.
         */
        public PageLoadWebViewClient(OnPageLoadedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            listener.onPageLoaded();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Only http and https links are handled here; returning false for anything else lets
            // the WebView load it itself.
            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))){

                if (url.contains("https://news.example")) {
                    String[] stringArray = url.split("/");
                    // The last path segment is cut at its first hyphen, e.g. a link ending in
                    // 12345-some-title gives 12345 and opens post 12345.
                    String postParts = stringArray[stringArray.length - 1].split("-")[0];

                    if (postParts != null) {
                        try {
                            EventBus.getDefault().post(new OpenPostEvent(Integer.parseInt(postParts)));
                            return true;
                        } catch (NumberFormatException e) {
                            // not a link to a post; open it outside the app
                        }
                    }

                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }

                // Non-news links always leave the WebView, and returning true stops it from
                // loading them itself.
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }

            return false;
        }
    }

    public interface OnPageLoadedListener {
        void onPageLoaded();
    }
}
