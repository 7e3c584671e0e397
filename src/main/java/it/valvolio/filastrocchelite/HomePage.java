/*
 * The home screen routes to the rhyme menu, the tongue-twister menu, the help screen or a keyword
 * search, or it ends the process. Each navigation button first swaps in its pressed image. After
 * 250 ms a posted Runnable restores the image, starts the target screen with no animation and
 * finishes this one, so the home page does not stay in the back stack. The search button asks for
 * a word in a dialog, stores it in myApp.mySearch and opens the results screen. onCreate also
 * resets myApp.myID to 0.
 */
package it.valvolio.filastrocchelite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class HomePage extends Activity {

    /**
     * A fresh dialog and EditText are built on each tap. The field is final so that the
     * positive-button handler can read it.
     */
    private View.OnClickListener mSearchListener = new View.OnClickListener() {
        public void onClick(View v) {      	
            AlertDialog.Builder alert = new AlertDialog.Builder(HomePage.this);
            final EditText input = new EditText(HomePage.this);
            alert.setView(input);
            alert.setPositiveButton("Cerca", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {            		
            		// Surrounding spaces are removed first, so " luna " searches for "luna", and
            		// input made only of spaces counts as empty and just closes the dialog.
            		String value = input.getText().toString().trim();
            		
            		if (value.length() > 0) {
            			// The word travels only through the shared myApp.mySearch, not through the
            			// intent, so it must be stored before launchSearch starts the results
            			// screen.
            			myApp.mySearch = value;
            			launchSearch();
            		} else {
            			dialog.cancel();
            		}
            	}
            });

            alert.setNegativeButton("Annulla", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Canceled.
                	dialog.cancel();
                }
            });

            alert.setTitle("Inserisci la parola da cercare");
            alert.show();        	
        }
    };
    
    private View.OnClickListener mChiudiListener = new View.OnClickListener() {
        public void onClick(View v) {
        	// This ends the whole process at once, rather than finishing just this activity.
        	System.exit(0);
        }
    };

    private View.OnClickListener mFilastroccheListener = new View.OnClickListener() {
        public void onClick(View v) {
        	ImageView btnFilastr = (ImageView)findViewById(R.id.btn_filastrocche);
        	// The pressed image stays for 250 ms before navigation as tap feedback. The Handler is
        	// created on the UI thread, so the Runnable runs there too and may touch views.
        	btnFilastr.setImageResource(R.drawable.btn_filastrocche_p);
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					resetBtnFilastrocche();
				}
			}, 250);            
        }
    };

    private View.OnClickListener mScioglilinguaListener = new View.OnClickListener() {
        public void onClick(View v) {
        	ImageView btnScioglili = (ImageView)findViewById(R.id.btn_scioglilingua);
        	// This uses the same pressed-then-navigate pattern and leads to menuScioglilingua.
        	btnScioglili.setImageResource(R.drawable.btn_scioglilingua_p);
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					resetBtnScioglilingua();
				}
			}, 250);            
        }
    };

    private View.OnClickListener mGuidaListener = new View.OnClickListener() {
        public void onClick(View v) {
        	ImageView btnGuid = (ImageView)findViewById(R.id.btn_guida);
        	// This uses the same pressed-then-navigate pattern and leads to Guida.
        	btnGuid.setImageResource(R.drawable.btn_guida_p);
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					resetBtnGuida();
				}
			}, 250);            
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage);

        ImageView btnFilastr = (ImageView)findViewById(R.id.btn_filastrocche);
        btnFilastr.setOnClickListener(mFilastroccheListener);

        ImageView btnScioglili = (ImageView)findViewById(R.id.btn_scioglilingua);
        btnScioglili.setOnClickListener(mScioglilinguaListener);

        ImageView btnGuid = (ImageView)findViewById(R.id.btn_guida);
        btnGuid.setOnClickListener(mGuidaListener);
        
        ImageView btnClose = (ImageView)findViewById(R.id.btn_chiudi);
        btnClose.setOnClickListener(mChiudiListener);
        
        ImageView btnSearch = (ImageView)findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(mSearchListener);

        // Clears the selection shared with the detail screens. Menu taps overwrite it with index
        // plus 100 before they open one.
        myApp.myID = 0;
    }        

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Returning true marks the key as handled, so the back key does not close the home page.
    	boolean risultato = true;
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
            // back is swallowed on the home page
    	} else {
    		risultato = super.onKeyDown(keyCode, event);
    	}
        return risultato;
    }    
   
    @Override
    protected void onStop() {
        super.onStop();
        // Because the home page is finished on stop, it is rebuilt each time it is shown again,
        // which is why other screens return to it by starting a new HomePage.
        finish();
    }    
    
    private void resetBtnFilastrocche() {
    	if (isFinishing()) return; // an earlier tap already left this screen
    	ImageView btnFilastr = (ImageView)findViewById(R.id.btn_filastrocche);
    	btnFilastr.setImageResource(R.drawable.btn_filastrocche);
		// This screen is finished right after the menu starts, so back from the menu cannot land
		// here, and the menu starts a new HomePage instead.
		Intent myIntent = new Intent(this, menuFilastrocche.class);    
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(myIntent);
        finish();
        overridePendingTransition(0,0);
    }

    private void launchSearch() {
		// The results screen gets no extras, so the search word reaches it only through
		// myApp.mySearch.
		Intent myIntent = new Intent(this, menuRisultati.class);    
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(myIntent);
        finish();
        overridePendingTransition(0,0);
    }
    
    private void resetBtnScioglilingua() {
    	if (isFinishing()) return; // an earlier tap already left this screen
    	ImageView btnScioglili = (ImageView)findViewById(R.id.btn_scioglilingua);
    	btnScioglili.setImageResource(R.drawable.btn_scioglilingua);
		Intent myIntent = new Intent(this, menuScioglilingua.class);    
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(myIntent);
        finish();
        overridePendingTransition(0,0);
    }

    private void resetBtnGuida() {
    	if (isFinishing()) return; // an earlier tap already left this screen
    	ImageView btnGuid = (ImageView)findViewById(R.id.btn_guida);
    	btnGuid.setImageResource(R.drawable.btn_guida);
		Intent myIntent = new Intent(this, Guida.class);    
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(myIntent);
        finish();
        overridePendingTransition(0,0);
    }    
}
