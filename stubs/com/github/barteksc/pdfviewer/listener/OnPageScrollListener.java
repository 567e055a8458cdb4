// Stand-in for the PDF viewer library (not served): told when the shown page changed.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
