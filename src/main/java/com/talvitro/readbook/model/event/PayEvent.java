/*
 * Carries only a success flag; a receiver learns nothing else about the payment, such as an amount
 * or a reason for failure.
 */
package com.talvitro.readbook.model.event;

/**
 * The outcome of a payment.
 */
public class PayEvent {
    private boolean paySuccess;

    public PayEvent(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }
}
