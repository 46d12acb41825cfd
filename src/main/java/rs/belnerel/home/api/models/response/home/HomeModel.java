/*
 * Holds the home screen payload deserialized by Gson: categories, breaking and carousel posts,
 * sidebar data, the image of the day, banners and currency entries. Besides plain getters, three
 * helpers scan the banner list by position id. Two return the first match or null, and one
 * collects every match into a new list.
 */
package rs.belnerel.home.api.models.response.home;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import rs.belnerel.core.api.models.response.banner.MobileBannerModel;
import rs.belnerel.core.api.models.response.currency.CurrencyModel;
import rs.belnerel.core.api.models.response.image.ImageModel;
import rs.belnerel.core.api.models.response.post.BasePostModel;
import rs.belnerel.core.api.models.response.sidebar.SidebarDataModel;
import rs.belnerel.home.api.models.response.categories.CategoryModel;

import app.utils.PlacementKeys;

public class HomeModel {
    @SerializedName("categories")
    private List<CategoryModel> categoryModels;
    @SerializedName("breaking")
    private List<BasePostModel> breaking;
    @SerializedName("carousel")
    private List<BasePostModel> carousel;
    @SerializedName("sidebar")
    private List<SidebarDataModel> sidebarDataModels;
    @SerializedName("image_of_the_day")
    private ImageModel imageOfTheDayModel;
    @SerializedName("banners")
    private List<MobileBannerModel> bannerModels;
    @SerializedName("sidebar_banners")
    private List<MobileBannerModel> sidebarBanners;
    @SerializedName("currency")
    private List<CurrencyModel> currencyModels;

    public List<CategoryModel> getCategoryModels() {
        return categoryModels;
    }

    public List<BasePostModel> getBreaking() {
        return breaking;
    }

    public List<BasePostModel> getCarousel() {
        return carousel;
    }

    public List<SidebarDataModel> getSidebarDataModels() {
        return sidebarDataModels;
    }

    public ImageModel getImageOfTheDayModel() {
        return imageOfTheDayModel;
    }

    public List<MobileBannerModel> getBannerModels() {
        return bannerModels;
    }

    public List<MobileBannerModel> getSidebarBanners() {
        return sidebarBanners;
    }

    public List<CurrencyModel> getCurrencyModels() {
        return currencyModels;
    }

    /**
     * Returns the first non-null banner whose position id equals the branding-top key, or null
     * when no banner matches; null entries in the list are skipped.
     */
    public MobileBannerModel getBrandingTopBanner() {
        for (MobileBannerModel banner : bannerModels) {
            if (banner != null) {
                if (banner.getPositionId().equals(PlacementKeys.brandingTop)) {
                    return banner;
                }
            }

        }
        return null;
    }

    /**
     * Either of two placement keys counts as a match, and the first matching banner in the list
     * wins, so response order decides between a floating banner and a footer-float banner.
     */
    public MobileBannerModel getFloatingBanner() {
        for (MobileBannerModel banner : bannerModels) {
            if (banner != null) {
                if (banner.getPositionId().equals(PlacementKeys.floating) ||
                        banner.getPositionId().equals(PlacementKeys.mobileFooterFloat)) {
                    return banner;
                }
            }
        }
        return null;
    }

    /**
     * Collects banners whose position id contains "content" anywhere, matched case-sensitively,
     * and keeps them in response order. The result is a fresh list that is empty when nothing
     * matches, so callers may modify it without touching the model.
     */
    public List<MobileBannerModel> getContentBanners() {
        List<MobileBannerModel> contentBanners = new ArrayList<>();
        for (MobileBannerModel banner : bannerModels) {
            if (banner != null) {
                if (banner.getPositionId().contains("content")) {
                    contentBanners.add(banner);
                }
            }
        }
        return contentBanners;
    }
}
