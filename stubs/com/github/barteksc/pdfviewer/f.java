// Stand-in for the PDF view library's resource-id class: the ids that its callers use, taken from
// the R class that aapt makes for this package from the app's res/drawable.
package com.github.barteksc.pdfviewer;

public final class f {

    public static final class a {
        public static final int default_scroll_handle_left = R.drawable.default_scroll_handle_left;
        public static final int default_scroll_handle_right = R.drawable.default_scroll_handle_right;
        public static final int default_scroll_handle_top = R.drawable.default_scroll_handle_top;
        public static final int default_scroll_handle_bottom = R.drawable.default_scroll_handle_bottom;
    }
}
