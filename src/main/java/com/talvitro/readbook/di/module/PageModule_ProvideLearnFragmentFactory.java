package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.learn.LearnFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no fragment itself. Every get() call runs provideLearnFragment and so builds a new
 * LearnFragment. The component wraps this factory in DoubleCheck, which keeps the first one.
 */
public final class PageModule_ProvideLearnFragmentFactory implements Factory<LearnFragment> {
  private final PageModule module;

  public PageModule_ProvideLearnFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public LearnFragment get() {
    // A null result throws NullPointerException here. proxyProvideLearnFragment below skips
    // this check.
    return Preconditions.checkNotNull(module.provideLearnFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnFragment> create(PageModule module) {
    return new PageModule_ProvideLearnFragmentFactory(module);
  }

  /** Proxies {@link PageModule#provideLearnFragment()}. */
  public static LearnFragment proxyProvideLearnFragment(PageModule instance) {
    return instance.provideLearnFragment();
  }
}
