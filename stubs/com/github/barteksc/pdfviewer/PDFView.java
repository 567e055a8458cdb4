// Stand-in for the PDF viewer library (a renderer over native code, not served): a plain View.
// load() opens what the uri points at with the given password through iText, then reports an
// error, or the first page as scrolled to.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.itextpdf.text.pdf.PdfReader;

import java.io.InputStream;

public class PDFView extends View {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public class Configurator {
        private final Uri uri;
        private String password;
        private OnErrorListener onErrorListener;
        private OnPageScrollListener onPageScrollListener;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        /**
         * This stub drops the page-error listener, while the library keeps it to report pages that
         * fail to render.
         */
        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener onPageScrollListener) {
            this.onPageScrollListener = onPageScrollListener;
            return this;
        }

        /**
         * This stub opens the file synchronously and draws nothing, while the library decodes in
         * the background and renders the pages.
         */
        public void load() {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                new PdfReader(in, password == null ? null : password.getBytes()).close();
            } catch (Exception e) {
                if (onErrorListener != null) {
                    onErrorListener.onError(e);
                }
                return;
            }
            if (onPageScrollListener != null) {
                onPageScrollListener.onPageScrolled(0, 0);
            }
        }
    }
}
