package data;

import rs.belnerel.settings.api.models.post.UserInfo;

/**
 * Settings presenter. logOut(token) revokes the given access token.
 */
public interface Repository {

    void loadContent();

    void loadUserPackage();

    void logOut(String accessToken);

    void updateUserInfo(UserInfo userInfo);

    /**
     * RepositoryImpl cancels the data source's pending calls here.
     */
    void onDestroy();
}
