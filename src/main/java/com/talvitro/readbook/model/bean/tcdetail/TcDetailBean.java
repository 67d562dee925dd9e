package com.talvitro.readbook.model.bean.tcdetail;

public class TcDetailBean {
}
