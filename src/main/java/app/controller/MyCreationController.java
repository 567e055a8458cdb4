package app.controller;

/**
 * Told that a row of the creations list was tapped.
 */
public interface MyCreationController {
    /**
     * Gets the tapped file's absolute path, which the preview later receives unchanged.
     */
    void onPdfClicked(String path);
}
