package com.fentenor.qingzhu.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择、预览、拍照（PictureSelector）
 */
public class ImageUtils {

    // 拍照的请求码（PostDynamicActivity 在 onActivityResult 里按 129 处理）
    public static final int TAKE_PHOTO_REQUEST = 129;

    private static ImageUtils instance;

    public static synchronized ImageUtils getInstance() {
        if (instance == null) {
            instance = new ImageUtils();
        }
        return instance;
    }

    /**
     * 打开相册多选图片，最多max张，结果在 onActivityResult 的 PictureConfig.CHOOSE_REQUEST 里
     */
    public void useThirdMultiSelectImages(Activity activity, int max) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.get())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(max)
                .isCompress(true)
                .isAndroidQTransform(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 打开相册选择视频，最多max个，结果在 onActivityResult 的 PictureConfig.CHOOSE_REQUEST 里
     */
    public void useThirdMultiSelectVedio(Activity activity, int max) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.get())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(max)
                .maxVideoSelectNum(max)
                .isAndroidQTransform(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 预览一张图片
     */
    public static void selectOnt(View view, String url, AppCompatActivity activity) {
        List<String> urls = new ArrayList<>();
        urls.add(url);
        preview(activity, urls, 0);
    }

    /**
     * 预览多张图片，从position开始
     */
    public static void selectMore(List<String> urls, int position, RecyclerView recyclerView, AppCompatActivity activity) {
        preview(activity, urls, position);
    }

    private static void preview(AppCompatActivity activity, List<String> urls, int position) {
        List<LocalMedia> medias = new ArrayList<>();
        for (String url : urls) {
            LocalMedia media = new LocalMedia();
            media.setPath(url);
            media.setMimeType(PictureMimeType.MIME_TYPE_IMAGE);
            medias.add(media);
        }
        PictureSelector.create(activity)
                .themeStyle(com.luck.picture.lib.R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.get())
                .openExternalPreview(position, medias);
    }

    /**
     * 打开相机拍照，照片写入返回的文件，结果请求码为 129
     */
    public static File takePhoto(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = activity.getFilesDir();
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".luckProvider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, TAKE_PHOTO_REQUEST);
        return file;
    }

    /**
     * Uri 转文件路径：file 直接取路径，content 查询 _data 列，取不到返回null
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) return cursor.getString(index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        return uri.getPath();
    }

    /**
     * PictureSelector 用 Glide 加载图片
     */
    private static class GlideEngine implements ImageEngine {
        private static final GlideEngine ENGINE = new GlideEngine();

        static GlideEngine get() {
            return ENGINE;
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            if (callback != null) callback.onShowLoading();
            Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (callback != null) callback.onHideLoading();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (callback != null) callback.onHideLoading();
                    return false;
                }
            }).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
