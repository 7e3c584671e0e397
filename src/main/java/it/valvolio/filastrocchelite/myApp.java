/*
 * Static fields shared across screens: the selected item id and the search text.
 */
package it.valvolio.filastrocchelite;

import android.app.Application;

class myApp extends Application {

	public static int myID;
	public static String mySearch;
	
}
