package data;

import rs.belnerel.settings.api.models.post.UserInfo;

/**
 * Settings presenter. loadUserInfo(token) revokes the given access token (log out).
 */
public interface Repository {

    void loadContent();

    void loadUserPackage();

    void loadUserInfo(String accessToken);

    void updateUserInfo(UserInfo userInfo);

    void onDestroy();
}
