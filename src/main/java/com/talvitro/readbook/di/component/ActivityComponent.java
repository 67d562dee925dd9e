/*
 * Dagger component for two detail activities, built on ApiComponent with no modules, so their
 * @Inject members can only use MainApis, AuthorApis or types with @Inject constructors.
 */
package com.talvitro.readbook.di.component;

import com.talvitro.readbook.di.scope.PerActivity;
import com.talvitro.readbook.ui.lizhi.LiZhiDetailActivity;
import com.talvitro.readbook.ui.xinlifm.XinLiDetailActivity;

import dagger.Component;

/**
 * Injects the activities that call App.getInstance().getActivityComponent().inject(this) from
 * their initInject.
 */
@PerActivity
@Component(dependencies = ApiComponent.class)
public interface ActivityComponent {

    void inject(LiZhiDetailActivity activity);

    void inject(XinLiDetailActivity activity);
}
