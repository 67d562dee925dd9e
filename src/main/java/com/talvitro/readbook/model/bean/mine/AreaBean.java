package com.talvitro.readbook.model.bean.mine;

public class AreaBean {
}
