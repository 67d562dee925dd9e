package com.talvitro.readbook.ui.lizhi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the fragment's presenter. LiZhiFragment is a BaseBindFragment, which has no presenter
 * of its own, so mPresenter is the fragment's package-access field and is assigned here.
 */
public final class LiZhiFragment_MembersInjector implements MembersInjector<LiZhiFragment> {
    private final Provider<LiZhiPresenter> mPresenterProvider;

    public LiZhiFragment_MembersInjector(Provider<LiZhiPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LiZhiFragment> create(
            Provider<LiZhiPresenter> mPresenterProvider) {
        return new LiZhiFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LiZhiFragment instance) {
        // A null fragment is rejected before the provider is asked for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Same assignment for callers outside injectMembers, but without its null check.
     */
    public static void injectMPresenter(LiZhiFragment instance,
                                        Provider<LiZhiPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
