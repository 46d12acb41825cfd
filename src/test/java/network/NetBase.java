package network;

import static org.junit.Assert.assertEquals;

import apitest.ServerTest;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import modules.ActivityModule;
import modules.ActivityPresenterModule;
import modules.ApiFactory;
import modules.ClientModule;
import modules.RequestBuilderFactory;
import modules.ContextModule;
import modules.ContextFactory;
import modules.NavigationModule;
import org.robolectric.RuntimeEnvironment;
import rs.belnerel.MainApplication;
import rs.belnerel.signIn.api.models.response.signIn.OauthResponseModel;

/** The providers the DI components hand to the request modules, and a recorder of listener calls. */
abstract class NetBase extends ServerTest {
    /**
     * One NavigationModule is shared by the gson, client and builder providers of a test instance.
     */
    private final NavigationModule nav = new NavigationModule();

    ApiFactory gson() { return ApiFactory.create(nav); }
    ClientModule client() { return ClientModule.create(nav); }
    RequestBuilderFactory builder() { return RequestBuilderFactory.create(nav); }
    /**
     * Each call wraps the Robolectric application in a fresh ActivityModule.
     */
    ContextFactory bus() { return ContextFactory.create(activity()); }
    ActivityPresenterModule net() { return ActivityPresenterModule.create(activity(), ContextModule.create(activity())); }

    private static ActivityModule activity() {
        return new ActivityModule(RuntimeEnvironment.getApplication());
    }

    /** Signs the seed user in as the sign-in screen would leave it: the token pair saved in the app. */
    static void signIn() {
        String[] tokens = server.issueTokens("milica@example.com");
        // tokens[0] is the access token and tokens[1] the refresh token, saved with a 3600
        // lifetime.
        MainApplication.saveOauthTokenModel(new OauthResponseModel(tokens[0], 3600, tokens[1]));
    }

    /** Implements a listener interface and keeps its result calls (progress calls are left out). */
    static final class Calls {
        private static final List<String> PROGRESS = Arrays.asList("showLoading", "hideLoading", "onResponseReceived");
        /**
         * Listener calls can arrive on other threads while the test thread polls, hence a
         * concurrent queue.
         */
        private final Queue<List<Object>> results = new ConcurrentLinkedQueue<>();

        <T> T as(Class<T> type) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
                // Object methods are answered here and never recorded: identity equals, hashCode
                // 0, and "Calls" as the text.
                if (m.getDeclaringClass() == Object.class) {
                    return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? 0 : "Calls";
                }
                // Loading calls are skipped, so next() sees only results however many progress
                // calls a request makes.
                if (!PROGRESS.contains(m.getName())) {
                    List<Object> call = new ArrayList<>();
                    call.add(m.getName());
                    // args is null for a method without parameters.
                    if (args != null) call.addAll(Arrays.asList(args));
                    results.add(call);
                }
                // Null suits void methods. A listener method with a primitive return type would
                // fail here with NullPointerException.
                return null;
            }));
        }

        /** Waits for the next result call, checks its name and returns its first argument (or null). */
        Object next(String method) {
            // Blocks until a result call arrives. A name mismatch fails with the whole recorded
            // call as the message.
            waitFor(() -> !results.isEmpty());
            List<Object> call = results.poll();
            assertEquals(call.toString(), method, call.get(0));
            return call.size() > 1 ? call.get(1) : null;
        }
    }
}
