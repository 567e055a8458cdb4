// Stand-in for the PDF viewer library (not served): told when an open failed.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
