package com.talvitro.readbook.base;

/**
 * Marker for the views of the MVP contracts. A presenter holds its view through this type.
 */
public interface BaseView {
}
