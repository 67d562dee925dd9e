package com.talvitro.readbook.model.bean.classes;

public class ClassesDataBean {
}
