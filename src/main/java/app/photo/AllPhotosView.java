/*
 * Card that inflates a list layout into itself, shows a translated heading and fills a vertical
 * RecyclerView with the photos from a PhotoListModel. Translations are read once in the
 * constructor, and setData must be called to fill the card; each call builds a new adapter.
 */
package app.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardListBinding;
import photoadapter.AllPhotosAdapter;
import photomodel.PhotoListModel;

import rs.belnerel.MainApplication;
import rs.belnerel.welcome.api.models.response.TranslateModel;

// This View show structure of All Gallery Photos View
public class AllPhotosView extends FrameLayout {

  // Contain this View UI
  private CardListBinding binding;

  // Widgets
  private TextView viewAllText;
  private RecyclerView photoList;
  private AllPhotosAdapter photoAdapter;

  // Translated texts
  private TranslateModel translateModel;

  // Dynamic loaded data
  private PhotoListModel photoData;

  /**
   * Set in initView and used by setupList for the adapter and layout manager.
   */
  Context context;

  public AllPhotosView(Context context) {
   super(context);
   this.translateModel = MainApplication.getTranslateModel();
   initView(context);
  }

  public void initView(Context context) {
   LayoutInflater inflater = LayoutInflater.from(context);
   // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
   binding = CardListBinding.inflate(inflater, this, true);

   this.context = context;
   this.viewAllText = binding.title;
   this.photoList = binding.list;
  }

  /**
   * photoData must be non-null, because setupList reads its photos.
   */
  public void setData(PhotoListModel photoData) {
   this.photoData = photoData;

   // Set header
   // We used obtained translateModel model
   // This model contains translated text, get its their fields
   this.viewAllText.setText(
           this.translateModel.getmGalleryViewAllPhotosText()
   );

   this.setupList();
  }

  private void setupList() {
   this.photoAdapter = new AllPhotosAdapter(
           this.context,
           this.photoData.getPhotos()
   );

   LinearLayoutManager layoutManager = new LinearLayoutManager(
           this.context,
           RecyclerView.VERTICAL,
           false
   );

   this.photoList.setLayoutManager(layoutManager);
   // With nested scrolling off, an enclosing scroll view handles the scrolling.
   this.photoList.setNestedScrollingEnabled(false);
   this.photoList.setAdapter(this.photoAdapter);
  }
 }
