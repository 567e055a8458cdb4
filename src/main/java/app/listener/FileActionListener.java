package app.listener;

/**
 * Receives a row's file details: onFileAction for the "more" options, with the listener to tell
 * of a change, and onFileEvent for the file info.
 */
public interface FileActionListener {
    /**
     * The listener passed along is told after a rename or delete, so the list reloads.
     */
    void onFileAction(FileChangeListener listener, String name, String date, String size, String path);

    void onFileEvent(String name, String date, String size, String path);
}
