/*
 * Sorts file entries by name with String.compareTo, which is case-sensitive, so "Zeta.pdf" sorts
 * before "alpha.pdf".
 */
package app.pdfviewer.ui;

import com.sytaZa.pdfcombinemixerOm.Aprameya_Activity_AA.Aprameya_MyCreation_AA;

import java.util.Comparator;

import app.model.FileEntry;

public class ItemComparator implements Comparator<FileEntry> {

    public ItemComparator(Aprameya_MyCreation_AA.FileListTask owner) {
    }

    @Override
    public int compare(FileEntry lhs, FileEntry rhs) {

        // Throws NullPointerException if the left name is null.
        return lhs.name.compareTo(rhs.name);

    }
}
