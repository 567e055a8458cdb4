package app.listener;

/**
 * Told that a file or the list of files changed, so the screen can reload its list.
 */
public interface FileChangeListener {
    /**
     * Called after a rename or delete; the screen's list must show the result afterwards.
     */
    void onFileChanged(String filePath);
}
