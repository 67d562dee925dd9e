package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.mine.MineFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no fragment itself. Every get() call runs provideMineFragment and so builds a new
 * MineFragment. The component wraps this factory in DoubleCheck, which keeps the first one.
 */
public final class PageModule_ProvideMineFragmentFactory implements Factory<MineFragment> {
  private final PageModule module;

  public PageModule_ProvideMineFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public MineFragment get() {
    // A null result throws NullPointerException here. proxyProvideMineFragment below skips this
    // check.
    return Preconditions.checkNotNull(module.provideMineFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineFragment> create(PageModule module) {
    return new PageModule_ProvideMineFragmentFactory(module);
  }

  /** Proxies {@link PageModule#provideMineFragment()}. */
  public static MineFragment proxyProvideMineFragment(PageModule instance) {
    return instance.provideMineFragment();
  }
}
