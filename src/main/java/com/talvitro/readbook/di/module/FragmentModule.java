package com.talvitro.readbook.di.module;

/**
 * The fragment component's module. It provides nothing: the fragments come from PageModule and
 * the APIs from the ApiComponent. The component's builder still takes one.
 */
@dagger.Module
public class FragmentModule {

    public FragmentModule() {
    }
}
