package com.talvitro.readbook.model.bean.home;

public class BannerBean {
}
