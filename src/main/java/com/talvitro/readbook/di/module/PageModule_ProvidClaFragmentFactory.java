package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.classes.ClassesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no fragment itself. Every get() call runs providClaFragment and so builds a new
 * ClassesFragment. The component wraps this factory in DoubleCheck, which keeps the first one.
 */
public final class PageModule_ProvidClaFragmentFactory implements Factory<ClassesFragment> {
  private final PageModule module;

  public PageModule_ProvidClaFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public ClassesFragment get() {
    // A null result throws NullPointerException here. proxyProvidClaFragment below skips this
    // check.
    return Preconditions.checkNotNull(module.providClaFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassesFragment> create(PageModule module) {
    return new PageModule_ProvidClaFragmentFactory(module);
  }

  /** Proxies {@link PageModule#providClaFragment()}. */
  public static ClassesFragment proxyProvidClaFragment(PageModule instance) {
    return instance.providClaFragment();
  }
}
