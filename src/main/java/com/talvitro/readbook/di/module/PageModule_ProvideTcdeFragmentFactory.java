/*
 * Serves TcDetailFragment requests for Dagger by forwarding get() to
 * PageModule.provideTcdeFragment on the held module.
 */
package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.tcdetail.TcDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvideTcdeFragmentFactory implements Factory<TcDetailFragment> {
  private final PageModule module;

  public PageModule_ProvideTcdeFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public TcDetailFragment get() {
    // The module method is @PerActivity, but this factory keeps no result. Each call constructs a
    // new TcDetailFragment, so one-per-component reuse must come from the code that holds the
    // factory.
    return Preconditions.checkNotNull(module.provideTcdeFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TcDetailFragment> create(PageModule module) {
    return new PageModule_ProvideTcdeFragmentFactory(module);
  }

  /** Proxies {@link PageModule#provideTcdeFragment()}. */
  public static TcDetailFragment proxyProvideTcdeFragment(PageModule instance) {
    return instance.provideTcdeFragment();
  }
}
