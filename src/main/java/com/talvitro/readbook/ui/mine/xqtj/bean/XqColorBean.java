package com.talvitro.readbook.ui.mine.xqtj.bean;

public class XqColorBean {
}
