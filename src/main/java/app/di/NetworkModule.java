/*
 * Holds the ApiService passed to its constructor and builds the remote data source and the
 * repository from dependencies supplied by the caller; the factories in this package call these
 * package-private methods.
 */
package app.di;

import org.greenrobot.eventbus.EventBus;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import data.ApiService;
import data.Repository;
import data.RepositoryImpl;
import app.network.NetworkUtils;
import remote.RemoteDataSource;

// Provides the API service, the remote data source and the repository
public class NetworkModule {
 private ApiService apiService;

 public NetworkModule(ApiService apiService) {
  this.apiService = apiService;
 }

 ApiService getApiService() {
  return this.apiService;
 }

 RemoteDataSource createRemoteDataSource(
         Gson gson,
         OkHttpClient client,
         Request.Builder requestBuilder,
         EventBus configManager,
         NetworkUtils networkUtils) {
  // Each call builds a new instance; this module caches nothing.
  return new RemoteDataSource(gson, client, requestBuilder, configManager, networkUtils);
 }

 Repository createRepository(
         ApiService apiService,
         RemoteDataSource remoteDataSource
 ) {
  // The repository is built from whatever ApiService is passed in, not from the module's own
  // field.
  return new RepositoryImpl(apiService, remoteDataSource);
 }
}
