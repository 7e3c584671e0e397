/*
 * Lists the title of every scioglilingua pair as a clickable text view in the layout's container,
 * then adds two blank views below them. Tapping a title stores its view id in mySel and in the
 * shared myApp.myID, then opens the Scioglilingua screen with request code 2. The image and the
 * back key open HomePage and finish this screen.
 */
package it.valvolio.filastrocchelite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

public class menuScioglilingua extends Activity {

	// VISTA SELEZIONATA, ARRAY SCIOGLILINGUA
	String[] scioglilingua;
	/**
	 * Id of the last tapped title; only the menu listener sets it.
	 */
	int mySel;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// INIZIALIZZAZIONE
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menuscioglilingua);

		// TV
		TextView tv = null;

		// ARRAY SCIOGLILINGUA
		scioglilingua = getResources().getStringArray(R.array.scioglilingua);

		// LAYOUT CONTENITORE
		LinearLayout myLayout = (LinearLayout) findViewById(R.id.linearLayout2);

		// PARAMETRI DI LAYOUT
		LayoutParams lparams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lparams.topMargin = 20;

		// LISTENER PER TESTO
		OnClickListener onClickListenerMenu = new OnClickListener() {
			public void onClick(View view) {

				// VISTA SELEZIONATA
				mySel = view.getId();

				// INTENT
				Intent myIntent = new Intent(getBaseContext(),
						Scioglilingua.class);
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

				// PASSAGGIO MYID
				myApp.myID = mySel;
				startActivityForResult(myIntent, 2);
				overridePendingTransition(0, 0);

			}
		};

		OnClickListener onClickListenerImg = new OnClickListener() {
			public void onClick(View view) {

				// INTENT
				Intent myIntent = new Intent(getBaseContext(), HomePage.class);
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(myIntent);
				finish();
				overridePendingTransition(0, 0);

			}
		};

		ImageView myImg = (ImageView) findViewById(R.id.imageView1);
		myImg.setOnClickListener(onClickListenerImg);

		// Only even indices are titles and the text after each is not shown here. The id is the
		// index plus 100, so the pair at index 6 gets 106.
		for (int i = 0; i < scioglilingua.length; i = i + 2) {

			tv = new TextView(this);
			tv.setLayoutParams(lparams);
			tv.setText(scioglilingua[i]);
			tv.setTextColor(Color.WHITE);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
			tv.setOnClickListener(onClickListenerMenu);
			tv.setId(i + 100);

			// AGGIUNTA ELEMENTO AL LAYOUT
			myLayout.addView(tv);

		}

		// Two blank views of the same size follow the list, adding space below the last title.
		tv = new TextView(this);
		tv.setLayoutParams(lparams);
		tv.setText("");
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		// AGGIUNTA ELEMENTO AL LAYOUT
		myLayout.addView(tv);

		tv = new TextView(this);
		tv.setLayoutParams(lparams);
		tv.setText("");
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		// AGGIUNTA ELEMENTO AL LAYOUT
		myLayout.addView(tv);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean handled = false;

		// Back goes to HomePage rather than the previous screen, and returning true skips the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent myIntent = new Intent(getBaseContext(), HomePage.class);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(myIntent);
			finish();
			overridePendingTransition(0, 0);

			handled = true;

		} else
			handled = super.onKeyDown(keyCode, event);

		return handled;
	}

	protected void onStop() {
		super.onStop();
	}

}
