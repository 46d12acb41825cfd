/*
 * Runs the post-list service and search against the test server: a latest page, a category page,
 * and an unknown category whose error reaches showMessage. One test sends two requests whose
 * replies come back in reverse order; the others run a search in a group and read a null date with
 * the app's Gson. For the reverse-order case, an extra interceptor delays only the latest-posts
 * request, so the category reply lands first and each result must still reach its own listener
 * method with its own model.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.api.Repository;
import app.di2.ApiClientFactory;
import app.di2.ServiceModule;
import app.listpost.ListPostView;
import app.post.remote.ServiceFactory;
import app.search.SearchApi;
import cydeVel.NetworkModule;
import cydeVel.ServiceProviderFactory;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rs.belnerel.core.api.models.response.post.BasePostModel;
import rs.belnerel.listPost.api.models.response.categoryPost.CategoryPostDataModel;
import rs.belnerel.listPost.api.models.response.latestPost.LatestPostDataModel;
import rs.belnerel.search.api.models.response.SearchPostDataModel;

/** Post lists (ServiceFactory) and search (SearchApi) against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class PostsAndSearchTest extends NetBase {

    @Test
    public void postPagesAndTheErrorEnvelopeReachTheListView() {
        ServiceFactory service = ServiceProviderFactory.create(new NetworkModule(null), gson(), client(), builder(), bus(), net()).get();
        Calls view = new Calls();
        service.setListener(view.as(ListPostView.class));

        service.fetchLatestPosts(1);
        LatestPostDataModel latest = (LatestPostDataModel) view.next("showLatestPosts");
        assertEquals(10, latest.getData().size());
        // isNextUrl is true because the server has more than one page of latest posts.
        assertTrue(latest.isNextUrl());

        service.fetchCategoryPosts(1, 2);
        CategoryPostDataModel category = (CategoryPostDataModel) view.next("showCategoryPosts");
        assertEquals("Ekonomija", category.getData().getTitle());
        assertFalse(category.getData().getPosts().isEmpty());
        // Every post on a category page belongs to that category.
        category.getData().getPosts().forEach(p -> assertEquals("Ekonomija", p.getCategoryTitle()));

        service.fetchCategoryPosts(1, 999);
        // There is no category 999, so the server's error text reaches showMessage instead of
        // showCategoryPosts.
        assertEquals("Kategorija ne postoji.", view.next("showMessage"));
    }

    @Test
    public void aCategoryPageAskedBeforeTheLatestArrivesKeepsEachModel() {
        // the latest page answers only after the category page was asked for
        ServiceFactory service = ServiceProviderFactory.create(new NetworkModule(null), gson(),
                () -> client().get().newBuilder().addInterceptor(chain -> {
                    // Parks the calling thread for 0.5 s before a request whose path ends in
                    // /latest goes on. The category request, sent right after, passes through at
                    // once and answers first.
                    if (chain.request().url().encodedPath().endsWith("/latest")) LockSupport.parkNanos(500_000_000L);
                    return chain.proceed(chain.request());
                }).build(), builder(), bus(), net()).get();
        Calls view = new Calls();
        service.setListener(view.as(ListPostView.class));
        service.fetchLatestPosts(1);
        service.fetchCategoryPosts(1, 2);
        // The category reply arrives first, and the latest page still reaches showLatestPosts with
        // its ten posts.
        assertEquals("Ekonomija", ((CategoryPostDataModel) view.next("showCategoryPosts")).getData().getTitle());
        assertEquals(10, ((LatestPostDataModel) view.next("showLatestPosts")).getData().size());
    }

    @Test
    public void tagSearchInAGroupFindsItsPosts() {
        SearchApi search = ApiClientFactory.create(new ServiceModule(null), gson(), client(), builder(), bus(), net()).get();
        Calls repository = new Calls();
        search.setCallback(repository.as(Repository.class));

        // The arguments are a search term, page 1, the group "video" and a true flag. The hits
        // must be exactly posts 54 and 30, in that order.
        search.search("izbori", 1, "video", true);
        List<BasePostModel> hits = ((SearchPostDataModel) repository.next("onSuccess")).getData();
        assertEquals(List.of(54, 30), hits.stream().map(BasePostModel::getId).collect(Collectors.toList()));

        // An empty term is refused with a message through onError.
        search.search("", 1, "all", false);
        assertEquals("Unesite pojam za pretragu.", repository.next("onError"));
    }

    @Test
    public void appGsonReadsANullDateAndTheDatesAfterIt() {
        // The anonymous TypeToken subclass keeps the generic Map type for Gson. The JSON puts a
        // null date before a real one.
        java.util.Map<String, java.util.GregorianCalendar> dates = gson().get().fromJson("{\"start\":null,\"end\":\"2024-03-05 10:20:30\"}",
                new com.google.gson.reflect.TypeToken<java.util.Map<String, java.util.GregorianCalendar>>() {}.getType());
        // A null date stays null and does not stop the value after it from being read.
        assertEquals(null, dates.get("start"));
        // The "yyyy-MM-dd HH:mm:ss" text is read into a calendar with year 2024.
        assertEquals(2024, dates.get("end").get(java.util.Calendar.YEAR));
    }
}
