package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.questionbank.StockFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no fragment itself. Every get() call runs provideStockFragment and so builds a new
 * StockFragment. The component wraps this factory in DoubleCheck, which keeps the first one.
 */
public final class PageModule_ProvideStockFragmentFactory implements Factory<StockFragment> {
  private final PageModule module;

  public PageModule_ProvideStockFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public StockFragment get() {
    // A null result throws NullPointerException here. proxyProvideStockFragment below skips
    // this check.
    return Preconditions.checkNotNull(module.provideStockFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StockFragment> create(PageModule module) {
    return new PageModule_ProvideStockFragmentFactory(module);
  }

  /** Proxies {@link PageModule#provideStockFragment()}. */
  public static StockFragment proxyProvideStockFragment(PageModule instance) {
    return instance.provideStockFragment();
  }
}
