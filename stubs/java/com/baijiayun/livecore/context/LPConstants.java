// Stand-in for the baijiayun live SDK's LPConstants: the user types the app passes.
package com.baijiayun.livecore.context;

public class LPConstants {

    public enum LPUserType {
        Student
    }
}
