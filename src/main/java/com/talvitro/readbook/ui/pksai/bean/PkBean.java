package com.talvitro.readbook.ui.pksai.bean;

public class PkBean {
}
