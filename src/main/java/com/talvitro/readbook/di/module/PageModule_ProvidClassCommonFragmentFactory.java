/*
 * Wraps PageModule.providClassCommonFragment as a Dagger Factory, so a component can obtain
 * ClassCommonFragment instances through get(). The module passed to the constructor or to create()
 * is kept and called on every request.
 */
package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.cladetail.ClassCommonFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvidClassCommonFragmentFactory implements Factory<ClassCommonFragment> {
  private final PageModule module;

  public PageModule_ProvidClassCommonFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public ClassCommonFragment get() {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.providClassCommonFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassCommonFragment> create(PageModule module) {
    return new PageModule_ProvidClassCommonFragmentFactory(module);
  }

  /** Proxies {@link PageModule#providClassCommonFragment()}. */
  public static ClassCommonFragment proxyProvidClassCommonFragment(PageModule instance) {
    return instance.providClassCommonFragment();
  }
}
