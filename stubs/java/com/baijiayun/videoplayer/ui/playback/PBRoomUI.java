// Stand-in for the baijiayun playback SDK's PBRoomUI: no playback room can be entered in this
// build; entering shows a toast saying so.
package com.baijiayun.videoplayer.ui.playback;

import android.content.Context;
import android.widget.Toast;

public class PBRoomUI {

    public static void enterPBRoom(Context context, String courseId, String outlineId, String roomId, String token,
                                   String sessionId, int version, Object extra, Object listener) {
        if (context != null) {
            Toast.makeText(context, "回放功能不可用（此版本不含回放 SDK）", Toast.LENGTH_SHORT).show();
        }
    }
}
