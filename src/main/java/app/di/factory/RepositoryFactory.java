package app.di.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import requests.ResetPasswordRequest;
import resetpassword.ResetPasswordView;
import resetpassword.ResetPasswordPresenter;

/**
 * Provider that builds the reset-password repository from the module and two other providers.
 */
public final class RepositoryFactory implements Provider<ResetPasswordPresenter> {
  private final ServiceModule module;

  private final Provider<ResetPasswordView> serviceProvider;

  private final Provider<ResetPasswordRequest> handlerProvider;

  public RepositoryFactory(ServiceModule module,
      Provider<ResetPasswordView> serviceProvider,
      Provider<ResetPasswordRequest> handlerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.handlerProvider = handlerProvider;
  }

  public static RepositoryFactory create(ServiceModule module,
      Provider<ResetPasswordView> serviceProvider,
      Provider<ResetPasswordRequest> handlerProvider) {
    return new RepositoryFactory(module, serviceProvider, handlerProvider);
  }

  public static ResetPasswordPresenter provideRepository(ServiceModule instance,
      ResetPasswordView service, ResetPasswordRequest handler) {
    // Preconditions.checkNotNullFromProvides wraps whatever the module returns.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(service, handler));
  }

  @Override
  public ResetPasswordPresenter get() {
    // Both dependencies are fetched again on every get, so whether they are shared depends on the
    // providers passed in.
    return provideRepository(module, serviceProvider.get(), handlerProvider.get());
  }
}
