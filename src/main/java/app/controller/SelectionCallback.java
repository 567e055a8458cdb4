package app.controller;

/**
 * Told the number of selected files after each change.
 */
public interface SelectionCallback {
    /**
     * count is the total after the change, not the difference from before.
     */
    void onSelectionChanged(int count);
}
