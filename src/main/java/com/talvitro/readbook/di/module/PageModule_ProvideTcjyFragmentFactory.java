/*
 * Supplies TcJYFragment to Dagger through PageModule.provideTcjyFragment on a module held in a
 * final field that the constructor sets once.
 */
package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.tcdetail.TcJYFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvideTcjyFragmentFactory implements Factory<TcJYFragment> {
  private final PageModule module;

  public PageModule_ProvideTcjyFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public TcJYFragment get() {
    // A null result from the module is rejected with a NullPointerException instead of being
    // passed on to the injection site.
    return Preconditions.checkNotNull(module.provideTcjyFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TcJYFragment> create(PageModule module) {
    return new PageModule_ProvideTcjyFragmentFactory(module);
  }

  /** Proxies {@link PageModule#provideTcjyFragment()}. */
  public static TcJYFragment proxyProvideTcjyFragment(PageModule instance) {
    // This path has no null check.
    return instance.provideTcjyFragment();
  }
}
