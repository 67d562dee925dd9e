package com.talvitro.readbook.ui.pyclass.bean;

public class NodeTwoBean {
}
