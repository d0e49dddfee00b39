// Stand-in for Hyphenate's EMConnectionListener (no IM service here): connection state callbacks.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
