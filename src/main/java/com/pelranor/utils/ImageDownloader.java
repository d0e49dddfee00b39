/*
 * Wraps the Universal Image Loader's shared ImageLoader behind one lazily created instance that
 * holds a configuration and default display options. The constructor takes the supplied
 * configuration or builds a default one, initialises the loader with it, then builds the default
 * display options. The displayImage and loadImage overloads pass their calls to the loader and use
 * the default options wherever the caller gives none. The lifecycle methods do the same for pause,
 * resume, stop and destroy. onDestroy also clears the singleton so that the next getInstance call
 * builds and initialises a new one.
 */
package com.pelranor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.pelranor.APP;
import com.pelranor.R;
import com.nostra13.universalimageloader.cache.disc.DiscCacheAware;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCacheAware;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class ImageDownloader {
	/**
	 * Read and set only inside the synchronized getInstance methods, and cleared by onDestroy.
	 */
	private static volatile ImageDownloader mDownloader;

	/** 图片加载配置管理类 */
	private ImageLoaderConfiguration mConfiguration;
	private ImageLoaderConfiguration.Builder mConfigurationBuilder;
	/** 图片显示配置管理类 */
	private DisplayImageOptions mOptions;
	private DisplayImageOptions.Builder mOptionsBuilder;
	/** 图片加载管理类 */
	private ImageLoader mImageLoader;
	private Context mContext;
	
	/**
	 * Set during field initialisation, before the constructor body runs, so
	 * createDefaultConfiguration can already point the disc cache here; it uses the APP instance,
	 * not the context passed in.
	 */
	private File cacheDir = StorageUtils.getOwnCacheDirectory(
			APP.getInstance(), "/com.pelranor/cache/img");

	/**
	 * @param context
	 * @param configuration
	 * 
	 *            图片加载配置管理，为空时使用默认配置
	 * 
	 */
	private ImageDownloader(Context context,
			ImageLoaderConfiguration configuration) {
		this.mContext = context;
		// With a null configuration, createDefaultConfiguration sets mConfiguration and
		// mConfigurationBuilder as a side effect, so mConfiguration is set on both branches.
		if (configuration != null) {
			this.mConfiguration = configuration;
		} else {
			createDefaultConfiguration();
		}
		// In a newly built instance mImageLoader and mOptions are still null, so both steps always
		// run during construction.
		if (mImageLoader == null) {
			initImageLoader(this.mConfiguration);
		}
		if (mOptions == null) {
			createDefaultOptions();
		}
	}

	/**
	 * @return mImageLoader 获取ImageLoader对象，方便链式调用
	 */
	public ImageLoader getImageLoader() {
		return mImageLoader;
	}

	/**
	 * The context is used only when the instance is first created; later calls return the existing
	 * instance unchanged.
	 */
	public static synchronized ImageDownloader getInstance(Context context) {
		if (mDownloader == null) {
			mDownloader = new ImageDownloader(context, null);
		}
		return mDownloader;
	}

	/**
	 * The configuration is used only on first creation; once an instance exists it keeps its
	 * original configuration and this argument is ignored.
	 */
	public static synchronized ImageDownloader getInstance(Context context,
			ImageLoaderConfiguration configuration) {
		if (mDownloader == null) {
			mDownloader = new ImageDownloader(context, configuration);
		}
		return mDownloader;
	}


	/**
	 * 
	 * 初始化图片加载配置、开启及其配置
	 */
	public void initImageLoader(ImageLoaderConfiguration.Builder builder) {
		if (builder != null) {
			// Keeps the builder, then builds it and hands the result to the configuration
			// overload; a null builder leaves everything as it was.
			this.mConfigurationBuilder = builder;
			initImageLoader(builder.build());
		}
	}

	public void initImageLoader(ImageLoaderConfiguration configuration) {
		if (configuration != null) {
			this.mConfiguration = configuration;
			// ImageLoader.getInstance returns the library's process-wide loader, so this init
			// affects every user of that loader, not just this wrapper.
			mImageLoader = ImageLoader.getInstance();
			mImageLoader.init(configuration);
		}
	}

	/**
	 * 创建默认的图片显示配置管理类 (全局配置)
	 */
	public DisplayImageOptions createDefaultOptions() {
		// Replaces the stored options, which every overload without an options parameter then
		// uses.
		mOptionsBuilder = new DisplayImageOptions.Builder();
		// Caches in memory and on disc, decodes with a power-of-two subsample factor, and shows
		// the launcher icon when the URI is empty.
		mOptionsBuilder.cacheInMemory(true)
				.cacheOnDisc(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(DefaultConfigurationFactory.createBitmapDisplayer());
		mOptions = mOptionsBuilder.build();
		return mOptions;
	}

	/**
	 * @return mConfiguration 默认 缓存显示配置管理类 (全局配置)
	 */
	public ImageLoaderConfiguration createDefaultConfiguration() {
		// 总配置
		mConfigurationBuilder = new ImageLoaderConfiguration.Builder(mContext);
		// Caps cached images at 480 by 800, uses 5 threads and a 5 * 1024 * 1024 = 5,242,880 byte
		// LRU memory cache, and stores files under cacheDir with MD5-generated names.
		mConfigurationBuilder.memoryCacheExtraOptions(480, 800)
				.discCacheExtraOptions(480, 800,
						null)
				// 线程池内加载的数量
				.threadPoolSize(5)
				// 你可以通过自己的内存缓存实现
				.memoryCache(new LruMemoryCache(5 * 1024 * 1024))
				// 缓存大小及文件数量
				.discCacheSize(10 * 1024 * 1024).discCacheFileCount(150)
				// 自定义缓存路径
				.discCache(new UnlimitedDiscCache(cacheDir))
				.denyCacheImageMultipleSizesInMemory()
				// 给每个缓存的图片命名
				.discCacheFileNameGenerator(new Md5FileNameGenerator());
		// Stored so the constructor can pass it to initImageLoader.
		mConfiguration = mConfigurationBuilder.build();
		return mConfiguration;
	}

	/**
	 * Needs an initialised loader; mImageLoader is set whenever the constructor has run.
	 */
	public DiscCacheAware getImageCahe() {
		return mImageLoader.getDiscCache();
	}

	public MemoryCacheAware<String, Bitmap> getMemoryCahe() {
		return mImageLoader.getMemoryCache();
	}

	/**
	 * Uses the default mOptions built in the constructor.
	 */
	public void displayImage(String uri, ImageView imageView) {
		mImageLoader.displayImage(uri, imageView, mOptions);
	}

	public void displayImage(String uri, ImageView imageView,
			DisplayImageOptions options) {
		mImageLoader.displayImage(uri, imageView, options);
	}

	public void displayImage(String uri, ImageView imageView,
			ImageLoadingListener listener) {
		mImageLoader.displayImage(uri, imageView, mOptions, listener);
	}

	public void displayImage(String uri, ImageView imageView,
			ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener) {
		mImageLoader.displayImage(uri, imageView, mOptions, listener,
				progressListener);
	}

	public void displayImage(String uri, ImageView imageView,
			DisplayImageOptions options, ImageLoadingListener listener) {
		mImageLoader.displayImage(uri, imageView, options, listener);
	}

	public void displayImage(String uri, ImageView imageView,
			DisplayImageOptions options, ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener) {
		mImageLoader.displayImage(uri, imageView, options, listener,
				progressListener);
	}

	public void loadImage(String uri, ImageLoadingListener listener) {
		mImageLoader.loadImage(uri, mOptions, listener);
	}

	public void loadImage(String uri, ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener) {
		// Passes null as the target size and uses the default options.
		mImageLoader.loadImage(uri, null, mOptions, listener, progressListener);
	}

	public void loadImage(String uri, DisplayImageOptions options,
			ImageLoadingListener listener) {
		mImageLoader.loadImage(uri, options, listener);
	}

	public void loadImage(String uri, DisplayImageOptions options,
			ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener) {
		// Same as above, with caller-supplied options.
		mImageLoader.loadImage(uri, null, options, listener, progressListener);
	}

	/**
	 * The size is passed straight through as the target size.
	 */
	public void loadImage(String uri, ImageSize minImageSize,
			ImageLoadingListener listener) {
		mImageLoader.loadImage(uri, minImageSize, mOptions, listener);
	}

	public void loadImage(String uri, ImageSize minImageSize,
			ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener) {
		mImageLoader.loadImage(uri, minImageSize, mOptions, listener,
				progressListener);
	}

	public void loadImage(String uri, ImageSize targetImageSize,
			DisplayImageOptions options, ImageLoadingListener listener) {
		mImageLoader.loadImage(uri, targetImageSize, options, listener);
	}

	public void loadImage(String uri, ImageSize targetImageSize,
			DisplayImageOptions options, ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener) {
		mImageLoader.loadImage(uri, targetImageSize, options, listener,
				progressListener);
	}

	/**
	 * Pause, resume and stop act on the shared library loader, so they affect all loads, not only
	 * those started through this wrapper.
	 */
	public void onResume() {
		mImageLoader.resume();
	}

	public void onPause() {
		mImageLoader.pause();
	}

	public void onStop() {
		mImageLoader.stop();
	}

	public void onDestroy() {
		// Destroys the shared loader, then drops the singleton so the next getInstance call builds
		// a new wrapper that initialises the loader again.
		mImageLoader.destroy();
		mDownloader = null;
	}

	/**
	 * Clears only the memory cache; files under cacheDir stay until clearDiscCache is called.
	 */
	public void clearMemoryCache() {
		mImageLoader.clearMemoryCache();
	}

	public void clearDiscCache() {
		mImageLoader.clearDiscCache();
	}
}
