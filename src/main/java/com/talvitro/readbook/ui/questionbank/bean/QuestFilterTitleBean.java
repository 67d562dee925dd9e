package com.talvitro.readbook.ui.questionbank.bean;

public class QuestFilterTitleBean {
}
