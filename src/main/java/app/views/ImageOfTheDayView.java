/*
 * Shows a card with a translated title and a picture from an ImageModel. A tap posts the stored
 * model as an ImageOfTheDayEvent. setData must run first so both the picture and the tap have a
 * model.
 */
package app.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.CardIconBinding;

import org.greenrobot.eventbus.EventBus;
import events.ImageOfTheDayEvent;

import resources.GlideDefaults;

import rs.belnerel.MainApplication;
import rs.belnerel.core.api.models.response.image.ImageModel;
import rs.belnerel.welcome.api.models.response.TranslateModel;

public class ImageOfTheDayView extends FrameLayout {

    private Context context;

    /**
     * Captured at construction, while the title text itself is set on each setData.
     */
    private final TranslateModel translations = MainApplication.getTranslateModel();

    private ImageModel imageModel;

    public ImageOfTheDayView(Context context) {
        super(context);
        init(context);
    }

    private TextView titleText;
    private ImageView imageView;
    private CardIconBinding binding;

    public void init(Context context) {

        this.context = context;
        binding = CardIconBinding.inflate(LayoutInflater.from(context), this, true);

        titleText = binding.label;
        imageView = binding.icon;

        binding.card.setOnClickListener(this::onImageClick);
    }

    private void onImageClick(View v) {
        openImage();

    }

    private void openImage() {
        // A tap before setData posts a null model, which fails when the receiver reads its id.
        EventBus.getDefault().post(new ImageOfTheDayEvent(imageModel));
    }

    public void setData(ImageModel model) {

        // Kept so a later tap can send the same model.
        imageModel = model;

        titleText.setText(translations.getmImageOfTheDayViewPhotoDayText());

        // centerCrop fills the view and trims the edges; the placeholder shows until the image
        // loads. A null model throws here.
        com.bumptech.glide.Glide
                .with(context).load(imageModel.getImage()).centerCrop()
                .placeholder(GlideDefaults.defaultImage)
                .into(imageView);
    }
}
