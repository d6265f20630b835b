/*
 * Inflates the song layout, then loads songbook.pdf from the app's assets into its PDF view,
 * passing a new a built on this activity and true as the last argument.
 */
package gartalia.bookssong;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.d.a;

/**
 * Songs screen: shows the songbook PDF from assets, pages running vertically, with a scroll
 * handle beside the view.
 */
public class SongActivity1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first: otherwise findViewById finds no view and load is called on
        // null.
        setContentView(R.layout.activity_song1);
        PDFView pdfView = findViewById(R.id.pdfView);
        pdfView.load("songbook.pdf", new a(this), true);
    }
}
