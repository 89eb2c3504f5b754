/*
 * Shows a five-row high-score table with an ad banner and buttons to go back or reset. Each score
 * and each name lives in its own preference file, named by a string resource and holding one key,
 * so ten files back the table. Missing scores show "0" and missing names show "ACE:  ". Reset asks
 * for confirmation, writes those same defaults into all ten files, then re-reads each one into its
 * text view, so the table and storage match afterward.
 */
package com.ElraVel.FootballThrow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class HSPageActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.highscore);
		// The highscore layout must hold a view with id adView, or the cast yields null and loadAd
		// fails.
		AdView adView = (AdView)this.findViewById(R.id.adView);
	    adView.loadAd(new AdRequest());
		// These references are final because the anonymous reset listener reads them later to
		// refresh the table.
		final SharedPreferences settings = getSharedPreferences(getResources().getString(R.string.sharedvalue1), MODE_PRIVATE);
           ((TextView) findViewById (R.id.hsvalue1)).setText(settings.getString("hsvalue1key", "0"));
        final SharedPreferences settings2 = getSharedPreferences(getResources().getString(R.string.sharedvalue2), MODE_PRIVATE);
           ((TextView) findViewById (R.id.hsvalue2)).setText(settings2.getString("hsvalue2key", "0"));
        final SharedPreferences settings3 = getSharedPreferences(getResources().getString(R.string.sharedvalue3), MODE_PRIVATE);
           ((TextView) findViewById (R.id.hsvalue3)).setText(settings3.getString("hsvalue3key", "0"));
        final SharedPreferences settings4 = getSharedPreferences(getResources().getString(R.string.sharedvalue4), MODE_PRIVATE);
           ((TextView) findViewById (R.id.hsvalue4)).setText(settings4.getString("hsvalue4key", "0"));
        final SharedPreferences settings5 = getSharedPreferences(getResources().getString(R.string.sharedvalue5), MODE_PRIVATE);
           ((TextView) findViewById (R.id.hsvalue5)).setText(settings5.getString("hsvalue5key", "0"));
        // Name rows default to "ACE:  " with trailing spaces rather than "0"; reset writes the
        // same string so a cleared table looks like a fresh one.
        final SharedPreferences settings6 = getSharedPreferences(getResources().getString(R.string.sharedname1), MODE_PRIVATE);
           ((TextView) findViewById (R.id.hsname1)).setText(settings6.getString("hsname1key", "ACE:  "));
        final SharedPreferences settings7 = getSharedPreferences(getResources().getString(R.string.sharedname2), MODE_PRIVATE);
           ((TextView) findViewById (R.id.hsname2)).setText(settings7.getString("hsname2key", "ACE:  "));
        final SharedPreferences settings8 = getSharedPreferences(getResources().getString(R.string.sharedname3), MODE_PRIVATE);
           ((TextView) findViewById (R.id.hsname3)).setText(settings8.getString("hsname3key", "ACE:  "));
        final SharedPreferences settings9 = getSharedPreferences(getResources().getString(R.string.sharedname4), MODE_PRIVATE);
           ((TextView) findViewById (R.id.hsname4)).setText(settings9.getString("hsname4key", "ACE:  "));
        final SharedPreferences settings10 = getSharedPreferences(getResources().getString(R.string.sharedname5), MODE_PRIVATE);
           ((TextView) findViewById (R.id.hsname5)).setText(settings10.getString("hsname5key", "ACE:  "));
		
		// Finishing returns to whatever screen started this one; nothing is saved here.
		Button bMainpage = (Button) findViewById(R.id.bhighscoremainmenu);
		bMainpage.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				finish();
			}
		});
		
		// Reset never runs directly from the tap; it only runs from the dialog's Yes button.
		Button bReset = (Button) findViewById(R.id.bReset);
		bReset.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// The builder needs a Context, and HSPageActivity.this reaches the activity from
				// inside the nested listener.
				AlertDialog alertDialog = new AlertDialog.Builder(HSPageActivity.this).create();
				alertDialog.setTitle("Reset High Scores");
				alertDialog.setMessage("Are you sure you want to reset high scores?");
				// The first button performs the reset, working through the ten files in row order,
				// scores then names.
				alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		                // Store the default scores and names, then refresh the table
		                SharedPreferences hsvalues = getSharedPreferences(getResources().getString(R.string.sharedvalue1), MODE_PRIVATE);
		                SharedPreferences.Editor editor = hsvalues.edit();
		                editor.putString("hsvalue1key", "0");
		                // commit writes synchronously, and getSharedPreferences hands back the
		                // same instance for a file name within a process, so the read through
		                // settings below sees "0"; its "N/A" fallback shows only if the key is
		                // absent.
		                editor.commit();
		                ((TextView) findViewById(R.id.hsvalue1)).setText(settings.getString("hsvalue1key","N/A"));

		                // Same write-then-refresh sequence for the second score; the editor goes
		                // through a new lookup but reaches the file settings2 reads.
		                SharedPreferences hsvalues2 = getSharedPreferences(getResources().getString(R.string.sharedvalue2), MODE_PRIVATE);
		                SharedPreferences.Editor editor2 = hsvalues2.edit();
		                editor2.putString("hsvalue2key", "0");
		                editor2.commit();
		                ((TextView) findViewById(R.id.hsvalue2)).setText(settings2.getString("hsvalue2key","N/A"));

		                // Third score row, reset to "0" and redisplayed the same way.
		                SharedPreferences hsvalues3 = getSharedPreferences(getResources().getString(R.string.sharedvalue3), MODE_PRIVATE);
		                SharedPreferences.Editor editor3 = hsvalues3.edit();
		                editor3.putString("hsvalue3key", "0");
		                editor3.commit();
		                ((TextView) findViewById(R.id.hsvalue3)).setText(settings3.getString("hsvalue3key","N/A"));

		                // Fourth score row, same sequence.
		                SharedPreferences hsvalues4 = getSharedPreferences(getResources().getString(R.string.sharedvalue4), MODE_PRIVATE);
		                SharedPreferences.Editor editor4 = hsvalues4.edit();
		                editor4.putString("hsvalue4key", "0");
		                editor4.commit();
		                ((TextView) findViewById(R.id.hsvalue4)).setText(settings4.getString("hsvalue4key","N/A"));

		                // Fifth score row, the last of the five score files.
		                SharedPreferences hsvalues5 = getSharedPreferences(getResources().getString(R.string.sharedvalue5), MODE_PRIVATE);
		                SharedPreferences.Editor editor5 = hsvalues5.edit();
		                editor5.putString("hsvalue5key", "0");
		                editor5.commit();
		                ((TextView) findViewById(R.id.hsvalue5)).setText(settings5.getString("hsvalue5key","N/A"));

		                // Name rows follow, each set back to "ACE:  " to match the default shown
		                // when a name key is missing.
		                SharedPreferences hsnames = getSharedPreferences(getResources().getString(R.string.sharedname1), MODE_PRIVATE);
		                SharedPreferences.Editor editor6 = hsnames.edit();
		                editor6.putString("hsname1key", "ACE:  ");
		                editor6.commit();
		                ((TextView) findViewById(R.id.hsname1)).setText(settings6.getString("hsname1key","N/A"));

		                // Second name row, same write-then-refresh sequence.
		                SharedPreferences hsnames2 = getSharedPreferences(getResources().getString(R.string.sharedname2), MODE_PRIVATE);
		                SharedPreferences.Editor editor7 = hsnames2.edit();
		                editor7.putString("hsname2key", "ACE:  ");
		                editor7.commit();
		                ((TextView) findViewById(R.id.hsname2)).setText(settings7.getString("hsname2key","N/A"));

		                // Third name row.
		                SharedPreferences hsnames3 = getSharedPreferences(getResources().getString(R.string.sharedname3), MODE_PRIVATE);
		                SharedPreferences.Editor editor8 = hsnames3.edit();
		                editor8.putString("hsname3key", "ACE:  ");
		                editor8.commit();
		                ((TextView) findViewById(R.id.hsname3)).setText(settings8.getString("hsname3key","N/A"));

		                // Fourth name row.
		                SharedPreferences hsnames4 = getSharedPreferences(getResources().getString(R.string.sharedname4), MODE_PRIVATE);
		                SharedPreferences.Editor editor9 = hsnames4.edit();
		                editor9.putString("hsname4key", "ACE:  ");
		                editor9.commit();
		                ((TextView) findViewById(R.id.hsname4)).setText(settings9.getString("hsname4key","N/A"));

		                // Fifth name row, the last of the ten files.
		                SharedPreferences hsnames5 = getSharedPreferences(getResources().getString(R.string.sharedname5), MODE_PRIVATE);
		                SharedPreferences.Editor editor10 = hsnames5.edit();
		                editor10.putString("hsname5key", "ACE:  ");
		                editor10.commit();
		                ((TextView) findViewById(R.id.hsname5)).setText(settings10.getString("hsname5key","N/A"));
		            }
		        });
				// No leaves every stored value unchanged; the dialog dismisses itself after either
				// button.
				alertDialog.setButton2("No", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {return;
		            }
		        });  
				// show returns at once; any reset happens later, on the UI thread, when Yes is
				// tapped.
				alertDialog.show();
			}
		});
	}
	
}
