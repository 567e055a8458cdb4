/*
 * Static lists holding the current file selection; MergePdfTask clears selectedItems and files
 * after each merge, whether it succeeded or failed.
 */
package app.files;

import java.io.File;
import java.util.ArrayList;

import app.model.FileEntry;

public class SelectionStore {
    public static ArrayList<FileEntry> selectedItems = new ArrayList<>();
    public static ArrayList<String> names = new ArrayList<>();
    public static ArrayList<File> files = new ArrayList<>();
    public static int selectedIndex;
}
