/*
 * Settings presenter that forwards each screen action to RemoteDataSource, one call per method,
 * and keeps no state besides that data source.
 */
package data;

import remote.RemoteDataSource;

import rs.belnerel.settings.api.models.post.UserInfo;

public class RepositoryImpl implements Repository {
    private RemoteDataSource remoteDataSource;

    /**
     * The data source reports its results straight to the screen.
     */
    public RepositoryImpl(ApiService view, RemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
        // The view is registered before any request can be made, because construction is the only
        // place this class passes it on.
        remoteDataSource.setView(view);
    }

    @Override
    public void loadContent() {
        remoteDataSource.fetchContentAbout();
    }

    @Override
    public void loadUserPackage() {
        remoteDataSource.fetchUserPackage();
    }

    @Override
    public void logOut(String accessToken) {
        remoteDataSource.revoke(accessToken);
    }

    @Override
    public void updateUserInfo(UserInfo userInfo) {
        remoteDataSource.updateUser(userInfo);
    }

    @Override
    public void onDestroy() {
        remoteDataSource.cancelPendingCalls();
    }
}
