package com.talvitro.readbook.model.event;

/**
 * Tells the mine page that the profile changed; a null or empty value leaves its field as shown.
 */
public class InFoChanfeEvent {
    /**
     * The new avatar path.
     */
    private String imageUrl;
    private String nickName;
    private String sign;

    public InFoChanfeEvent(String imageUrl, String nickName, String sign) {
        this.imageUrl = imageUrl;
        this.nickName = nickName;
        this.sign = sign;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
