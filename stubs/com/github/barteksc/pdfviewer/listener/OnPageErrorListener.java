// Stand-in for the PDF viewer library (not served): told when a page failed to render.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
