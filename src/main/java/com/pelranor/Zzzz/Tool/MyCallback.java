/*
 * Base OkHttp string callback that decrypts each response with a fixed key through DesUtil, parses
 * it into a BaseEntity and hands it to the subclass's onSuccessed before logging its info fields.
 */
package com.pelranor.Zzzz.Tool;

import android.text.TextUtils;

import com.pelranor.Entity.BaseEntity;
import com.pelranor.Zzzz.Encrypt.DesUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/*MyCallback:
* 1、Okhttp Post方式回调自定义方法
* 2、onResponse将返回的结果解密、实体类化赋值。
* */

public abstract class MyCallback extends StringCallback {
    public abstract void onSuccessed(BaseEntity bse);

    public void onFailed(Call call, String e) {
        L.e("Okhttp", "链接失败：" + e);
    }

    @Override
    public void onError(Call call, Exception e) {
        L.e("Okhttp","链接错误："+e.getMessage());
    }
    @Override
    public void onResponse(String response) {
        /*1、接住okhttp3.0请求到的结果。
        * 2、解密。
        * 3、实体类化。
        * 4、通过调用onSuccessed方法将实体类返回。
        * 5、打印数据info，info1、info2
        * */
        try {
            response=DesUtil.decrypt(response,"CHANGEME");
            BaseEntity bse= Jackson.Json2Bean(response,BaseEntity.class);
            // onSuccessed runs before the flag check, so subclasses receive failed results too and
            // must check isFlag themselves; an exception thrown inside onSuccessed is caught below
            // and only logged.
            onSuccessed(bse);
            if (bse.isFlag()) {
                Logger.json(bse.getInfo());
                if(!TextUtils.isEmpty(bse.getInfo1())){
                    Logger.e(bse.getInfo1());
                }
                if(!TextUtils.isEmpty(bse.getInfo2())){
                    Logger.e(bse.getInfo2());
                }
            }else{
                Logger.e(bse.getInfo());
            }
        }catch(Exception e){
            // Decryption or parsing failures end here, so onSuccessed is not called for them.
            e.printStackTrace();
            Logger.e(e.toString());
        }
    }
}
