/*
 * Shows posts in a ViewPager2 with a row of radio-button dots under it. setData hands the posts to
 * the adapter and rebuilds one dot per item. The page-change callback records the selected page
 * and moves the check to its dot. currentPage is shared between the callback and setData.
 */
package app.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import app.feed.adapters.PostAdapter;

import app.ui.binding.PagerContainerBinding;

import app.common.KeyboardHelper;

import java.util.List;

import models.FeedItemModel;

import resources.GlideDefaults;

public class PagerView extends FrameLayout {

    Context context;
    /**
     * Survives setData; a new shorter list brings it back to the last dot.
     */
    private int currentPage = 0;

    public PagerView(Context context) {
        super(context);
        init(context);
    }

    private PostAdapter pagerAdapter;
    private PagerContainerBinding binding;
    private FrameLayout dotsFrame;
    private ViewPager2 viewPager;
    private LinearLayout dotsLayout;
    /**
     * Rebuilt with one button per adapter item on each non-empty setData.
     */
    private RadioButton[] dots;

    public void init(Context context) {
        this.context = context;

        binding = PagerContainerBinding.inflate(LayoutInflater.from(context), this, true);
        dotsFrame = binding.frame;
        viewPager = binding.pager;
        dotsLayout = binding.header;
        setupPager();
    }

    private void setupPager() {
        pagerAdapter = new PostAdapter(getContext());
        viewPager.setAdapter(pagerAdapter);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                currentPage = position;

                // The dots sit in a plain LinearLayout, not a RadioGroup, so they never uncheck
                // each other and each one is cleared by hand.
                for (int i = 0; i < pagerAdapter.getItemCount(); i++) {
                    dots[i].setChecked(false);
                }
                dots[currentPage].setChecked(true);
            }
        });
    }

    public void setData(FeedItemModel feedItem) {

        List postModels = feedItem.getItems();
        // An empty list only hides the dots; the adapter keeps whatever items it had.
        if (postModels.size() > 0) {
            dotsFrame.setVisibility(VISIBLE);
            // Old dots are removed before new ones are added, so repeated calls do not stack rows
            // of dots.
            dotsLayout.removeAllViews();
            pagerAdapter.setItems(postModels);

            // The array is sized from the adapter's count after setItems, matching the loop bounds
            // used in the callback.
            dots = new RadioButton[pagerAdapter.getItemCount()];

            for (int i = 0; i < pagerAdapter.getItemCount(); i++) {

                dots[i] = new RadioButton(getContext());
                // Dots are display only; pages change only by swiping.
                dots[i].setClickable(false);
                dots[i].setButtonDrawable(KeyboardHelper.getDrawable(context, GlideDefaults.pagerDot));
                dots[i].setLayoutParams(getParams());

                dotsLayout.addView(dots[i]);
            }

            // Marks the remembered page, or the last one if the new list is shorter.
            currentPage = Math.min(currentPage, dots.length - 1);
            // With currentPage 4 and three new posts, min(4, 2) gives 2, so the third dot is
            // checked.
            dots[currentPage].setChecked(true);
        } else {
            dotsFrame.setVisibility(GONE);
        }
    }

    private LinearLayout.LayoutParams getParams() {

        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams
                (
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
        // setMargins takes pixels, so the gap is 8 px on each side whatever the screen density.
        p.setMargins(8, 0, 8, 0);
        return p;
    }
}
