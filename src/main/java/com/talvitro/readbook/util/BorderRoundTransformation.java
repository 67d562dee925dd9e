/*
 * A Glide bitmap transformation: transform centre-crops the input to the target size, draws it
 * through a shader inside a rounded rectangle built by roundPath, and strokes the same path as a
 * border when the border width is positive. Pixels outside the path stay transparent. equals,
 * hashCode and updateDiskCacheKey all cover the same five settings, so Glide's memory and disk
 * caches treat instances with equal settings as one and keep the results of different settings
 * apart.
 */
package com.talvitro.readbook.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation that crops the picture to fill the view, rounds the chosen corners and
 * draws a border of the given width and colour along the rounded outline.
 * The corners are a mask: CORNER_TOP_LEFT 1, CORNER_TOP_RIGHT 2, CORNER_BOTTOM_LEFT 4,
 * CORNER_BOTTOM_RIGHT 8; 15 (CORNER_ALL) rounds all four.
 */
public class BorderRoundTransformation extends BitmapTransformation {
    private static final String ID = "com.talvitro.readbook.util.BorderRoundTransformation";
    /**
     * Fixed prefix of the disk cache key, so these keys differ from those of other transformations
     * that use the same numbers.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 1 << 1;
    public static final int CORNER_BOTTOM_LEFT = 1 << 2;
    public static final int CORNER_BOTTOM_RIGHT = 1 << 3;
    public static final int CORNER_ALL = CORNER_TOP_LEFT | CORNER_TOP_RIGHT | CORNER_BOTTOM_LEFT | CORNER_BOTTOM_RIGHT;

    private final int radius;
    private final int margin;
    private final int borderWidth;
    private final int borderColor;
    private final int cornerType;

    /**
     * @param radius      corner radius in px
     * @param margin      space in px left clear around the picture
     * @param borderWidth border width in px; 0 draws none
     * @param borderColor border colour
     * @param cornerType  which corners to round (mask of the CORNER_ values)
     */
    public BorderRoundTransformation(Context context, int radius, int margin, int borderWidth, int borderColor, int cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // Taken from Glide's pool to reuse memory; ARGB_8888 with setHasAlpha keeps the unpainted
        // corners and margin transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader paints the cropped picture at its own coordinates, and the path decides
        // which part of it appears.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        // The stroke is centred on the path, so insetting by half its width keeps the border
        // inside the margin: width 100, margin 4 and border 2 give a rect from 5 to 95.
        float half = borderWidth / 2f;
        RectF rect = new RectF(margin + half, margin + half, width - margin - half, height - margin - half);
        Path path = roundPath(rect, radius);
        canvas.drawPath(path, paint);

        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            canvas.drawPath(path, borderPaint);
        }
        // Detaches the canvas from the result before the bitmap is handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    private Path roundPath(RectF rect, float r) {
        // A corner gets radius r only if its bit is in the mask, so cornerType 5 rounds top-left
        // and bottom-left and leaves the right corners square.
        float tl = (cornerType & CORNER_TOP_LEFT) != 0 ? r : 0;
        float tr = (cornerType & CORNER_TOP_RIGHT) != 0 ? r : 0;
        float bl = (cornerType & CORNER_BOTTOM_LEFT) != 0 ? r : 0;
        float br = (cornerType & CORNER_BOTTOM_RIGHT) != 0 ? r : 0;
        Path path = new Path();
        // addRoundRect reads the radii as x,y pairs going clockwise: top-left, top-right,
        // bottom-right, bottom-left.
        path.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BorderRoundTransformation)) {
            return false;
        }
        BorderRoundTransformation other = (BorderRoundTransformation) o;
        return radius == other.radius && margin == other.margin && borderWidth == other.borderWidth
                && borderColor == other.borderColor && cornerType == other.cornerType;
    }

    @Override
    public int hashCode() {
        // Built from ID and the same five fields that equals compares, so equal instances get
        // equal hashes.
        int result = ID.hashCode();
        result = 31 * result + radius;
        result = 31 * result + margin;
        result = 31 * result + borderWidth;
        result = 31 * result + borderColor;
        result = 31 * result + cornerType;
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The five settings joined by underscores and encoded with Glide's CHARSET follow
        // ID_BYTES, so different settings produce different disk keys.
        messageDigest.update((radius + "_" + margin + "_" + borderWidth + "_" + borderColor + "_" + cornerType)
                .getBytes(CHARSET));
    }
}
