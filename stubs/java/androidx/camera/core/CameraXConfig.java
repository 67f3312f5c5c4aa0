// Stand-in for CameraX's CameraXConfig (androidx.camera:camera-core, not served here), written from this app's calls.
package androidx.camera.core;

/** The configuration CameraX is started with; here it only names the camera implementation. */
public final class CameraXConfig {

    /** Supplies the configuration; implemented by the Application. */
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }

    private final String mImplementation;

    /** Made by the camera implementation's own config class. */
    public CameraXConfig(String implementation) {
        mImplementation = implementation;
    }

    @Override
    public String toString() {
        return "CameraXConfig(" + mImplementation + ")";
    }
}
