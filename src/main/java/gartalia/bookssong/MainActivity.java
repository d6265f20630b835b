/*
 * Acts as the start screen: it loads activity_main, opens SongActivity1 or AboutActivity from its
 * two buttons, and sets an asset font on both. A back press asks for confirmation before leaving.
 * The TextView fields are set by initViews, which runs after setContentView and before the font is
 * applied.
 */
package gartalia.bookssong;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {
    // Declaring TextViews
    private TextView songButton=null;
    private TextView aboutButton=null;

    private void initViews() {
        songButton = findViewById(R.id.Button1);
        aboutButton = findViewById(R.id.Button2);

    }
    // Overriding the Back Press Button in Android in order to
    // check the person double check to exit ?
    @Override
    public void onBackPressed() {

        AlertDialog.Builder ques=new AlertDialog.Builder(this);
        ques.setTitle("\u1081\u1082\u103a\u1088\u1019\u102e\u1038\u1010\u1062\u1004\u103a\u1038\u101e\u102d\u1030\u101d\u103a\u1038\u1078\u1082\u103a\u101e\u1031\u1075\u1019\u103a\u1038");


        ques.setMessage("\u1078\u103d\u1004\u103a\u1087\u101e\u1030\u1010\u1031\u1022\u103d\u1075\u103a\u1087\u101a\u1030\u1087\u1081\u102d\u102f\u101d\u103a ?");

        ques.setPositiveButton("\u1022\u1019\u103a\u1087\u1022\u103d\u1075\u103a\u1087", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                // The positive button just dismisses the dialog and keeps the activity open.
                arg0.cancel();

            }
        });

        ques.setNegativeButton("\u1022\u103d\u1075\u103a\u1087", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // The negative button closes this activity.
                finish();
            }
        });
        ques.show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // These lookups depend on setContentView having run above; a missing id would fail at
        // setOnClickListener.
        Button SongsButton = findViewById(R.id.Button1);
        Button AboutButton = findViewById(R.id.Button2);

        SongsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Each tap starts a new SongActivity1 from the application context, without
                // closing this screen.
                Intent i = new Intent(getApplication(), SongActivity1.class);
                startActivity(i);
            }
        });

        AboutButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                Intent i = new Intent(getApplication(), AboutActivity.class);

                startActivity(i);
            }
        });
        // InitViews for 2 Buttons
        initViews();
       // Applying the NamTeng font to the TextViews
        Typeface namteng = Typeface.createFromAsset(getAssets(), "NamTeng_Web_Pro.ttf");
        // songButton and aboutButton are the same views as SongsButton and AboutButton, found
        // again by initViews; if the font file is missing from assets, createFromAsset throws
        // before they are styled.
        songButton.setTypeface(namteng);
        aboutButton.setTypeface(namteng);
    }



}
