package com.talvitro.readbook.model.bean;

import java.util.List;

/**
 * The server's envelope around a list: status 0 is success, any other status comes with msg, the
 * server's message. data may be null or empty.
 */
public class DataListResponse<T> {

    private int status;
    private String msg;
    private List<T> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
