/*
 * Builds the Fresco image pipeline settings, with OkHttp as the network layer, and clears the
 * pipeline's in-memory caches on demand. getDefaultImagePipelineConfig combines one fixed bitmap
 * memory-cache limit with two disk caches and returns the built config. The small-image cache sits
 * under the app's cache directory and the main cache sits under external storage. clearCach goes
 * through the ImagePipelineFactory singleton, so that factory must be set up before it runs, for
 * instance from the config this class returns.
 */
package com.brivanex.util.imagesfresco;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import okhttp3.OkHttpClient;

/**
 * 自己来维护一个内存缓存
 */
public class ImagePipelineConfigUtil {
    /**
     * Log tag for the trim callback in clearCach, taken from the class's simple name.
     */
    static String tag = ImagePipelineConfigUtil.class.getSimpleName();
    //默认图片的磁盘缓存位置和磁盘缓存名字
    private static final String IMAGE_PIPELINE_CACHE_DIR = "ImagePipelineCacheDefault";
    //小图片的磁盘缓存位置和磁盘缓存名字
    private static final String IMAGE_PIPELINE_SMALL_CACHE_DIR = "ImagePipelineCacheSmall";
    //默认图片的最大磁盘使用空间
    private static final int MAX_DISK_CACHE_SIZE = 100 * ByteConstants.MB;  // 磁盘缓存空间
    private static final int MAX_DISK_CACHE_LOW_SIZE = 60 * ByteConstants.MB; // 磁盘缓存低空间
    private static final int MAX_DISK_CACHE_VERYLOW_SIZE = 20 * ByteConstants.MB;// 磁盘缓存超低空间
    /**
     * The small-image cache takes its normal limit from MAX_DISK_CACHE_SIZE (100 MB). It uses only
     * these two values, for low and very low disk space, which match the main cache's 60 MB and 20
     * MB.
     */
    private static final int MAX_SMALL_DISK_LOW_CACHE_SIZE = 60 * ByteConstants.MB;
    private static final int MAX_SMALL_DISK_VERYLOW_CACHE_SIZE = 20 * ByteConstants.MB;
    //图片内存缓存配置
    //得到Java的内存专用
    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    /**
     * maxMemory returns a long that is narrowed to int here. With a 256 MB heap the cap is
     * 268435456 / 4 = 67108864 bytes, or 64 MB, and it is used both for cached bitmaps and for
     * bitmaps waiting to be evicted.
     */
    private static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4;

    //这里图片二级缓存就设置好了
    public static ImagePipelineConfig getDefaultImagePipelineConfig(Context context, OkHttpClient okHttpClient) {
        //这些是针对CountingMemoryCache的配置
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                MAX_MEMORY_CACHE_SIZE, // 内存缓存中总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE,// 内存缓存中图片的最大数量。
                MAX_MEMORY_CACHE_SIZE, // 内存缓存中准备清除但尚未被删除的总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE, // 内存缓存中准备清除的总图片的最大数量。
                Integer.MAX_VALUE);// 内存缓存中单个图片的最大大小。

        // Hands back the same params object on every call, so the bitmap cache limits stay fixed
        // for the life of the config.
        Supplier<MemoryCacheParams> mSupplierMemoryCacheParams = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        };

        //小图片磁盘配置
        DiskCacheConfig diskSmallCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())//缓存图片基路径
                .setBaseDirectoryName(IMAGE_PIPELINE_SMALL_CACHE_DIR)//文件夹名
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)//默认缓存的最大大小。
                .setMaxCacheSizeOnLowDiskSpace(MAX_SMALL_DISK_LOW_CACHE_SIZE)//缓存的最大大小,使用设备时低磁盘空间。
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_SMALL_DISK_VERYLOW_CACHE_SIZE)//缓存的最大大小,当设备极低磁盘空间
                .setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance())
                .build();


        // 默认图片磁盘配置
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(Environment.getExternalStorageDirectory().getAbsoluteFile())//缓存图片基路径
                .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)//文件夹名
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)//默认缓存的最大大小。
                .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_CACHE_LOW_SIZE)//缓存的最大大小,使用设备时低磁盘空间。
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_DISK_CACHE_VERYLOW_SIZE)//缓存的最大大小,当设备极低磁盘空间
                .setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance())
                .build();

        //这样就将缓存加入到了ImagePipelineConfig中。
        ImagePipelineConfig.Builder configBuilder = OkHttpImagePipelineConfigFactory.newBuilder(context, okHttpClient)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams)
                .setSmallImageDiskCacheConfig(diskSmallCacheConfig)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setMemoryTrimmableRegistry(NoOpMemoryTrimmableRegistry.getInstance())
                .setResizeAndRotateEnabledForNetwork(true)
        ;
        // RGB_565 stores two bytes per pixel with no alpha, half of ARGB_8888, and network images
        // may be resized and rotated while decoding.
        return configBuilder.build();
    }

    /**
     * 清理缓存
     */
    public static void clearCach() {
        // Registers a trim callback and then clears the memory caches right away, so the caches
        // are emptied at once, whatever the callback does later.
        NoOpMemoryTrimmableRegistry.getInstance().registerMemoryTrimmable(new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType memoryTrimType) {
                final double suggestedTrimRatio = memoryTrimType.getSuggestedTrimRatio();

                Log.i(tag, String.format("onCreate suggestedTrimRatio : %f", suggestedTrimRatio));

                // Matches by suggested ratio rather than by enum value, so any trim type that
                // shares the ratio of one of these three also clears the caches. Any other ratio
                // only logs.
                if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio
                        ) {
                    ImagePipelineFactory.getInstance()
                            .getImagePipeline().clearMemoryCaches();
                }

            }
        });
        ImagePipelineFactory.getInstance()
                .getImagePipeline().clearMemoryCaches();
    }

}
