package com.talvitro.readbook.ui.pyclass;

/**
 * Recorded-course list screen, opened from the home menu: the courses of every type, as
 * PyTypeClassFragment lists those of one.
 */
public class PyClassFragment extends PyTypeClassFragment {
}
