/*
 * Callbacks for the results of the settings requests. RepositoryImpl hands its ApiService to
 * RemoteDataSource.setView rather than keeping it.
 */
package data;

import java.util.List;

import rs.belnerel.settings.api.models.response.activePackage.UserPackageModel;

/**
 * The settings screen: results of the settings requests.
 */
public interface ApiService {

    void onUserPackageLoaded(UserPackageModel userPackageModel);

    void onPackageEmpty();

    void onLoggedOut();

    void onProfileSaved();

    void onProfileSaveFailed();

    void onContentAboutLoaded(List contentAboutModel);

    void onMessage(String message);
}
