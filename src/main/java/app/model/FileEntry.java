/*
 * A plain holder for a listed file and its selection flag.
 */
package app.model;

import java.io.File;

public class FileEntry {
    public String name;
    public File file;
    public String size;
    public String date;
    public boolean selected;
}
