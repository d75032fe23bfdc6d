/*
 * Lets the user look up a channel's number on five TV providers from one search box. onCreate
 * loads each provider's string array from resources and runs superSplit, which splits every
 * "number;channel" entry into parallel number and name arrays and builds one combined name list
 * for the autocomplete suggestions. search then matches the typed text against each provider's
 * names and writes the found number, or a not-found message, into that provider's result view.
 * Both superSplit and search rely on the arrays and typeface that onCreate fills in first.
 */
package com.welnolin.dthchannelsearch.app;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DTH_Home extends Activity {
    /**
     * Every channel name from all providers, filled by superSplit and used as the autocomplete
     * suggestion list.
     */
    String[] allch;
    /**
     * Parallel arrays: index i of each num array holds the number for the name at index i of the
     * matching ch array. allnum and allch hold every provider's pairs back to back.
     */
    String[] relch, relnum, airch, airnum, vidnum, vidch, sunch, sunnum, tatch, tatnum, allnum;
    /**
     * Raw resource entries for each provider, each in the form "number;channel", before splitting.
     */
    String[] airtel, reliance, tatasky, sun, videocon;
    Typeface tf;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth__home);
        final Resources res=getResources();
        airtel = res.getStringArray(R.array.airtel);
        sun = res.getStringArray(R.array.sun);
        reliance = res.getStringArray(R.array.reliance);
        videocon = res.getStringArray(R.array.videocon);
        tatasky = res.getStringArray(R.array.tatasky);
        superSplit();                                           //merges all DTH in one array
        AutoCompleteTextView atv = findViewById(R.id.autoCompleteTextView);
        // A threshold of 1 shows suggestions after the first typed character.
        atv.setThreshold(1);
        atv.setDuplicateParentStateEnabled(false);
         tf = Typeface.createFromAsset(getAssets(),"can.ttf");
        superSplit();
        // Suggestions come from the combined list, so a name carried by several providers appears
        // once per provider.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,allch);
        atv.setAdapter(adapter);atv.setTypeface(tf);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dth__home, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
    public void superSplit(){

        // j is the write position in allnum and allch and keeps counting across all five loops, so
        // each provider's block follows the previous one. For example, with 3 entries in the first
        // array and 2 in the second, the second array's entries land at 3 and 4.
        int airlength = airtel.length;int i=0; int j=0;
        airnum = new String[airlength];
        airch = new String[airlength];
        String [] temp;
        int vidlength = videocon.length;
        vidnum = new String[vidlength];
        vidch = new String[vidlength];
        int sunlength = sun.length;
        sunnum = new String[sunlength];
        sunch = new String[sunlength];
        int tatlength = tatasky.length;
        tatnum = new String[tatlength];
        tatch = new String[tatlength];
        int rellength = reliance.length;
        relnum = new String[rellength];
        relch = new String[rellength];
        // The combined arrays are sized to hold every entry of all five providers.
        int tots = airlength+vidlength+rellength+tatlength+sunlength;
        allch = new String[tots];
        allnum = new String[tots];

        for(i=0;i<airlength;i++){                                   //Parses "number;channel" entries

             // An entry such as "105;News One" gives number "105" and name "News One". An entry
             // with no ";" leaves temp with one element, so reading temp[1] throws. Any text after
             // a second ";" is ignored.
             temp = airtel[i].split(";");
            airnum[i] = temp[0];
            airch[i] = temp[1];allnum[j]=airnum[i];allch[j]=airch[i];j++;
            
        }
        for(i=0;i<vidlength;i++){
            temp = videocon[i].split(";");
              vidnum[i] = temp[0];
            vidch[i] = temp[1];allnum[j]=vidnum[i];allch[j]=vidch[i];j++;

        }
        for(i=0;i<sunlength;i++){
            temp = sun[i].split(";");
             sunnum[i] = temp[0];
            sunch[i] = temp[1];allnum[j]=sunnum[i];allch[j]=sunch[i];j++;

        }
        for(i=0;i<tatlength;i++){
            temp = tatasky[i].split(";");
            tatnum[i] = temp[0];
            tatch[i] = temp[1];allnum[j]=tatnum[i];allch[j]=tatch[i];j++;
        }
        for(i=0;i<rellength;i++){
            temp = reliance[i].split(";");
            relnum[i] = temp[0];
            relch[i] = temp[1];allnum[j]=relnum[i];allch[j]=relch[i];j++;
        }
    }

    public void search(View view){
        AutoCompleteTextView textView = findViewById(R.id.autoCompleteTextView);
        String searcher = textView.getText().toString();
        TextView airtelResult = findViewById(R.id.textView);
        TextView videoconResult = findViewById(R.id.textView2);
        TextView sunResult = findViewById(R.id.textView3);
        TextView relianceResult = findViewById(R.id.textView4);
        TextView tataskyResult = findViewById(R.id.textView5);
        final AdView adView = findViewById(R.id.adView);


        // A new ad request is built and loaded on every search, including an empty one.
        AdRequest adRequest = new AdRequest.Builder().build();

        airtelResult.setTypeface(tf);  videoconResult.setTypeface(tf);
        sunResult.setTypeface(tf);
        relianceResult.setTypeface(tf);  tataskyResult.setTypeface(tf);adView.loadAd(adRequest);
        // Empty input only shows a toast and leaves the earlier results on screen.
        if(textView.getText().toString().equals("")){
            Toast.makeText(this,"Please search a channel first",Toast.LENGTH_SHORT).show();
        }
        else{
            int flag=0;
            for(int i=0;i<airtel.length;i++) {

                // The whole name must match, ignoring case, so a partial name finds nothing. The
                // loop does not stop at a match, so if a name occurs twice the last one's number
                // is shown.
                if(searcher.equalsIgnoreCase(airch[i])){

                    airtelResult.setText(airnum[i]);
                    flag=1;
                }
            }
            if(flag==0){
                airtelResult.setText("Cannot find");
            }flag=0;

            for(int i=0;i<videocon.length;i++) {
                if( searcher.equalsIgnoreCase(vidch[i])){

                    videoconResult.setText(vidnum[i]);
                    flag=1;
                }
            }if(flag==0){
                videoconResult.setText("Cannot Find");
            }flag=0;

            for(int i=0;i<sun.length;i++) {
                if(  searcher.equalsIgnoreCase(sunch[i])){

                    sunResult.setText(sunnum[i]);flag=1;
                }
            }
            if(flag==0){
                sunResult.setText("Cannot Find");
            }flag=0;

            for(int i=0;i<reliance.length;i++) {
                if(  searcher.equalsIgnoreCase(relch[i])){

                    relianceResult.setText(relnum[i]);flag=1;
                }
            }if(flag==0){
                relianceResult.setText("Cannot Find");
            }flag =0;
            for(int i=0;i<tatasky.length;i++) {
                if( searcher.equalsIgnoreCase(tatch[i])){

                    tataskyResult.setText(tatnum[i]);flag=1;
                }
            }if(flag==0){
                tataskyResult.setText("Cannot Find");
            }

        }
    }
}
