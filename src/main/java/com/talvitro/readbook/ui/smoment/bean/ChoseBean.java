package com.talvitro.readbook.ui.smoment.bean;

public class ChoseBean {
}
