package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.questionbank.WrongQueFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no fragment itself. Every get() call runs provideWrongFragment and so builds a new
 * WrongQueFragment. The component wraps this factory in DoubleCheck, which keeps the first one.
 */
public final class PageModule_ProvideWrongFragmentFactory implements Factory<WrongQueFragment> {
  private final PageModule module;

  public PageModule_ProvideWrongFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public WrongQueFragment get() {
    // A null result throws NullPointerException here. proxyProvideWrongFragment below skips
    // this check.
    return Preconditions.checkNotNull(module.provideWrongFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WrongQueFragment> create(PageModule module) {
    return new PageModule_ProvideWrongFragmentFactory(module);
  }

  /** Proxies {@link PageModule#provideWrongFragment()}. */
  public static WrongQueFragment proxyProvideWrongFragment(PageModule instance) {
    return instance.provideWrongFragment();
  }
}
