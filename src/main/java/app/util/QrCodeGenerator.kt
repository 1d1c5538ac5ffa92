/*
 * Renders a string as a QR code bitmap with ZXing by turning the encoded bit matrix into black and
 * white ARGB pixels. A null input or a WriterException gives null.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.util.EnumMap

@Suppress("UNUSED")
object QrCodeGenerator {

    /**
     * Encode a string to an image.
     */
    fun generateQrCode(data: String?): Bitmap? {
        return try {
            if (data == null) {
                return null
            }

            val writer = MultiFormatWriter()
            val hints: MutableMap<EncodeHintType, Any> = EnumMap(EncodeHintType::class.java)
            // Asks for a one-module quiet zone around the symbol.
            hints[EncodeHintType.MARGIN] = 1

            val bitMatrix: BitMatrix =
                writer.encode(data, BarcodeFormat.QR_CODE, 1000, 1000, hints)
            // The size is read back from the matrix instead of being taken from the 1000 by 1000
            // request.
            val width = bitMatrix.width
            val height = bitMatrix.height
            // Row-major buffer: pixel (x, y) sits at y * width + x. For example, with width 1000,
            // pixel (3, 2) is at index 2003.
            val pixels = IntArray(width * height)

            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // Stride equals width because the rows in pixels are packed with no gap.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }
}
