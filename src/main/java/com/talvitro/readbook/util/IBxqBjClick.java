package com.talvitro.readbook.util;

/**
 * The class-operation popup reports the tapped row: 0 edit the class, 1 change its cover,
 * 2 dissolve it, 3 its study statistics.
 */
public interface IBxqBjClick {
    void onClickItem(int type);
}
