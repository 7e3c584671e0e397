/*
 * A help screen with two actions: the header image goes back to the home page, and the button
 * opens the app's store listing. HomePage finishes itself when it opens this screen, so the way
 * back starts a fresh HomePage and then finishes this one.
 */
package it.valvolio.filastrocchelite;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

public class Guida extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guida);
        
        View.OnClickListener onClickListenerImg = new View.OnClickListener() {
            public void onClick(View view) {
        		Intent myIntent = new Intent(getBaseContext(), HomePage.class);    
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	            startActivity(myIntent);
                finish();
                overridePendingTransition(0,0);
            }
        };

        View.OnClickListener onClickListenerBtn = new View.OnClickListener() {
        	public void onClick(View view) {
        		try {
        			// The market: scheme needs an installed store app. If there is none, the
        			// ActivityNotFoundException is caught and a toast is shown.
        			startActivity(new Intent(Intent.ACTION_VIEW, Uri
        					.parse("market://details?id=it.valvolio.filastrocche")));
        		} catch (ActivityNotFoundException e) {
        			Toast.makeText(Guida.this, "Nessuno store disponibile", Toast.LENGTH_SHORT).show();
        		}
        		overridePendingTransition(0,0);
        	}
		};

		ImageView myImg = (ImageView)findViewById(R.id.imageView1);    
		myImg.setOnClickListener(onClickListenerImg);
		
		Button myBtn = (Button)findViewById(R.id.button1);
		myBtn.setOnClickListener(onClickListenerBtn);
    }        
}
