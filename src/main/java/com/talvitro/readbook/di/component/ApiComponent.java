package com.talvitro.readbook.di.component;

import com.talvitro.readbook.model.api.AuthorApis;
import com.talvitro.readbook.model.api.MainApis;

/**
 * Hands the server interfaces to the components that inject presenters. Neither method returns
 * null.
 */
public interface ApiComponent {

    MainApis mainApis();

    AuthorApis authorApis();
}
