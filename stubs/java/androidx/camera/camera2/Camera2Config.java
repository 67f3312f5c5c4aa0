// Stand-in for CameraX's Camera2Config (androidx.camera:camera-camera2, not served here), written from this app's calls.
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

/** The CameraX configuration backed by Camera2. */
public final class Camera2Config {

    private Camera2Config() {
    }

    public static CameraXConfig defaultConfig() {
        return new CameraXConfig("camera2");
    }
}
