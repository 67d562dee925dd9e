package com.talvitro.readbook.ui.classes.bean;

public class ClassHorBean {
}
