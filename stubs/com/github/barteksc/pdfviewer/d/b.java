// Stand-in for the PDF view library's scroll handle interface: the members that its callers use.
package com.github.barteksc.pdfviewer.d;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * A scroll handle that PDFView drives: laid out once the document is loaded, moved with the
 * document, and told of the current page.
 */
public interface b {

    void setupLayout(PDFView pdfView);

    /** Removes the handle; the view calls it when it leaves the window. */
    void a();

    /** Hides the handle after a delay; the view calls it when a finger lets go of it. */
    void b();

    /** Whether the handle is shown. */
    boolean c();

    /** Shows the handle. */
    void d();

    /** Hides the handle. */
    void e();

    void setPageNum(int pageNum);

    /** Moves the handle to a fraction of the view's size, 0 the start, 1 the end. */
    void setScroll(float position);
}
