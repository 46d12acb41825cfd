package app.di.factory;

import requests.ResetPasswordRequest;
import resetpassword.ResetPasswordService;
import resetpassword.ResetPasswordView;

/**
 * Provider that builds the reset-password repository from the module and two other providers.
 */
public final class RepositoryFactory implements c3.a_2<ResetPasswordView> {
  private final ServiceModule module;

  private final c3.a_2<ResetPasswordService> serviceProvider;

  private final c3.a_2<ResetPasswordRequest> handlerProvider;

  public RepositoryFactory(ServiceModule module,
      c3.a_2<ResetPasswordService> serviceProvider,
      c3.a_2<ResetPasswordRequest> handlerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.handlerProvider = handlerProvider;
  }

  public static RepositoryFactory create(ServiceModule module,
      c3.a_2<ResetPasswordService> serviceProvider,
      c3.a_2<ResetPasswordRequest> handlerProvider) {
    return new RepositoryFactory(module, serviceProvider, handlerProvider);
  }

  public static ResetPasswordView provideRepository(ServiceModule instance,
      ResetPasswordService service, ResetPasswordRequest handler) {
    // n2.b_2.c wraps whatever the module returns.
    return n2.b_2.c(instance.provideRepository(service, handler));
  }

  @Override
  public ResetPasswordView get() {
    // Both dependencies are fetched again on every get, so whether they are shared depends on the
    // providers passed in.
    return provideRepository(module, serviceProvider.get(), handlerProvider.get());
  }
}
