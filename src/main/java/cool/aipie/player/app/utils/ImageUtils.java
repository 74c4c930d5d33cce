/*
 * Converts between image forms: it packs raw bytes into ARGB ints, and turns Base64 text into a
 * Bitmap and a Bitmap back into Base64 JPEG text.
 */
package cool.aipie.player.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    public static void byteArrayToColors(byte[] bytes, int[] colors) {
        // Reads the input in groups of four bytes, using the first three as red, green and blue
        // and skipping the fourth. bytes.length must be a multiple of 4 and colors must hold
        // bytes.length / 4 entries.
        for (int i = 0; i < bytes.length; i = i + 4) {
            int r = bytes[i];
            int g = bytes[i + 1];
            int b = bytes[i + 2];
            // The masks undo byte sign extension, so byte -1 becomes 0xff in its channel; alpha is
            // always forced to 255.
            int color = 255 << 24 | (r << 16 & 0xff0000) | (g << 8 & 0xff00) | (b & 0xff);
            colors[i / 4] = color;
        }
    }

    /**
     * 把字符串转为Bitmap图片
     *
     * @param string base64字符串
     * @return bitmap .
     */
    public static Bitmap stringToBitmap(String string) {
        Bitmap bitmap = null;
        try {
            // Bad Base64 or undecodable image data gives a null result, because the failure is
            // only printed.
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 把bitmap转成String
     *
     * @param bitmap .
     * @return string .
     */
    public static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 100 keeps no transparency, so any alpha in the bitmap is lost in the
        // string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        // 将字节流以base64编码为字符串
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }
}
