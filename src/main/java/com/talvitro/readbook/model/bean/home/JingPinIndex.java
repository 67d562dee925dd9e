package com.talvitro.readbook.model.bean.home;

/**
 * A one-column card. Several row binders also hang a new one on each row view as its tag.
 */
public class JingPinIndex {
}
