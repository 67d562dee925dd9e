package com.talvitro.readbook.di.component;

import com.talvitro.readbook.ui.lizhi.LiZhiDetailActivity;
import com.talvitro.readbook.ui.xinlifm.XinLiDetailActivity;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Injects the two detail activities. Neither has an injected field, so both inject methods do
 * nothing; the ApiComponent is required by the builder all the same.
 */
public final class DaggerActivityComponent implements ActivityComponent {

  /**
   * Private so that construction always goes through Builder.build(), which rejects a missing
   * ApiComponent.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LiZhiDetailActivity activity) {
    MembersInjectors.<LiZhiDetailActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(XinLiDetailActivity activity) {
    MembersInjectors.<XinLiDetailActivity>noOp().injectMembers(activity);
  }

  public static final class Builder {
    /**
     * Required. build() refuses to proceed without it.
     */
    private ApiComponent apiComponent;

    private Builder() {
    }

    public ActivityComponent build() {
      if (apiComponent == null) {
        throw new IllegalStateException(ApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * A null argument throws here. Leaving it unset makes build() throw IllegalStateException
     * instead.
     */
    public Builder apiComponent(ApiComponent apiComponent) {
      this.apiComponent = Preconditions.checkNotNull(apiComponent);
      return this;
    }
  }
}
