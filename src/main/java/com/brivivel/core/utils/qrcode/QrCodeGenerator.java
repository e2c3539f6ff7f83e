/*
 * Contract for rendering a QR payload string into a bitmap of the requested width and height.
 */
package com.brivivel.core.utils.qrcode;

import android.graphics.Bitmap;

public interface QrCodeGenerator {

    Bitmap generateQrBitmap(String qrPayload, int width, int height);

}
