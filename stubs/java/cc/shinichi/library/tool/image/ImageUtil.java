// Stand-in for BigImageViewPager (cc.shinichi.library, SherlockGougou/BigImageViewPager), written from this app's calls.
package cc.shinichi.library.tool.image;

import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImageUtil {

    private ImageUtil() {
    }

    /**
     * The image type of the file, e.g. "jpeg", "png", "gif", "webp" or "bmp", read from its first
     * bytes (or, failing that, from the decoder's MIME type); "jpeg" when it cannot be told.
     */
    public static String getImageTypeWithMime(String path) {
        byte[] head = new byte[12];
        int read = 0;
        try (InputStream in = new FileInputStream(path)) {
            read = in.read(head);
        } catch (IOException ignored) {
            // falls through to the decoder
        }
        if (read >= 3 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8 && (head[2] & 0xFF) == 0xFF) {
            return "jpeg";
        }
        if (read >= 8 && (head[0] & 0xFF) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return "png";
        }
        if (read >= 6 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F') {
            return "gif";
        }
        if (read >= 12 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P') {
            return "webp";
        }
        if (read >= 2 && head[0] == 'B' && head[1] == 'M') {
            return "bmp";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mime = options.outMimeType;
        if (mime != null && mime.startsWith("image/")) {
            return mime.substring("image/".length());
        }
        return "jpeg";
    }
}
