package com.talvitro.readbook.util;

/**
 * The class-operation popup reports the tapped row: 0 edit the class, 1 manage its members,
 * 2 dissolve it.
 */
public interface IBxqBjClick {
    void onClickItem(int type);
}
