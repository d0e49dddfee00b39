/*
 * Static helpers that load an image URL into an ImageView through the Glide library, with one
 * overload for each kind of owner Glide accepts, plus a Glide module that sets the decode format.
 * Every helper caches on disk, center-crops and cross-fades. All but the Context overload also
 * show the loading drawable while waiting and the error drawable on failure.
 */
package com.pelranor.Zzzz.Tool;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.module.GlideModule;
import com.pelranor.R;

/*GlideModule：Glide图片加载库*/
public class Glide implements GlideModule {

    /**
     * Shared by the four owner-specific overloads as placeholder and error images; the Context
     * overload sets neither.
     */
    private static int loadingResId = R.drawable.loading;// 默认加载中的图片
    private static int loadErrorResId= R.drawable.load_error;// 默认加载错误的图片

    public static void loadImage(Context context,String url,ImageView imageView){
        // The fully qualified name is needed because this class is itself named Glide and would
        // otherwise shadow the library class.
        com.bumptech.glide.Glide
                .with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }

    public static void loadImage(Fragment fragment,String url,ImageView imageView){
        // Passing the fragment ties the request to its lifecycle, so Glide can pause or cancel it
        // when the fragment stops.
        com.bumptech.glide.Glide
                .with(fragment)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(loadingResId) //设置占位图
                .error(loadErrorResId) //设置错误时的占位图
                .crossFade() //淡入淡出过渡动画
                .into(imageView); //需要显示的ImageView
    }

    public static void loadImage(android.app.Fragment fragment,String url,ImageView imageView){
        com.bumptech.glide.Glide
                .with(fragment)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(loadingResId)
                .error(loadErrorResId)
                .crossFade()
                .into(imageView);
    }

    public static void loadImage(FragmentActivity fragmentActivity,String url,ImageView imageView){
        com.bumptech.glide.Glide
                .with(fragmentActivity)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(loadingResId)
                .error(loadErrorResId)
                .crossFade()
                .into(imageView);
    }

    public static void loadImage(Activity activity,String url,ImageView imageView){
        com.bumptech.glide.Glide
                .with(activity)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(loadingResId)
                .error(loadErrorResId)
                .crossFade()
                .into(imageView);
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 设置图片解码格式
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide) {

    }
}
