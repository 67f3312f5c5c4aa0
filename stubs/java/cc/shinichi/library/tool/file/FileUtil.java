// Stand-in for BigImageViewPager (cc.shinichi.library, SherlockGougou/BigImageViewPager), written from this app's calls.
package cc.shinichi.library.tool.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtil {

    private FileUtil() {
    }

    /** Makes sure a file exists at the path, creating its parent folders; true if it does afterwards. */
    public static boolean createOrExistsFile(String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** Copies the file to dir/name, creating the folder; true on success. */
    public static boolean copyFile(File resource, String savePath, String saveName) {
        if (resource == null || !resource.isFile()) {
            return false;
        }
        File dir = new File(savePath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        File target = new File(dir, saveName);
        try (InputStream in = new FileInputStream(resource); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
