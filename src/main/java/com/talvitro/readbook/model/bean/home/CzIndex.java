package com.talvitro.readbook.model.bean.home;

/**
 * A one-column card of the class comment grid. The grid only asks for its class.
 */
public class CzIndex {
}
