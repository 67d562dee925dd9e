// Stand-in for the baijiayun playback SDK's BJYPlayerSDK: only holds the settings the app writes;
// nothing is streamed.
package com.baijiayun;

import com.baijiayun.playback.context.PBConstants;

public class BJYPlayerSDK {

    public static String CUSTOM_DOMAIN;

    public static PBConstants.LPDeployType DEPLOY_TYPE = PBConstants.LPDeployType.Product;
}
