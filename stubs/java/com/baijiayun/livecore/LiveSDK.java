// Stand-in for the baijiayun live SDK's LiveSDK: only holds the setting the app writes.
package com.baijiayun.livecore;

public class LiveSDK {

    public static String customEnvironmentPrefix;
}
