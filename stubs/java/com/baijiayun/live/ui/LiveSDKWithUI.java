// Stand-in for the baijiayun live SDK's LiveSDKWithUI: no live room can be entered in this build;
// entering reports that through the listener's onError.
package com.baijiayun.live.ui;

import android.content.Context;

import com.baijiayun.livecore.context.LPConstants;

public class LiveSDKWithUI {

    static final String UNAVAILABLE = "直播功能不可用（此版本不含直播 SDK）";

    public interface LiveSDKEnterRoomListener {
        void onError(String message);
    }

    public static class LiveRoomUserModel {

        private final String userName;
        private final String userAvatar;
        private final String userNumber;
        private final LPConstants.LPUserType userType;
        private final int groupId;

        public LiveRoomUserModel(String userName, String userAvatar, String userNumber,
                                 LPConstants.LPUserType userType, int groupId) {
            this.userName = userName;
            this.userAvatar = userAvatar;
            this.userNumber = userNumber;
            this.userType = userType;
            this.groupId = groupId;
        }
    }

    /** Entry by room id and sign. */
    public static void enterRoom(Context context, String courseId, String outlineId, long roomId, String sign,
                                 LiveRoomUserModel user, LiveSDKEnterRoomListener listener) {
        if (listener != null) listener.onError(UNAVAILABLE);
    }

    /** Entry by student code, user name and avatar. */
    public static void enterRoom(Context context, String courseId, String outlineId, String studentCode,
                                 String userName, String avatar, LiveSDKEnterRoomListener listener) {
        if (listener != null) listener.onError(UNAVAILABLE);
    }
}
