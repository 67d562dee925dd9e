package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.questionbank.CollectQueFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no fragment itself. Every get() call runs provideCollectFragment and so builds a new
 * CollectQueFragment. The component wraps this factory in DoubleCheck, which keeps the first
 * one.
 */
public final class PageModule_ProvideCollectFragmentFactory implements Factory<CollectQueFragment> {
  private final PageModule module;

  public PageModule_ProvideCollectFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public CollectQueFragment get() {
    // A null result throws NullPointerException here. proxyProvideCollectFragment below skips
    // this check.
    return Preconditions.checkNotNull(module.provideCollectFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectQueFragment> create(PageModule module) {
    return new PageModule_ProvideCollectFragmentFactory(module);
  }

  /** Proxies {@link PageModule#provideCollectFragment()}. */
  public static CollectQueFragment proxyProvideCollectFragment(PageModule instance) {
    return instance.provideCollectFragment();
  }
}
