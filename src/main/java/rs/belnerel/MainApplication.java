package rs.belnerel;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.Gson;

import app.common.CrashlyticsTree;
import app.common.PreferenceStore;
import app.common.UserPreferences;

import rs.belnerel.signIn.api.models.response.signIn.OauthResponseModel;
import rs.belnerel.welcome.api.models.response.TranslateModel;

import timber.log.Timber;

/**
 * The application: holds the loaded translations and the analytics tracker, and keeps the OAuth
 * token in the same preferences file as the rest of the user's data.
 */
public class MainApplication extends Application {

    /**
     * Null until onCreate runs. getContext and the notification channel depend on it.
     */
    private static Context context;
    /**
     * Set in onCreate. The token and logout methods throw if called before that.
     */
    private static PreferenceStore preferences;
    /**
     * Starts as an empty model, so callers get a non-null object before translations load.
     */
    private static TranslateModel translateModel = new TranslateModel();
    private static final Tracker tracker = new Tracker();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        preferences = new UserPreferences(context);

        Timber.plant(new CrashlyticsTree());
        // Made-up options, no real project: FirebaseMessaging exists, its topic calls never reach FCM.
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("news-app").setApiKey("placeholder-api-key").build());
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Empty until the welcome screen has loaded the translations.
     */
    public static TranslateModel getTranslateModel() {
        return translateModel;
    }

    public static void setTranslateModel(TranslateModel model) {
        translateModel = model;
    }

    /**
     * An empty model (isSetData() false) when no token is stored.
     */
    public static OauthResponseModel getOauthTokenModel() {
        String tokenJson = preferences.getString("oauthTokenModel", "");
        // An empty string is the stored value when no token has been saved.
        if (tokenJson.equals("")) {
            return new OauthResponseModel();
        }
        // Stored JSON that Gson cannot parse throws here.
        return new Gson().fromJson(tokenJson, OauthResponseModel.class);
    }

    public static void saveOauthTokenModel(OauthResponseModel oauthResponseModel) {
        preferences.putString("oauthTokenModel", new Gson().toJson(oauthResponseModel));
    }

    public static void logout() {
        // Removes the token and the stored user together in one edit. Other keys stay.
        preferences.edit().remove("oauthTokenModel").remove("userModel").apply();
    }

    public static Tracker getTracker() {
        return tracker;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createDefaultNotificationChannel() {
        return new NotificationChannel(
                "rs.belnerel.core.fcm",
                context.getString(app.R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH);
    }
}
