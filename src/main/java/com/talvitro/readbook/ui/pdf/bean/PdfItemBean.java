package com.talvitro.readbook.ui.pdf.bean;

public class PdfItemBean {
}
