/*
 * A Drawable that paints a bitmap cut to an oval filling its bounds. A BitmapShader on the paint
 * supplies the pixels, and draw fills the oval rectangle that onBoundsChange keeps in step with
 * the bounds. Until bounds are set that rectangle is empty and nothing shows. The shader is not
 * scaled to the bounds, so the bitmap appears at its own pixel size from the canvas origin.
 * Intrinsic width and height are the bitmap's size, taken once in the constructor.
 */
package talnelor.maxvideo.player;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Round image for Drawable.
 */
public class RoundImage extends Drawable {

    private final Bitmap zioBitmap;
    private final RectF zioRectF;
    private final Paint zioPaint;
    private final int zioBitmapWidth;
    private final int zioBitmapHeight;

    // creating a round image for the drawable
    public RoundImage(Bitmap bitmap) {
        this.zioBitmap = bitmap;
        this.zioRectF = new RectF();
        this.zioPaint = new Paint();
        this.zioPaint.setAntiAlias(true);
        this.zioPaint.setDither(true);

        // With CLAMP, any part of the oval beyond the bitmap repeats the bitmap's edge pixels
        // instead of staying empty.
        final BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.zioPaint.setShader(shader);

        this.zioBitmapWidth = zioBitmap.getWidth();
        this.zioBitmapHeight = zioBitmap.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawOval(zioRectF, zioPaint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        zioRectF.set(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        // Redraws only when the alpha really changes.
        if (zioPaint.getAlpha() != alpha) {
            zioPaint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        zioPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the corners outside the oval are left transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return zioBitmapWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return zioBitmapHeight;
    }

    public void setAntiAlias(boolean aa) {
        zioPaint.setAntiAlias(aa);
        invalidateSelf();
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        zioPaint.setFilterBitmap(filter);
        invalidateSelf();
    }

    @Override
    public void setDither(boolean dither) {
        zioPaint.setDither(dither);
        invalidateSelf();
    }

    public Bitmap getBitmap() {
        return zioBitmap;
    }
}
