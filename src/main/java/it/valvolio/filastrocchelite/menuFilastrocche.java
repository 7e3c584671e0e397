/*
 * Builds the rhyme menu at run time, one white 24 dip TextView per title in the filastrocche
 * array, each with an id that encodes its array index. Tapping a title stores that id in
 * myApp.myID and opens Filastrocca for a result. The menu stays underneath, so closing the rhyme
 * returns here. The header image and the back key both leave by starting a new HomePage and
 * finishing.
 */
package it.valvolio.filastrocchelite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class menuFilastrocche extends Activity {

	int mySel;
	String[] filastrocche;

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menufilastrocche);

		filastrocche = getResources().getStringArray(R.array.filastrocche);

		LinearLayout myLayout = (LinearLayout) findViewById(R.id.linearLayout2);
		
        LinearLayout.LayoutParams lparams= new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // All rows share this one LayoutParams, so each row gets the same 20-pixel top margin.
        lparams.topMargin = 20;
        
		View.OnClickListener onClickListenerMenu = new View.OnClickListener() {
			public void onClick(View view) {
				// The tapped row's id is its title index plus 100. It must be written to
				// myApp.myID before startActivityForResult, because Filastrocca reads it in
				// onCreate.
				mySel = view.getId();
				Intent myIntent = new Intent(getBaseContext(), Filastrocca.class);
	            myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	            myApp.myID = mySel;
	            startActivityForResult(myIntent, 1);
                overridePendingTransition(0,0);
			}
		};
		
		View.OnClickListener onClickListenerImg = new View.OnClickListener() {
			public void onClick(View view) {
				Intent myIntent = new Intent(getBaseContext(), HomePage.class);
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(myIntent);
				finish();
				overridePendingTransition(0,0);
			}
		};
		
		ImageView myImg = (ImageView)findViewById(R.id.imageView1);
		myImg.setOnClickListener(onClickListenerImg);		

		TextView tv;

		// titles sit at even indexes; the view id is the index plus 100
		for (int i=0; i< filastrocche.length; i+=2) {
	        // The loop steps by 2 to skip the text entries, so a six-entry array gives rows with
	        // ids 100, 102 and 104.
	        tv = new TextView(this);
	        tv.setLayoutParams(lparams); 
	        tv.setText(filastrocche[i]);
	        tv.setTextColor(Color.WHITE);
	        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);	        
	        tv.setOnClickListener(onClickListenerMenu);
	        tv.setId(i + 100);
			myLayout.addView(tv);
		}
		
        // Two empty rows with no click listener follow the last title and add blank space at the
        // end of the list.
        tv = new TextView(this);
        tv.setLayoutParams(lparams); 
        tv.setText("");
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);	        
		myLayout.addView(tv);		

        tv = new TextView(this);
        tv.setLayoutParams(lparams); 
        tv.setText("");
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);	        
		myLayout.addView(tv);		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean risultato = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back does not just finish: HomePage finished itself when it opened this menu, so a
			// new one is started, and returning true marks the key as handled.
			Intent myIntent = new Intent(getBaseContext(), HomePage.class);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(myIntent);
			finish();
		} else {
			risultato = super.onKeyDown(keyCode, event);
		}
		return risultato;
	}
}
