/*
 * Binds the pdf_viewer layout: a FrameLayout root holding a LinearLayout and a PDFView from the
 * barteksc pdfviewer library. inflate builds the layout and calls bind, which finds both children
 * and throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.barteksc.pdfviewer.PDFView;

import app.R;
import views.ViewFinder;
public final class PdfViewerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PDFView pdfView;

  private PdfViewerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.pdfView = pdfView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and joined to parent only through addView, which requires
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewFinder.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed.
      return new PdfViewerBinding((FrameLayout) rootView, contentLayout, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
