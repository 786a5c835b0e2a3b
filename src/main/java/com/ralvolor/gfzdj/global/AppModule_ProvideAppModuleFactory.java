/*
 * Supplies AppModule through Dagger's Factory interface: get calls the held module's
 * provideAppModule each time it runs. checkNotNullFromProvides throws NullPointerException if that
 * method returns null, and create is a static shortcut for the constructor.
 */
package com.ralvolor.gfzdj.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppModuleFactory
    implements Factory<AppModule> {
  private final AppModule module;

  public AppModule_ProvideAppModuleFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppModule get() {
    return provideAppModule(module);
  }

  public static AppModule_ProvideAppModuleFactory create(AppModule module) {
    return new AppModule_ProvideAppModuleFactory(module);
  }

  public static AppModule provideAppModule(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppModule());
  }
}
