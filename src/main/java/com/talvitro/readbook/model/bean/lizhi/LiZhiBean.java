package com.talvitro.readbook.model.bean.lizhi;

public class LiZhiBean {
}
