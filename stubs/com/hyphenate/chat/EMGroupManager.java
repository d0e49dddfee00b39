// Stand-in for Hyphenate's EMGroupManager: the in-process client keeps no groups.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
