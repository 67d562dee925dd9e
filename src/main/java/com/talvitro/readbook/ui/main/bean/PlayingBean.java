package com.talvitro.readbook.ui.main.bean;

public class PlayingBean {
}
