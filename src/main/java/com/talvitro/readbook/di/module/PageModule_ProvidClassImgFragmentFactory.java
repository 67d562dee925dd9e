/*
 * Lets Dagger create ClassImgFragment through PageModule.providClassImgFragment. create() or the
 * constructor binds one module instance, and each get() call asks that module for a fragment.
 */
package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.cladetail.ClassImgFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvidClassImgFragmentFactory implements Factory<ClassImgFragment> {
  private final PageModule module;

  public PageModule_ProvidClassImgFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public ClassImgFragment get() {
    // Each call reaches the module's new ClassImgFragment(), so without caching outside this
    // factory, every get() returns a different object.
    return Preconditions.checkNotNull(module.providClassImgFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassImgFragment> create(PageModule module) {
    return new PageModule_ProvidClassImgFragmentFactory(module);
  }

  /** Proxies {@link PageModule#providClassImgFragment()}. */
  public static ClassImgFragment proxyProvidClassImgFragment(PageModule instance) {
    return instance.providClassImgFragment();
  }
}
