/*
 * Links a post-list screen to a ServiceFactory repository. The screen's fetch calls are passed
 * straight to the repository, which later reports back through this presenter's ListPostView
 * methods. Those callbacks turn response models into adapter models and hand them to the display
 * along with whether another page exists. detachView cancels whatever requests are still pending.
 */
package app.listpost;

import java.util.ArrayList;
import java.util.List;

import rs.belnerel.core.api.models.response.post.BasePostModel;
import rs.belnerel.core.ui.adapters.models.post.SmallPostAdapterModel;
import rs.belnerel.listPost.api.models.response.categoryPost.CategoryPostDataModel;
import rs.belnerel.listPost.api.models.response.latestPost.LatestPostDataModel;

import models.FeedItemModel;

import app.post.remote.ServiceFactory;

public class ListPostPresenter implements ListPostView {

    private ListPostDisplay view;
    private ServiceFactory repository;

    public ListPostPresenter(ListPostDisplay view, ServiceFactory repository) {
        this.view = view;
        this.repository = repository;
        // Registers this presenter as the repository's listener, so fetched results come back
        // through showLatestPosts, showCategoryPosts and showMessage.
        repository.setListener(this);
    }

    @Override
    public void showMessage(String message) {
        view.showError(message);
    }

    @Override
    public void detachView() {
        repository.cancelPendingCalls();
    }

    @Override
    public void showLatestPosts(LatestPostDataModel latestPostDataModel) {
        // Each BasePostModel is wrapped in a SmallPostAdapterModel in the same order; an empty
        // data list yields an empty list for showPosts.
        List<SmallPostAdapterModel> feedItemModelList = new ArrayList<SmallPostAdapterModel>();
        for (BasePostModel basePostModel : latestPostDataModel.getData()) {
            feedItemModelList.add(new SmallPostAdapterModel(basePostModel));
        }

        // The response's isNextUrl flag becomes isNext, telling the display whether more pages can
        // be requested.
        view.showPosts(feedItemModelList, latestPostDataModel.isNextUrl());
    }

    @Override
    public void fetchCategoryPosts(int page, int categoryId) {
        repository.fetchCategoryPosts(page, categoryId);
    }

    @Override
    public void fetchLatestPosts(int page) {
        repository.fetchLatestPosts(page);
    }


    @Override
    public void showCategoryPosts(CategoryPostDataModel categoryPostDataModel) {

        // Typed as Object because it mixes one FeedItemModel with many SmallPostAdapterModel
        // items.
        List<Object> feedItemModelList = new ArrayList<Object>();

        // The carousel goes first as a single item, so three posts produce a four-item list with
        // the carousel at index 0.
        feedItemModelList.add(new FeedItemModel(categoryPostDataModel.getData().getCarousel()));

        for (BasePostModel basePostModel : categoryPostDataModel.getData().getPosts()) {
            feedItemModelList.add(new SmallPostAdapterModel(basePostModel));
        }

        // Banners are passed through unconverted, separate from the feed list.
        view.showCategoryWithBanners(feedItemModelList, categoryPostDataModel.getData().getBanners(), categoryPostDataModel.isNextUrl());
    }

    @Override
    public void fetchSpecialPosts(int page) {
        repository.fetchSpecialPosts(page);
    }
}
