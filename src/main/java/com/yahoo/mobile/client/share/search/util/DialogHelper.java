/*
 * Shows alert dialogs and toasts with the SDK's string resources. Every dialog goes through
 * showDialog, which keeps one static reference so a new dialog first dismisses the previous one.
 * The main-thread variants post their work to the main looper.
 */
package com.yahoo.mobile.client.share.search.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.data.SearchStatusData;

public final class DialogHelper {
	
	/**
	 * The most recent dialog shown by this helper, or null after a failed or finished dismissal
	 * attempt.
	 */
	private static AlertDialog dialog = null;
	
	private static void showDialog(AlertDialog.Builder builder)
	{
		// Exceptions from dismissing are swallowed and the reference is always cleared, so the new
		// dialog is still created and shown.
		try {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}
		catch (IllegalArgumentException e) {
		} 
		catch (Exception e) {
		} 
		finally {
			dialog = null;
		}
		
		dialog = builder.create();
		dialog.show();
	}
	
	public static void showNoInternetDialog(final Context context) {
		
		if(context == null) {
			return;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Not cancelable, so only the dismiss button closes it.
		builder.setMessage(context.getString(R.string.yssdk_no_internet))
				   .setTitle(context.getString(R.string.yssdk_app_title))
				   .setCancelable(false)
				   .setPositiveButton(context.getString(R.string.yssdk_dismiss_button), new DialogInterface.OnClickListener() {
				           public void onClick(final DialogInterface dialog, final int id) {
				                dialog.cancel();
				           }
				   });

		showDialog(builder);
	}


	/**
	 * The toast is posted to the main thread, so this can be called from any thread. statusData is
	 * read when the task runs, not when it is posted.
	 */
	public static void postStatusMessage(final Context context, final SearchStatusData statusData)

	{
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {      
			@Override
		    public void run() {
					final int statuscode = statusData.getmStatusCode();
					final String suggestion = statusData.getmSuggestion();
					final String spellcheck = statusData.getmSpellcheck();
					Toast.makeText(context, statusData.getStatusMessage(context, statuscode, suggestion, spellcheck), Toast.LENGTH_LONG).show();

		    }
		});
	}

	/**
	 * Both buttons call the same listener, which tells them apart by the button id passed to
	 * onClick.
	 */
	public static void showRetryDialog(final Context context, final String title, final String message, DialogInterface.OnClickListener listener) {
		if(context == null) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message)
				   .setTitle(title)
				   .setCancelable(false)
				   .setPositiveButton(context.getString(R.string.yssdk_retry_button), listener)
				   .setNegativeButton(context.getString(R.string.yssdk_cancel), listener);
		showDialog(builder);
	}
	
	/**
	 * Posts the dialog to the main thread, so callers on other threads can request it.
	 */
	public static void showNoInternetDialogOnMainThread(final Context context) {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {      
			@Override
		    public void run() {
		    	showNoInternetDialog(context);
		    }
		});
	}
	
	public static void showYesNoDialog(final Context context, final String title, final String message, DialogInterface.OnClickListener listener) {
		
		if(context == null) {
			return;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message)
				   .setTitle(title)
				   .setCancelable(false)
				   .setPositiveButton(context.getString(R.string.yssdk_yes), listener)
				   .setNegativeButton(context.getString(R.string.yssdk_no), listener);
		// Returning false leaves key events unhandled here, so the dialog's default key handling
		// runs; because it is not cancelable, Back does not close it.
		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
		        return false;
			}
		});
		
		
		showDialog(builder);
	}

}
