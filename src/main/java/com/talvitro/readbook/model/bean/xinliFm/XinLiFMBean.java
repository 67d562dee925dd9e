package com.talvitro.readbook.model.bean.xinliFm;

public class XinLiFMBean {
}
