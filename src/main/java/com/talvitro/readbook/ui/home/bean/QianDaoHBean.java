package com.talvitro.readbook.ui.home.bean;

public class QianDaoHBean {
}
