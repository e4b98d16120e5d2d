/*
 * Forwards every DrawSurface call to the android.graphics.Canvas in the canvas field, read afresh
 * on each call, so drawing, clipping and transforms go to whatever canvas the field holds at that
 * moment. Points and sizes arrive packed into a long, with the first value's bits in the high 32
 * bits and the second's in the low 32 bits, and each method unpacks them before forwarding. Most
 * methods cast nativePaint to an Android Paint, while drawPath and drawRect convert through
 * Paints.toFrameworkPaint. The two Rect fields are created on the first drawImageRect call and
 * reused by later calls.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import androidx.compose.ui.graphics.ImageBitmap;

public final class AndroidDrawer implements DrawSurface {

    /**
     * Starts as Canvases.PLACEHOLDER, and callers assign the target canvas before drawing; a new
     * canvas can be swapped in at any time because no method keeps it past one call.
     */
    public Canvas canvas = Canvases.PLACEHOLDER;

    /**
     * Scratch rectangles for drawImageRect, null until its first call and overwritten on every
     * call after that, so they hold only the bounds of the latest draw.
     */
    public Rect srcRect;

    public Rect dstRect;

    @Override
    public final void drawImage(ImageBitmap imageBitmap, DrawPaint paint) {
        // The bitmap's top-left lands at the origin, since intBitsToFloat(0) is 0.0f.
        this.canvas.drawBitmap(Background.asAndroidBitmap(imageBitmap), Float.intBitsToFloat(0), Float.intBitsToFloat(0), (Paint) paint.nativePaint);
    }

    @Override
    public final void drawCircle(float f, long j, DrawPaint paint) {
        // The center comes from j: 3.0f in the high word and 5.0f in the low word give a circle at
        // (3, 5) with radius f.
        this.canvas.drawCircle(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)), f, (Paint) paint.nativePaint);
    }

    @Override
    public final void saveLayer(Bounds bounds, DrawPaint paint) {
        this.canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, (Paint) paint.nativePaint, 31);
    }

    @Override
    public final void drawLine(long j, long j2, DrawPaint paint) {
        this.canvas.drawLine(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)), Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (4294967295L & j2)), (Paint) paint.nativePaint);
    }

    @Override
    public final void translate(float f, float f2) {
        this.canvas.translate(f, f2);
    }

    @Override
    public final void scale(float f, float f2) {
        this.canvas.scale(f, f2);
    }

    @Override
    public final void rotate() {
        // The angle is always 45 degrees about the current origin, because the interface method
        // takes no argument.
        this.canvas.rotate(45.0f);
    }

    @Override
    public final void concat(float[] fArr) {
        // An identity matrix skips the Matrix allocation and the concat.
        if (!ComposeHelpers.isEmpty(fArr)) {
            Matrix matrix = new Matrix();
            Box.setFrom(matrix, fArr);
            this.canvas.concat(matrix);
        }
    }

    @Override
    public final void save() {
        this.canvas.save();
    }

    @Override
    public final void restore() {
        this.canvas.restore();
    }

    @Override
    public final void clipRect(float f, float f2, float f3, float f4, int i) {
        // A mode of 0 cuts the rectangle out of the clip; any other value intersects the clip with
        // it.
        this.canvas.clipRect(f, f2, f3, f4, i == 0 ? Region.Op.DIFFERENCE : Region.Op.INTERSECT);
    }

    @Override
    public final void clipPath(DrawPath drawPath) {
        Canvas canvas = this.canvas;
        // A null path also fails this instanceof check, so it throws here and never reaches the
        // canvas.
        if (!(drawPath instanceof DrawPath)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        canvas.clipPath(drawPath.path, Region.Op.INTERSECT);
    }

    @Override
    public final void drawRoundRect(float f, float f2, float f3, float f4, float f5, float f6, DrawPaint paint) {
        this.canvas.drawRoundRect(f, f2, f3, f4, f5, f6, (Paint) paint.nativePaint);
    }

    @Override
    public final void drawPath(DrawPath drawPath, DrawPaint paint) {
        Canvas canvas = this.canvas;
        if (!(drawPath instanceof DrawPath)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        canvas.drawPath(drawPath.path, Paints.toFrameworkPaint(paint));
    }

    @Override
    public final void drawRect(float f, float f2, float f3, float f4, DrawPaint paint) {
        this.canvas.drawRect(f, f2, f3, f4, Paints.toFrameworkPaint(paint));
    }

    @Override
    public final void drawImageRect(ImageBitmap imageBitmap, long j, long j2, long j3, DrawPaint paint) {
        // Both rects are created together, so checking only srcRect covers both.
        if (this.srcRect == null) {
            this.srcRect = new Rect();
            this.dstRect = new Rect();
        }
        Canvas canvas = this.canvas;
        Bitmap bitmap = Background.asAndroidBitmap(imageBitmap);
        Rect rect = this.srcRect;
        rect.getClass();
        // The source offset comes from j and its size from j2: j = (10, 20) with j2 = (30, 40)
        // gives left 10, top 20, right 40, bottom 60.
        rect.left = (int) (j >> 32);
        rect.top = (int) (j & 4294967295L);
        rect.right = rect.left + ((int) (j2 >> 32));
        rect.bottom = rect.top + ((int) (j2 & 4294967295L));
        Rect rect2 = this.dstRect;
        rect2.getClass();
        // The destination always starts at (0, 0) and spans the size packed in j3, so any
        // placement has to come from the canvas transform.
        rect2.left = 0;
        rect2.top = 0;
        rect2.right = (int) (j3 >> 32);
        rect2.bottom = (int) (j3 & 4294967295L);
        canvas.drawBitmap(bitmap, rect, rect2, (Paint) paint.nativePaint);
    }

    @Override
    public final void disableZ() {
        this.canvas.disableZ();
    }

    @Override
    public final void enableZ() {
        this.canvas.enableZ();
    }
}
