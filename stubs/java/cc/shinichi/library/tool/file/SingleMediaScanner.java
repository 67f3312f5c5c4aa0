// Stand-in for BigImageViewPager (cc.shinichi.library, SherlockGougou/BigImageViewPager), written from this app's calls.
package cc.shinichi.library.tool.file;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/** Asks the media scanner to scan one file, so it shows in the gallery, and reports when it is done. */
public class SingleMediaScanner implements MediaScannerConnection.OnScanCompletedListener {

    /** Told when the scan has finished. */
    public interface ScanListener {
        void onScanFinish();
    }

    private final ScanListener mListener;

    public SingleMediaScanner(Context context, String path, ScanListener listener) {
        mListener = listener;
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[] {path}, null, this);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (mListener != null) {
            mListener.onScanFinish();
        }
    }
}
