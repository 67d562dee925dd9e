/*
 * Hands out ClassDetailFragment objects for Dagger by calling PageModule.providClassDetailFragment
 * on the stored module. The factory holds no cached fragment, so any reuse under @PerFragment
 * happens in whatever wraps it.
 */
package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvidClassDetailFragmentFactory implements Factory<ClassDetailFragment> {
  private final PageModule module;

  public PageModule_ProvidClassDetailFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public ClassDetailFragment get() {
    return Preconditions.checkNotNull(module.providClassDetailFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassDetailFragment> create(PageModule module) {
    return new PageModule_ProvidClassDetailFragmentFactory(module);
  }

  /** Proxies {@link PageModule#providClassDetailFragment()}. */
  public static ClassDetailFragment proxyProvidClassDetailFragment(PageModule instance) {
    // This calls the module method directly and skips the null check that get() applies.
    return instance.providClassDetailFragment();
  }
}
