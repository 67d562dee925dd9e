package com.talvitro.readbook.ui.mine;

/**
 * One row of the account lists (coupons, orders, member plans, study cards): a name, a line of
 * detail and, where the row can be acted on, the action's label and what it does (null for none).
 */
public class InfoRow {
    String name;
    String detail;
    String action;
    Runnable onAction;

    public InfoRow(String name, String detail) {
        this.name = name;
        this.detail = detail;
    }

    /** Shows label at the row's end; a tap runs onAction, if there is one. */
    public void setAction(String label, Runnable onAction) {
        this.action = label;
        this.onAction = onAction;
    }
}
