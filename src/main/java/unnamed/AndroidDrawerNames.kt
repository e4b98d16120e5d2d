/*
 * Gives Java code plain names for Compose canvas drawing: the DrawSurface operations, wrappers
 * that expose the framework Paint and Path, one shared empty Canvas, and forwards to Compose
 * matrix extensions that Java cannot call by name.
 */
package unnamed

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.isIdentity
import androidx.compose.ui.graphics.setFrom

// AndroidCanvas's names (AndroidDrawer): Compose's Canvas, with the parameters R8 folded away.

interface DrawSurface {
    fun drawImage(imageBitmap: ImageBitmap, paint: DrawPaint)
    fun drawCircle(radius: Float, center: Long, paint: DrawPaint)
    fun saveLayer(bounds: Bounds, paint: DrawPaint)
    fun drawLine(start: Long, end: Long, paint: DrawPaint)
    fun translate(dx: Float, dy: Float)
    fun scale(sx: Float, sy: Float)
    fun rotate()
    fun concat(matrix: FloatArray)
    fun save()
    fun restore()
    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int)
    fun clipPath(path: DrawPath)
    fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: DrawPaint)
    fun drawPath(path: DrawPath, paint: DrawPaint)
    fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: DrawPaint)
    fun drawImageRect(imageBitmap: ImageBitmap, srcOffset: Long, srcSize: Long, dstSize: Long, paint: DrawPaint)
    fun disableZ()
    fun enableZ()
}

/** AndroidPaint: nativePaint = its internalPaint. */
class DrawPaint(@JvmField val nativePaint: android.graphics.Paint)

/** AndroidPath: path = its internalPath. */
class DrawPath(@JvmField val path: android.graphics.Path)

/**
 * PLACEHOLDER is one Canvas with no bitmap, created once and shared by every reader of the field.
 */
object Canvases {
    /** EmptyCanvas, the canvas before one is set. */
    @JvmField
    val PLACEHOLDER = android.graphics.Canvas()
}

/**
 * toFrameworkPaint returns the wrapped Paint itself, so changes made to it show in the DrawPaint.
 */
object Paints {
    /** AndroidPaint.asFrameworkPaint. */
    @JvmStatic
    fun toFrameworkPaint(paint: DrawPaint): android.graphics.Paint = paint.nativePaint
}

/** Compose Matrix functions whose JVM names Java cannot call. */
object MatrixForwards {
    /**
     * Reads values as a Compose 4 by 4 matrix and writes the 3 by 3 framework matrix from it.
     */
    @JvmStatic
    fun setFrom(matrix: android.graphics.Matrix, values: FloatArray) = matrix.setFrom(Matrix(values))

    /**
     * All 16 entries are compared with the identity matrix.
     */
    @JvmStatic
    fun isIdentity(values: FloatArray): Boolean = Matrix(values).isIdentity()
}
