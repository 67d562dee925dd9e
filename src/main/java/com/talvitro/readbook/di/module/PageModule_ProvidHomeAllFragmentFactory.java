package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.home.HomeAllFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no fragment itself. Every get() call runs providHomeAllFragment and so builds a new
 * HomeAllFragment. The component wraps this factory in DoubleCheck, which keeps the first one.
 */
public final class PageModule_ProvidHomeAllFragmentFactory implements Factory<HomeAllFragment> {
  private final PageModule module;

  public PageModule_ProvidHomeAllFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public HomeAllFragment get() {
    // A null result throws NullPointerException here. proxyProvidHomeAllFragment below skips
    // this check.
    return Preconditions.checkNotNull(module.providHomeAllFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeAllFragment> create(PageModule module) {
    return new PageModule_ProvidHomeAllFragmentFactory(module);
  }

  /** Proxies {@link PageModule#providHomeAllFragment()}. */
  public static HomeAllFragment proxyProvidHomeAllFragment(PageModule instance) {
    return instance.providHomeAllFragment();
  }
}
