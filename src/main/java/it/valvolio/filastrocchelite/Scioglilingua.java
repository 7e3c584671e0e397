/*
 * Shows one tongue twister from the scioglilingua string array and lets the user share it by SMS
 * or email. It follows the rhyme screen's pattern: the entry comes from myApp.myID, the title and
 * body fill two TextViews, and the share handlers read the text back from those views. Email goes
 * through a system chooser titled "Invio eMail..." instead of starting the send intent directly.
 * Closing by image or back key sets RESULT_OK and finishes with no transition.
 */
package it.valvolio.filastrocchelite;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Scioglilingua extends Activity {

	String[] scioglilingua;
	TextView tvTit;
	TextView tvTxt;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scioglilingua);

        // Entries are stored as consecutive title/text pairs.
        scioglilingua = getResources().getStringArray(R.array.scioglilingua);

        tvTit = (TextView)findViewById(R.id.tvTitolo);
        tvTxt = (TextView)findViewById(R.id.tvTesto);
        
        // menu entries use the array index plus 100 as view id
        int myID = myApp.myID - 100; 
		// Example: id 104 selects the title scioglilingua[4] and the text scioglilingua[5].
		tvTit.setText(scioglilingua[myID]);
		// The trailing newline is carried into the SMS body and the email text.
		tvTxt.setText(scioglilingua[myID + 1] + "\n");

     
        View.OnClickListener onClickListenerImg = new View.OnClickListener() {
            public void onClick(View view) {
            	setResult(RESULT_OK, null);
                finish();
                // The 0,0 transition closes the screen with no animation.
                overridePendingTransition(0,0);
            }
        };

        View.OnClickListener onClickListenerImgSms = new View.OnClickListener() {
            public void onClick(View view) {
            	String myScioglilingua = (String)tvTxt.getText(); 

            	Intent sendIntent = new Intent(Intent.ACTION_VIEW);         
         
            	sendIntent.putExtra("sms_body", myScioglilingua);
            	sendIntent.putExtra("address", "");
            	sendIntent.setType("vnd.android-dir/mms-sms");
            	try {
            		// If no app handles the SMS intent, the ActivityNotFoundException is caught
            		// and a toast is shown.
            		startActivity(sendIntent);
            	} catch (ActivityNotFoundException e) {
            		Toast.makeText(Scioglilingua.this, "Nessuna app per inviare SMS", Toast.LENGTH_SHORT).show();
            	}
            }
        };    

        
        View.OnClickListener onClickListenerImgMail = new View.OnClickListener() {
        	public void onClick(View view) {
        		String myScioglilingua = (String)tvTxt.getText();
        		String myScioglilinguaTitolo = (String)tvTit.getText();
        		

        		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        		// The subject is the displayed title with a tag, so a title X becomes
        		// "[Scioglilingua] X".
        		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "[Scioglilingua] " + myScioglilinguaTitolo);
        		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, myScioglilingua);
        		emailIntent.setType("message/rfc822");
        		// createChooser lets the user pick among the apps that accept message/rfc822.
        		startActivity(Intent.createChooser(emailIntent, "Invio eMail..."));
        	}
		};

		ImageView myImg = (ImageView)findViewById(R.id.imageView1);    
		myImg.setOnClickListener(onClickListenerImg);

		ImageView myImgSms = (ImageView)findViewById(R.id.btn_sms);    
		myImgSms.setOnClickListener(onClickListenerImgSms);

		ImageView myImgMail = (ImageView)findViewById(R.id.btn_mail);    
		myImgMail.setOnClickListener(onClickListenerImgMail);
    }        
  
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back sets RESULT_OK and finishes, and the key is still passed on to the default handler.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
           	setResult(RESULT_OK, null);
            finish();
            overridePendingTransition(0,0);
        }
        return super.onKeyDown(keyCode, event);
    }        

    @Override
    protected void onStop() {
        super.onStop();
        // Once this screen is fully covered, for instance by the SMS or mail app, it is finished,
        // so returning shows the screen beneath it.
        finish();
    }    
}
