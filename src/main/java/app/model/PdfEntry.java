/*
 * A plain holder for one PDF; MergePdfTask opens path.
 */
package app.model;

public class PdfEntry {
    public String name;
    public String path;
    public String date;
}
