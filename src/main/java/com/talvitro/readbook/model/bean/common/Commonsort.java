package com.talvitro.readbook.model.bean.common;

public class Commonsort {
}
