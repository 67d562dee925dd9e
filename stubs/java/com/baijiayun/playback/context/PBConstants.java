// Stand-in for the baijiayun playback SDK's PBConstants: the deploy types the app picks from.
package com.baijiayun.playback.context;

public class PBConstants {

    public enum LPDeployType {
        Test, Beta, Product
    }
}
