package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.grow.GrowFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no fragment itself. Every get() call runs provideGrowFragment and so builds a new
 * GrowFragment. The component wraps this factory in DoubleCheck, which keeps the first one.
 */
public final class PageModule_ProvideGrowFragmentFactory implements Factory<GrowFragment> {
  private final PageModule module;

  public PageModule_ProvideGrowFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public GrowFragment get() {
    // A null result throws NullPointerException here. proxyProvideGrowFragment below skips this
    // check.
    return Preconditions.checkNotNull(module.provideGrowFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GrowFragment> create(PageModule module) {
    return new PageModule_ProvideGrowFragmentFactory(module);
  }

  /** Proxies {@link PageModule#provideGrowFragment()}. */
  public static GrowFragment proxyProvideGrowFragment(PageModule instance) {
    return instance.provideGrowFragment();
  }
}
