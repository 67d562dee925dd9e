package com.talvitro.readbook.model.event;

public class QRCodeEvent {
}
