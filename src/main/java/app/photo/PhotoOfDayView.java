/*
 * Card for the gallery's photo of the day. The constructor inflates the layout and reads the
 * translations once; setData then fills the header, an optional source line, the title, the
 * formatted date and the HTML description, and loads the image with Glide. The load listener
 * changes adjustViewBounds depending on whether the image arrived, so the ImageView fits a loaded
 * image but not the placeholder.
 */
package app.photo;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.ui.binding.CardDetailBinding;
import com.bumptech.glide.load.engine.GlideException;
import resources.GlideDefaults;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import app.utils.DateFormats;

import rs.belnerel.MainApplication;
import rs.belnerel.core.api.models.response.image.ImageModel;
import rs.belnerel.welcome.api.models.response.TranslateModel;

// This View shows the photo of the day card of the gallery
public class PhotoOfDayView extends FrameLayout {

  // Contain this View UI
  private CardDetailBinding binding;

  // Widgets
  private TextView headerText;
  private ImageView photoImage;
  private LinearLayout sourceContainer;
  private TextView sourceText;
  private TextView titleText;
  private TextView dateText;
  private TextView descriptionText;

  // Translated texts
  private TranslateModel translateModel;

  // Dynamic loaded data
  private ImageModel imageModel;

  Context context;

  public PhotoOfDayView(Context context) {
   super(context);
   this.translateModel = MainApplication.getTranslateModel();
   initView(context);
  }

  public void initView(Context context) {
   LayoutInflater inflater = LayoutInflater.from(context);
   // attachToRoot is true, so the inflated layout becomes this view's child.
   binding = CardDetailBinding.inflate(inflater, this, true);

   // Fields map to binding views with different names; for example, dateText holds binding.title
   // and titleText holds binding.footer.
   this.context = context;
   this.photoImage = binding.icon;
   this.sourceContainer = binding.container;
   this.headerText = binding.caption;
   this.sourceText = binding.detail;
   this.titleText = binding.footer;
   this.dateText = binding.title;
   this.descriptionText = binding.subtitle;
  }

  public void setData(ImageModel imageModel) {
   this.imageModel = imageModel;

   // Set header
   // We used obtained translateModel model
   // This model contains translated text, get its their fields
   this.headerText.setText(this.translateModel.getmGalleryHeaderViewPhotoOfTheDayText());

   // Set source
   if (this.imageModel.getSource().equals("")) {
    // An empty source hides the whole source container. getSource must not be null, because equals
    // is called on it.
    this.sourceContainer.setVisibility(View.GONE);
   } else {
    // The translated label and the source are joined with no separator added, so any spacing must
    // come from the label.
    this.sourceText.setText(this.translateModel.getmPhotoText() + this.imageModel.getSource());
    this.sourceContainer.setVisibility(View.VISIBLE);
   }

   // Set main elements for photo of day card
   this.titleText.setText(this.imageModel.getTitle());
   this.dateText.setText(DateFormats.formatDate(this.imageModel.getDate()));
   // The single-argument fromHtml turns the description's markup into styled text.
   this.descriptionText.setText(Html.fromHtml(this.imageModel.getDescription()));

   // Load image.
   ((com.bumptech.glide.RequestBuilder) Glide.with(this.context)
           .load(this.imageModel.getImage())
           .listener(new RequestListener() {
            // On failure, adjustViewBounds is turned off so the ImageView keeps its layout size,
            // and returning false lets Glide go on with its default failure handling.
            @Override
            public boolean onLoadFailed(
                    GlideException e,
                    Object model,
                    Target target,
                    boolean isFirstResource
            ) {
             photoImage.setAdjustViewBounds(false);
             return false;
            }

            // On success, adjustViewBounds is turned on so the ImageView resizes to the image's
            // aspect ratio, and returning false lets Glide set the image on the target.
            @Override
            public boolean onResourceReady(
                    Object resource,
                    Object model,
                    Target target,
                    DataSource dataSource,
                    boolean isFirstResource
            ) {
             photoImage.setAdjustViewBounds(true);
             return false;
            }
           })
           .placeholder(GlideDefaults.DEFAULT)
           .fitCenter())
           .into(this.photoImage);

  }
 }
