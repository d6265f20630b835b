// Stand-in for the PDF view library's size helper: the member that its callers use.
package com.github.barteksc.pdfviewer.e;

import android.content.Context;
import android.util.TypedValue;

public class e {

    /** Turns a size in dp into pixels for the context's display. */
    public static int a(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
