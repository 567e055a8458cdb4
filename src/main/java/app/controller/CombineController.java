package app.controller;

/**
 * Told that the row at this position of the combine list is to be deleted.
 */
public interface CombineController {
    /**
     * A delete tap should remove the entry from both the list and SelectionStore.files.
     */
    void onItemDeleted(int position);
}
