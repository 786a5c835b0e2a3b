/*
 * Supplies a SchedulePresent to Dagger's object graph. It takes a RetrofitService and an
 * HttpManager from their providers and hands them to ScheduleModule.provideSchedulePresent. The
 * instance form (get) and the static form (provideSchedulePresent) share one path, so both apply
 * the same null check.
 */
package com.ralvolor.gfzdj.dagger.module;

import com.ralvolor.gfzdj.dagger.present.SchedulePresent;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProvideSchedulePresentFactory implements Factory<SchedulePresent> {
  private final ScheduleModule module;

  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public ScheduleModule_ProvideSchedulePresentFactory(
      ScheduleModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public SchedulePresent get() {
    // Both providers are asked again on every call and the module builds a new result each time.
    // This class keeps no instance of its own, so any reuse comes from how the providers and the
    // module method are scoped.
    return provideSchedulePresent(module, retrofitServiceProvider.get(), httpManagerProvider.get());
  }

  public static ScheduleModule_ProvideSchedulePresentFactory create(
      ScheduleModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new ScheduleModule_ProvideSchedulePresentFactory(module, retrofitServiceProvider, httpManagerProvider);
  }

  public static SchedulePresent provideSchedulePresent(
      ScheduleModule instance, RetrofitService retrofitService, HttpManager HttpManager) {
    // Throws NullPointerException if the module method returns null, so a null presenter never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulePresent(retrofitService, HttpManager));
  }
}
