/*
 * Builds and shows an alert with a message and up to two buttons, adding each button only when its
 * listener is non-null.
 */
package com.pridano.memorygame;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {
	public static void alert(Context ctx,String text,DialogInterface.OnClickListener yesClick, DialogInterface.OnClickListener noClick) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		// Non-cancelable, so only a button closes the dialog.
		builder.setMessage(text)
				.setCancelable(false)
				;
		if(yesClick != null) {
			builder.setPositiveButton("OK", yesClick);
		}		
		if (noClick != null) {
			builder.setNegativeButton("Cancel", noClick);
				
		}
		AlertDialog alert = builder.create();
		alert.show();
	

	}
	
	/**
	 * Works like the fixed-label overload but takes the positive and negative labels; a label is
	 * ignored when its listener is null.
	 */
	public static void alert(Context ctx,String text,String yesName,DialogInterface.OnClickListener yesClick, String noName, DialogInterface.OnClickListener noClick) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setMessage(text)
				.setCancelable(false)
				;
		if(yesClick != null) {
			builder.setPositiveButton(yesName, yesClick);
		}		
		if (noClick != null) {
			builder.setNegativeButton(noName, noClick);
				
		}
		AlertDialog alert = builder.create();
		alert.show();
	

	}
}
