// Stand-in for Hyphenate's EMOptions: the settings are for push and friend invitations, which the in-process client has not.
package com.hyphenate.chat;

public class EMOptions {
    public void setMipushConfig(String appId, String appKey) {
    }

    public void setAcceptInvitationAlways(boolean value) {
    }
}
