/*
 * Turns a text string into a black-and-white Android bitmap of a QR code with no quiet-zone margin
 * around it. generateQrBitmap encodes the content at error-correction level Q and scales each
 * module by one integer factor into a BitMatrix. It then copies that matrix pixel by pixel into an
 * RGB_565 bitmap of the same size. A WriterException from encoding is logged and becomes a null
 * result.
 */
package com.brivivel.core.utils.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.common.BitMatrix
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import timber.log.Timber
import com.google.zxing.qrcode.encoder.QRCode

// ZXing adds a margin depending on its size. This class will generate QR Codes with no margin
class BorderlessQrCodeGenerator : QrCodeGenerator {

    private fun createBitmapFromBitMatrix(
        width: Int,
        height: Int,
        bitMatrix: BitMatrix
    ): Bitmap {
        // The bitmap matches the matrix size exactly, so each bit becomes one pixel, with i as x
        // and j as y.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

        for (i in 0 until width) {
            for (j in 0 until height) {
                bitmap.setPixel(
                    i, j,
                    if (bitMatrix[i, j]) Color.BLACK else Color.WHITE
                )
            }
        }

        return bitmap
    }

    @Throws(WriterException::class)
    private fun encode(
        content: String,
        desiredWidth: Int,
        desiredHeight: Int
    ): BitMatrix {
        val code = Encoder.encode(
            content,
            ErrorCorrectionLevel.Q
        )!!

        return generateBitMatrix(code, desiredWidth, desiredHeight)
    }

    // Scales the QR code's modules into a bit matrix without a surrounding quiet zone.
    private fun generateBitMatrix(
        qr: QRCode,
        desiredWidth: Int,
        desiredHeight: Int
    ): BitMatrix {
        val matrix = qr.matrix
        val matrixWidth = matrix.width
        val matrixHeight = matrix.height

        // The output is never smaller than the QR code itself.
        var width =
            desiredWidth.coerceAtLeast(
                matrixWidth
            )
        var height =
            desiredHeight.coerceAtLeast(
                matrixHeight
            )
        val xMultiple = width / matrixWidth
        val yMultiple = height / matrixHeight
        // The smaller factor is used for both axes so modules stay square. For example, a 25x25
        // code with a 110x90 request gives factors 4 and 3, so each module is drawn as 3x3 pixels.
        val maxMultiple = xMultiple.coerceAtMost(yMultiple)

        // re-adjust height/width to be appropriate.
        width -= width % matrixWidth
        height -= height % matrixHeight

        val bytes = BitMatrix(width, height)

        var outputY = 0
        for (inputY in 0 until matrixHeight) {
            var outputX = 0
            for (inputX in 0 until matrixWidth) {
                // Only cells holding 1 are drawn; every other cell stays clear, which renders as
                // white.
                if (matrix[inputX, inputY].toInt() == 1) { // Is a black pixel
                    bytes.setRegion(
                        outputX,
                        outputY,
                        maxMultiple,
                        maxMultiple
                    )
                }
                outputX += maxMultiple
            }
            outputY += maxMultiple
        }

        return bytes
    }

    override fun generateQrBitmap(
        content: String,
        width: Int,
        height: Int
    ): Bitmap? {
        return try {
            val bitMatrix = encode(
                content,
                width,
                height
            )

            val bitmap = createBitmapFromBitMatrix(
                bitMatrix.width,
                bitMatrix.height,
                bitMatrix
            )

            bitmap
        } catch (e: WriterException) {
            Timber.e(e)
            // Callers must handle null when encoding fails.
            null
        }
    }
}
