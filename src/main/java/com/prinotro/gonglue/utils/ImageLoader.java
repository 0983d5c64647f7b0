/*
 * Loads remote images into ImageViews with Glide, disk-caching both source and transformed images
 * and using a placeholder per image kind, and reports or clears Glide's photo cache. Plain, square
 * and splash loads share loadImageWithPlaceholder with center cropping. loadCircleImage instead
 * applies CropTransformation, which draws each bitmap as a circle into a pooled bitmap.
 */
package com.prinotro.gonglue.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.baidu.mawmd.corelib.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.prinotro.gonglue.R;

public class ImageLoader {

    public enum CropType {
        TOP, CENTER, BOTTOM
    }

    public static void loadImage(String url, ImageView mImg) {
        loadImageWithPlaceholder(url, mImg, R.drawable.default_img_normal);
    }

    /**
     * url must not be null, because it is trimmed before loading.
     */
    public static void loadImageWithPlaceholder(String url, ImageView mImg, int placeholder) {
        Glide.with(mImg.getContext())
                .load(url.trim())
                .centerCrop()
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mImg);
    }

    public static String getCacheSize(Context context) {
        try {
            // FileUtils formats the cache directory's size, and any failure reports "0.0MB"
            // instead.
            return FileUtils.formatSize(FileUtils.getFileSize(Glide.getPhotoCacheDir(context)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0.0MB";
    }

    public static void clearCache(Context context) {
        FileUtils.deleteRecursively(Glide.getPhotoCacheDir(context));
    }

    public static void loadSquareImage(String url, ImageView image) {
        loadImageWithPlaceholder(url, image, R.drawable.default_square_icon);
    }

    public static void loadCircleImage(String url, ImageView image) {
        Context context = image.getContext();
        // The pool is passed to the transformation so its output bitmaps can be reused.
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Glide.with(context)
                .load(url.trim())
                .bitmapTransform(new CropTransformation(bitmapPool))
                .placeholder(R.drawable.default_circle_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image);
    }

    public static class CropTransformation implements Transformation<Bitmap> {
        private CropType cropType = CropType.CENTER;
        private BitmapPool bitmapPool;
        private int width;
        private int height;

        public CropTransformation(BitmapPool pool) {
            this(pool, 0, 0);
        }

        public CropTransformation(BitmapPool pool, int width, int height) {
            this(pool, width, height, CropType.CENTER);
        }

        public CropTransformation(BitmapPool pool, int width, int height, CropType cropType) {
            this.bitmapPool = pool;
            this.width = width;
            this.height = height;
            this.cropType = cropType;
        }

        @Override public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
            Bitmap source = resource.get();
            int w = source.getWidth();
            int h = source.getHeight();
            // The shorter side sets the square: a 300 by 200 bitmap gives size 200, x 50 and y 0,
            // so the middle 200 by 200 region is used.
            int size = Math.min(w, h);

            int x = (w - size) / 2;
            int y = (h - size) / 2;

            // The pool may have no fitting bitmap, and in that case a new one is created.
            Bitmap bmp = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888);

            if (bmp == null) {
                bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bmp);
            Paint paint = new Paint();
            BitmapShader shader =
                    new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            if (x != 0 || y != 0) {
                Matrix matrix = new Matrix();
                // Shifting the shader by -x, -y lines the centered square up with the canvas
                // origin; a square source needs no matrix.
                matrix.setTranslate(-x, -y);
                shader.setLocalMatrix(matrix);
            }
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float r = size / 2f;
            // Draws a circle of radius size/2 centered in the square, with anti-aliasing smoothing
            // its edge.
            canvas.drawCircle(r, r, r, paint);

            // Wrapping with the pool lets Glide return the bitmap to the pool when the resource is
            // released.
            return BitmapResource.obtain(bmp, bitmapPool);
        }

        /**
         * Glide uses this id to tell transformed results apart in its caches; it is built from
         * width, height and cropType.
         */
        @Override public String getId() {
            return "CropTransformation(width=" + width + ", height=" + height + ", cropType="
                    + cropType + ")";
        }
    }
}
