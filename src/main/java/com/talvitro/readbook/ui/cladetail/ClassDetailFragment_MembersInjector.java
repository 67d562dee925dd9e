/*
 * Supplies a detail fragment's presenter by passing the given provider to the shared base-fragment
 * injector.
 */
package com.talvitro.readbook.ui.cladetail;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassDetailFragment_MembersInjector
    implements MembersInjector<ClassDetailFragment> {
  private final Provider<ClassDetailPresenter> mPresenterProvider;

  public ClassDetailFragment_MembersInjector(Provider<ClassDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassDetailFragment> create(
      Provider<ClassDetailPresenter> mPresenterProvider) {
    return new ClassDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassDetailFragment instance) {
    // Rejects a null fragment up front, so the error names the cause before any injection is
    // attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
