/*
 * Connects PageModule.provideSjJyFragment to Dagger's Factory interface for SjJyListFragment.
 * get() forwards to the module kept from construction and fails at once on null.
 */
package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.smoment.sjjy.SjJyListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvideSjJyFragmentFactory implements Factory<SjJyListFragment> {
  private final PageModule module;

  public PageModule_ProvideSjJyFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public SjJyListFragment get() {
    return Preconditions.checkNotNull(module.provideSjJyFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static entry point is equivalent to the constructor and returns the factory typed as
   * Factory<SjJyListFragment>.
   */
  public static Factory<SjJyListFragment> create(PageModule module) {
    return new PageModule_ProvideSjJyFragmentFactory(module);
  }

  /** Proxies {@link PageModule#provideSjJyFragment()}. */
  public static SjJyListFragment proxyProvideSjJyFragment(PageModule instance) {
    return instance.provideSjJyFragment();
  }
}
