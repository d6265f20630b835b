/*
 * Shows an about screen: it loads activity_about, wires one button to open MainActivity and the
 * other to a share chooser, then applies one asset font to every label and both buttons. initViews
 * must run after setContentView, because before that the lookups find no views.
 */
package gartalia.bookssong;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class AboutActivity extends AppCompatActivity {
    /**
     * These fields stay null until initViews runs.
     */
    private TextView firstLabel=null;
    private TextView secondLabel=null;
    private TextView thirdLabel=null;
    private TextView fourthLabel=null;
    private TextView fifthLabel=null;
    private TextView sixthLabel=null;
    /**
     * homeButton and the local BackButton in onCreate refer to the same view, R.id.button.
     */
    private TextView homeButton=null;
    private TextView shareButton=null;
    private TextView seventhLabel=null;

    private void initViews() {
        firstLabel=findViewById(R.id.textView1);
        secondLabel=findViewById(R.id.textView2);
        thirdLabel=findViewById(R.id.textView3);
        fourthLabel=findViewById(R.id.textView4);
        fifthLabel=findViewById(R.id.textView5);
        sixthLabel=findViewById(R.id.textView6);
        seventhLabel=findViewById(R.id.textView7);
        homeButton=findViewById(R.id.button);
        shareButton=findViewById(R.id.button2);
    }
    // Share Button Method
    private void shareApp() {
        // ACTION_SEND with text/plain offers any app that accepts shared text, and the chooser is
        // shown on every tap rather than a remembered default.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "DevTips");
        intent.putExtra(Intent.EXTRA_TEXT, "Now Learn Android with DevTips clicke here to visit https://devtips.example/ ");
        startActivity(Intent.createChooser(intent, "Share"));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Button BackButton = findViewById(R.id.button);
        BackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Starts MainActivity without calling finish(), so the tap does not close this
                // screen.
                Intent i = new Intent(getApplication(), MainActivity.class);
                startActivity(i);
            }
        });


        // This local shadows the shareButton field; both point at R.id.button2, so the setTypeface
        // call below styles the same view either way.
        Button shareButton = findViewById(R.id.button2);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });
        initViews();
        // The font is loaded once from assets for all views. If the file is missing from assets,
        // createFromAsset throws.
        Typeface namteng = Typeface.createFromAsset(getAssets(), "NamTeng_Web_Pro.ttf");
        firstLabel.setTypeface(namteng);
        secondLabel.setTypeface(namteng);
        thirdLabel.setTypeface(namteng);
        fourthLabel.setTypeface(namteng);
        fifthLabel.setTypeface(namteng);
        sixthLabel.setTypeface(namteng);
        homeButton.setTypeface(namteng);
        shareButton.setTypeface(namteng);
        seventhLabel.setTypeface(namteng);
    }


}
