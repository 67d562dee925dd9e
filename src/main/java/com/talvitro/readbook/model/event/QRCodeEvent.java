package com.talvitro.readbook.model.event;

/**
 * The text a scan read, and what kind of code it was (3 binds a card).
 */
public class QRCodeEvent {
    private String qrResult;
    private int type;

    public QRCodeEvent(String qrResult, int type) {
        this.qrResult = qrResult;
        this.type = type;
    }

    public String getQrResult() {
        return qrResult;
    }

    public void setQrResult(String qrResult) {
        this.qrResult = qrResult;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
