// Stand-in for ShareSDK's OnekeyShare (no share service here): nothing is shown or sent.
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {
    // 没有分享平台：设置的内容无处可用，show 不弹出分享界面，也不发送任何内容
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setUrl(String url) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setImagePath(String imagePath) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void show(Context context) {
    }
}
