package event;

/**
 * Posted when a patch file was downloaded; carries the path of the file.
 */
public class TinkerPatchEvent {

    private final String patchPath;

    public TinkerPatchEvent(String patchPath) {
        this.patchPath = patchPath;
    }

    public String getPatchPath() {
        return patchPath;
    }
}
