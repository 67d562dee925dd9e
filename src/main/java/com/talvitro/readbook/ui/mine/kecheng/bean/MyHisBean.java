package com.talvitro.readbook.ui.mine.kecheng.bean;

public class MyHisBean {
}
