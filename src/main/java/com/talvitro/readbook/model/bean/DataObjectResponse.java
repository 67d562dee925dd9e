package com.talvitro.readbook.model.bean;

/**
 * The server's envelope around one object: status 0 is success, any other status comes with msg,
 * the server's message. data may be null, for example for an entry that no longer exists. For a
 * paged list the object is the page itself (its total and its list).
 */
public class DataObjectResponse<T> {

    private int status;
    private String msg;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
