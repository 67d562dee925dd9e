package com.talvitro.readbook.base;

/**
 * An activity that lets BaseActivity set it up: BaseActivity sets getLayoutId as the content
 * view, binds its views, then calls initInject and initViewAndEvent in that order.
 */
public interface IBaseActivity {

    int getLayoutId();

    void initInject();

    void initViewAndEvent();
}
