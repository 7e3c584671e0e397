/*
 * Builds a search-results screen when created. It reads the filastrocche and scioglilingua string
 * arrays as pairs of a title and a text, and keeps each pair where either string contains the
 * shared search text, ignoring case. Each kind gets a heading with its match count, then one
 * clickable title per match, and then a footer whose wording depends on whether both kinds
 * matched. Tapping a title stores its view id in myApp.myID and then opens the matching detail
 * screen. The image and the back key both open HomePage and close this screen.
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

public class menuRisultati extends Activity {

	// ARRAYS DELLE FILASTROCCHE/SCIOGLILINGUA
	String[] filastrocche;
	/**
	 * Both arrays hold pairs: the even index is the title shown in the list, and the next index is
	 * the text that is also searched. A length must be even, or the i + 1 read runs past the end.
	 */
	String[] scioglilingua;

	@Override
	// TASTO INDIETRO --> HOME
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back opens HomePage instead of the previous screen, then finishes this one. Returning
		// true skips the default back handling; other keys go to the superclass.
		boolean handled = false;

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent myIntent = new Intent(getBaseContext(), HomePage.class);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(myIntent);
			// Zero for both animation resources removes the transition, matching the no-animation
			// flag on the intent.
			overridePendingTransition(0, 0);
			finish();

			handled = true;

		} else
			handled = super.onKeyDown(keyCode, event);

		return handled;
	}

	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// INIZIALIZZAZIONE
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menurisultati);

		// PARAMETRI DELLA VISTA
		LinearLayout.LayoutParams lparams = null;

		// OGGETTI
		ImageView myImg = null;
		TextView tv = null;
		TextView tvFilastrocca = null;
		TextView tvScioglilingua = null;

		// CONTATORI, TESTO DI RICERCA
		int i = 0;
		int contFilas = 0;
		int contSciogl = 0;
		String mySearch;

		// IMG --> HOME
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

		myImg = (ImageView) findViewById(R.id.imageView1);
		myImg.setOnClickListener(onClickListenerImg);

		// ARRAYS
		filastrocche = getResources().getStringArray(R.array.filastrocche);
		scioglilingua = getResources().getStringArray(R.array.scioglilingua);

		// LAYOUT CONTENITORE
		LinearLayout myLayout = (LinearLayout) findViewById(R.id.linearLayout2);

		// PARAMETRI DI LAYOUT
		lparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// One shared params object gives every heading, entry and footer the same 20-pixel top
		// margin.
		lparams.topMargin = 20;

		// mySearch must be set before this screen is created, since every match test calls
		// toLowerCase on it.
		mySearch = myApp.mySearch;

		// FILASTROCCA --> FILASTROCCA
		OnClickListener onClickListenerFilastrocche = new OnClickListener() {
			public void onClick(View view) {

				// The id is the title's array index plus 100, so tapping the pair at index 4
				// stores 104 in myApp.myID before Filastrocca starts.
				int mySel = view.getId();

				Intent myIntent = new Intent(getBaseContext(), Filastrocca.class);
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				myApp.myID = mySel;
				startActivityForResult(myIntent, 1);
				overridePendingTransition(0, 0);
			}
		};

		// SCIOGLILINGUA --> SCIOGLILINGUA
		OnClickListener onClickListenerScioglilingua = new OnClickListener() {
			public void onClick(View view) {

				int mySel = view.getId();

				Intent myIntent = new Intent(getBaseContext(), Scioglilingua.class);
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				myApp.myID = mySel;
				startActivityForResult(myIntent, 1);
				overridePendingTransition(0, 0);
			}
		};

		// This first pass only counts matches, so the heading added before the entries can show
		// the total. The second pass repeats the same test to build the views.
		for (i = 0; i < filastrocche.length; i = i + 2) {

			if (filastrocche[i].toLowerCase().contains(mySearch.toLowerCase())
					|| filastrocche[i + 1].toLowerCase().contains(
							mySearch.toLowerCase())) {

				contFilas = contFilas + 1;

			}

		}

		// HEADING
		tv = new TextView(this);
		tv.setLayoutParams(lparams);
		tv.setText("Filastrocche: (" + Integer.toString(contFilas) + ")");
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
		myLayout.addView(tv);

		for (i = 0; i < filastrocche.length; i = i + 2) {

			if (filastrocche[i].toLowerCase().contains(mySearch.toLowerCase())
					|| filastrocche[i + 1].toLowerCase().contains(
							mySearch.toLowerCase())) {

				tvFilastrocca = new TextView(this);
				tvFilastrocca.setLayoutParams(lparams);
				tvFilastrocca.setText(filastrocche[i]);
				tvFilastrocca.setTextColor(Color.WHITE);
				tvFilastrocca.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
				tvFilastrocca.setOnClickListener(onClickListenerFilastrocche);
				// Pairs step by 2, so the ids run 100, 102, 104 and so on.
				tvFilastrocca.setId(i + 100);

				// AGGIUNTA ELEMENTO AL LAYOUT
				myLayout.addView(tvFilastrocca);

			}

		}

		for (i = 0; i < scioglilingua.length; i = i + 2) {

			if (scioglilingua[i].toLowerCase().contains(mySearch.toLowerCase())
					|| scioglilingua[i + 1].toLowerCase().contains(
							mySearch.toLowerCase())) {

				contSciogl = contSciogl + 1;

			}

		}

		// HEADING
		tv = new TextView(this);
		tv.setLayoutParams(lparams);
		tv.setText("\n\n" + "Scioglilingua: (" + Integer.toString(contSciogl)
				+ ")");
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
		myLayout.addView(tv);

		for (i = 0; i < scioglilingua.length; i = i + 2) {

			if (scioglilingua[i].toLowerCase().contains(mySearch.toLowerCase())
					|| scioglilingua[i + 1].toLowerCase().contains(
							mySearch.toLowerCase())) {

				tvScioglilingua = new TextView(this);
				tvScioglilingua.setLayoutParams(lparams);
				tvScioglilingua.setText(scioglilingua[i]);
				tvScioglilingua.setTextColor(Color.WHITE);
				tvScioglilingua.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
				tvScioglilingua.setOnClickListener(onClickListenerScioglilingua);
				// Scioglilingua entries use the same id range as filastrocche, so two entries can
				// share an id. The listener attached to the entry, not the id, decides which
				// screen opens.
				tvScioglilingua.setId(i + 100);

				// AGGIUNTA ELEMENTO AL LAYOUT
				myLayout.addView(tvScioglilingua);

			}

		}

		// The "more results" wording appears only when both lists matched. With 3 filastrocche and
		// 0 scioglilingua, for example, the else branch shows the "didn't find" wording.
		if (contFilas != 0 && contSciogl != 0) {

			TextView tvFooter = new TextView(this);
			tvFooter.setLayoutParams(lparams);
			tvFooter.setText("\n\nVuoi trovare pi\u00f9 risultati? Prova nella versione completa, "
					+ "che comprende molte pi\u00f9 filastrocche e scioglilingua!"
					+ "\nNella GUIDA troverai il collegamento alla relativa pagina sul Amrket Android "
					+ "per acquistare FILASTROCCHE E SCIOGLILINGUA (versione completa).\n\n\n");
			tvFooter.setTextColor(Color.WHITE);
			tvFooter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			myLayout.addView(tvFooter);

		} else {

			TextView tvFooter = new TextView(this);
			tvFooter.setLayoutParams(lparams);
			tvFooter.setText("\n\nNon hai trovato quello che cercavi? Prova nella versione completa, "
					+ "che comprende molte pi\u00f9 filastrocche e scioglilingua!"
					+ "\nNella GUIDA troverai il collegamento alla relativa pagina sul Amrket Android "
					+ "per acquistare FILASTROCCHE E SCIOGLILINGUA (versione completa).\n\n\n");
			tvFooter.setTextColor(Color.WHITE);
			tvFooter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			myLayout.addView(tvFooter);

		}

	}

}
