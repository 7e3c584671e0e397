/*
 * Shows one rhyme from the filastrocche string array and lets the user share it by SMS or email.
 * onCreate reads the entry id that the menu left in myApp.myID and fills the title and body views.
 * It then wires three image buttons: close, SMS and mail. Both share handlers read the text back
 * from the views, not from the array. Closing by image or back key sets RESULT_OK and finishes
 * with no transition, which returns to the screen that started this one.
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

public class Filastrocca extends Activity {

	String[] filastrocche;
	TextView tvTit;
	TextView tvTxt;
	int myID;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filastrocca);

        // The array holds consecutive title/text pairs, so a title at index n has its text at n+1.
        filastrocche = getResources().getStringArray(R.array.filastrocche);

        tvTit = (TextView)findViewById(R.id.tvTitolo);
        tvTxt = (TextView)findViewById(R.id.tvTesto);
        
        // menu entries use the array index plus 100 as view id
        myID = myApp.myID - 100; 
		// Example: the menu row with id 102 gives myID 2, so the title is filastrocche[2] and the
		// body is filastrocche[3].
		tvTit.setText(filastrocche[myID]);
		// The appended newline becomes part of the text that the SMS and mail handlers send.
		tvTxt.setText(filastrocche[myID + 1] + "\n");
     
        View.OnClickListener onClickListenerImg = new View.OnClickListener() {
            public void onClick(View view) {
            	setResult(RESULT_OK, null);
                finish();
                // Passing 0,0 suppresses the closing animation, matching the
                // FLAG_ACTIVITY_NO_ANIMATION used when screens are opened.
                overridePendingTransition(0,0);
            }
        };

        View.OnClickListener onClickListenerImgSms = new View.OnClickListener() {
            public void onClick(View view) {
            	String myFilastrocca = (String)tvTxt.getText(); 

            	Intent sendIntent = new Intent(Intent.ACTION_VIEW);         
         
            	sendIntent.putExtra("sms_body", myFilastrocca);
            	sendIntent.putExtra("address", "");
            	sendIntent.setType("vnd.android-dir/mms-sms");
            	// If no installed app accepts this intent, startActivity throws
            	// ActivityNotFoundException, and a short toast is shown instead of crashing.
            	try {
            		startActivity(sendIntent);
            	} catch (ActivityNotFoundException e) {
            		Toast.makeText(Filastrocca.this, "Nessuna app per inviare SMS", Toast.LENGTH_SHORT).show();
            	}
            }
        };    

        
        View.OnClickListener onClickListenerImgMail = new View.OnClickListener() {
        	public void onClick(View view) {
        		String myFilastrocca = (String)tvTxt.getText();
        		String myFilastroccaTitolo = (String)tvTit.getText();

        		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        		// The subject is the displayed title with a tag, so a title X becomes
        		// "[Filastrocche] X".
        		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "[Filastrocche] " + myFilastroccaTitolo);
        		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, myFilastrocca);
        		// The message/rfc822 type limits the matching apps to email clients.
        		emailIntent.setType("message/rfc822");
        		try {
        			startActivity(emailIntent);
        		} catch (ActivityNotFoundException e) {
        			Toast.makeText(Filastrocca.this, "Nessuna app per inviare eMail", Toast.LENGTH_SHORT).show();
        		}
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
    	// Back closes with RESULT_OK, but every key, back included, is still passed on to the
    	// default handler.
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
        // Once this screen is fully covered, for instance by the SMS or mail app it started, it is
        // finished, so returning shows the screen beneath it.
        finish();
    }    
}
