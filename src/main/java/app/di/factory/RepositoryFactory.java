/*
 * Supplies a ResetPasswordView by having ServiceModule.provideRepository wrap a
 * ResetPasswordService and a ResetPasswordRequest, both taken from providers on each get(). The
 * module builds a new ResetPasswordRepository on every call, so this factory never shares a
 * repository between injections.
 */
package app.di.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import requests.ResetPasswordRequest;
import resetpassword.ResetPasswordService;
import resetpassword.ResetPasswordView;

public final class RepositoryFactory implements Provider<ResetPasswordView> {
  private final ServiceModule module;

  private final Provider<ResetPasswordService> serviceProvider;

  private final Provider<ResetPasswordRequest> handlerProvider;

  public RepositoryFactory(ServiceModule module,
      Provider<ResetPasswordService> serviceProvider,
      Provider<ResetPasswordRequest> handlerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.handlerProvider = handlerProvider;
  }

  public static RepositoryFactory create(ServiceModule module,
      Provider<ResetPasswordService> serviceProvider,
      Provider<ResetPasswordRequest> handlerProvider) {
    return new RepositoryFactory(module, serviceProvider, handlerProvider);
  }

  /**
   * This is the static form for callers that already hold both dependencies. A null from the
   * module makes the check throw.
   */
  public static ResetPasswordView provideRepository(ServiceModule instance,
      ResetPasswordService service, ResetPasswordRequest handler) {
    // Preconditions.checkNotNullFromProvides wraps whatever the module returns.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(service, handler));
  }

  @Override
  public ResetPasswordView get() {
    return provideRepository(module, serviceProvider.get(), handlerProvider.get());
  }
}
