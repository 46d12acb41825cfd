package modules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.GregorianCalendar;

import oauthInterceptor.OauthInterceptor;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import rs.belnerel.core.helpers.gson.GsonCalendarTypeAdapter;
import rs.belnerel.core.helpers.gson.NullStringToEmptyAdapterFactory;

/**
 * Provides the network pieces every request class is built from: Gson, the OkHttpClient and the
 * request builder.
 */
public class NavigationModule {

    /**
     * Each call builds a new Gson with the same calendar adapter and adapter factory.
     */
    Gson provideGson() {
        return new GsonBuilder()
                .registerTypeAdapter(GregorianCalendar.class, new GsonCalendarTypeAdapter())
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .create();
    }

    /**
     * The token interceptor comes first, so it sees the real *.example addresses; when the system
     * property api.address is set, the next interceptor sends those requests to that address.
     */
    OkHttpClient provideClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new OauthInterceptor());
        // Read once per client built; setting the property later affects only clients built
        // afterwards.
        String address = System.getProperty("api.address");
        if (address != null) {
            // HttpUrl.get throws IllegalArgumentException for a value that is not an http or https
            // URL, so provideClient fails at once.
            HttpUrl target = HttpUrl.get(address);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                // Only hosts ending in .example are rewritten; scheme, host and port are replaced
                // while path, query and headers are kept, so a target port of 8080 replaces the
                // default 443.
                if (!request.url().host().endsWith(".example")) {
                    return chain.proceed(request);
                }
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        return builder.build();
    }

    Request.Builder provideRequestBuilder() {
        // A new, empty builder on every call.
        return new Request.Builder();
    }
}
