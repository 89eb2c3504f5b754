/*
 * Runs the screen shown after a throw: seven timers redraw a Ball in the tower frame at rising
 * heights, then a last timer ranks currentstrength against five stored high scores. The ratio of
 * currentstrength to the top stored score, kept in the static strengthmeter, sets both the height
 * step and the final height of the animation. When the strength ranks, getNewName asks for a name
 * and, on Ok, shifts the lower entries in the ten preference files down, writes the new score and
 * name, then calls finishingdialog; otherwise finishingdialog is shown directly. The static
 * dontback flags let onBackPressed ignore back presses while the timers run.
 */
package com.ElraVel.FootballThrow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.util.Vector;

public class TowerPageActivity extends Activity {

	/**
	 * Strength of the throw being scored; it drives the meter, the rank chosen and the score that
	 * is saved.
	 */
	public static float currentstrength = 1.0F;
	/**
	 * Fraction of the top stored score reached, from 0 up to 1, recomputed in onCreate before any
	 * timer reads it.
	 */
	public static float strengthmeter = 0.1F;
	public static float strength2 = 1.0F;
	public static float strength3 = 1.0F;
	public static float strength4 = 1.0F;
	public static float strength5 = 1.0F;
	/**
	 * Height passed to the next Ball frame, raised by a sixth of the meter after each frame.
	 */
	public static float ballheight = 0.0F;
	public static int timerstep = 1;
	/**
	 * Set by the frame timers and by the ranking timer respectively; back is honoured only while
	 * both are 0.
	 */
	public static int dontback = 0;
	public static int dontback2 = 0;
	/**
	 * Set to 1 just before getNewName(1) so that call shows the top-score title, and cleared again
	 * there.
	 */
	public static int topdog = 0;
	/**
	 * Name typed into the dialog, with the ":  " separator already appended so it matches the
	 * stored name format.
	 */
	public String newname = "";
	// The timers started in onCreate, cancelled when this screen is destroyed.
	private final Vector<CountDownTimer> timers = new Vector<CountDownTimer>();
    
	@SuppressWarnings("static-access")

	// this code prevents back button during animation timers
	@Override
	public void onBackPressed() {
		// A press while either flag is 1 is ignored, so the timers can still reach the views and
		// show their dialog.
		if (dontback == 0 & dontback2 ==0)  {
			finish();
		}
	}
	
    @SuppressWarnings("static-access")
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	// The statics keep their values from the previous visit, so the ball height and the
    	// timer counter must be reset before the loop uses them.
    	ballheight = 0;
    	timerstep = 1;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tower);
        
		SharedPreferences settingsb1 = getSharedPreferences(getResources().getString(R.string.sharedvalue1), 0);
		SharedPreferences settingsb2 = getSharedPreferences(getResources().getString(R.string.sharedvalue2), 0);
		SharedPreferences settingsb3 = getSharedPreferences(getResources().getString(R.string.sharedvalue3), 0);
		SharedPreferences settingsb4 = getSharedPreferences(getResources().getString(R.string.sharedvalue4), 0);
		SharedPreferences settingsb5 = getSharedPreferences(getResources().getString(R.string.sharedvalue5), 0);        
		// Scores are saved as integer strings; a missing key reads as "0", so a fresh install
		// ranks any positive strength first.
		final float convertvalue1 = Float.valueOf(settingsb1.getString("hsvalue1key", "0").trim());
		final float convertvalue2 = Float.valueOf(settingsb2.getString("hsvalue2key", "0").trim());
		final float convertvalue3 = Float.valueOf(settingsb3.getString("hsvalue3key", "0").trim());
		final float convertvalue4 = Float.valueOf(settingsb4.getString("hsvalue4key", "0").trim());
		final float convertvalue5 = Float.valueOf(settingsb5.getString("hsvalue5key", "0").trim());
		
		final FrameLayout tower = (FrameLayout) findViewById(R.id.towerframe);
		
    	// Beating the top score, or having no top score, fills the meter; otherwise it is the
    	// ratio, e.g. strength 30 against a top of 50 gives 0.6.
    	if (currentstrength > convertvalue1 )
    		{
    			strengthmeter = 1.0F;
    		}
    	else if (convertvalue1 == 0)
    		{
    			strengthmeter = 1.0F;
    		}
    	else
    		{
    			strengthmeter = currentstrength/convertvalue1;
    		}
    	
    	// Timer i finishes at i*500 ms, so seven frames land at 500 to 3500 ms, each replacing the
    	// previous Ball view.
    	for (int i=1; i<8; i++) {

    		timers.add(new CountDownTimer(i*500, 1000){
    	         
    	           public void onTick(long millisUntilFinished){
    	        	   dontback = 1;
    	           } 

    	           public void onFinish() { 
    	        	   tower.removeAllViews();  
    	        	   // Heights drawn are 0, m/6, ..., 6m/6, so the seventh frame sits exactly at
    	        	   // the meter; with m = 0.6 that is 0 to 0.6.
    	        	   tower.addView(new Ball(findViewById(R.id.towerframe).getContext(), strengthmeter, ballheight, 25));
    	        	   // Each frame moves the next frame's height by a sixth of the meter. For
    	        	   // example, a meter of 0.6 moves it by 0.1 per frame.
    	        	   ballheight = ballheight + (strengthmeter / 6);
    	        	   dontback = 0;
    	           }   
    		}.start());
    		// After the loop timerstep is 8, so the timer below finishes at 4000 ms, half a second
    		// after the last frame.
    		timerstep++;
	   	}
    	
		timers.add(new CountDownTimer(timerstep*500, 1000){
	         
	           public void onTick(long millisUntilFinished){
	        	   dontback2 = 1;
	           } 

	           public void onFinish() { 
	        	   
				// The ranges are checked from the top down, so a strength equal to a stored score
				// ranks below it. For stored 50, 40, 30, 20, 10, a strength of 35 is above 30 and
				// at most 40, giving rank 3; a strength of 10 or less gets no rank.
				if (currentstrength > convertvalue1) {
					topdog = 1;
					getNewName(1);
				} else if (currentstrength > convertvalue2 && currentstrength <= convertvalue1) {
					getNewName(2);
				} else if (currentstrength > convertvalue3 && currentstrength <= convertvalue2) {
					getNewName(3);
				} else if (currentstrength > convertvalue4 && currentstrength <= convertvalue3) {
					getNewName(4);
				} else if (currentstrength > convertvalue5) {
					getNewName(5);
				} else {
					finishingdialog();
				}
			
				// Cleared only after the dialog is shown, so back stays blocked until the choice
				// dialog or name dialog is up.
				dontback2 = 0;
				
	           }
		
	         
	    }.start());
		
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops timers still pending when the screen goes away, so none of them draws
		// into or opens a dialog on the destroyed activity.
		for (CountDownTimer timer : timers) {
			timer.cancel();
		}
	}
    
	public void finishingdialog() {
		
		final FrameLayout tower2 = (FrameLayout) findViewById(R.id.towerframe);

    	AlertDialog alertDialog = new AlertDialog.Builder(this).create();
    	alertDialog.setTitle("Thanks for Playing!");
    	alertDialog.setMessage("Where to next?");
    	// Both buttons clear the frame before finish so no Ball view is left attached to the
    	// closing screen.
    	alertDialog.setButton("Main Menu", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int which) {
    			tower2.removeAllViews();
		      	finish();
		    }
    	});
    	alertDialog.setButton2("High Scores", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int which) {
    			// The high score screen is opened by its action string before this one finishes.
    			startActivity(new Intent("com.ElraVel.FootballThrow.HS"));
    			tower2.removeAllViews();
		      	finish();
		    }
    	});
 		
    	alertDialog.show();
	}
	
	/**
	 * Builds and shows the name dialog for rank type (1 to 5). show() does not wait for a click,
	 * so the string returned is the field's value from before this dialog's Ok handler runs.
	 */
	private String getNewName(final int type) {
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
				
		if(topdog == 1) {
			// The score in the title is truncated, so 35.7 shows as 35, matching the integer that
			// is saved.
			alert.setTitle("TOUCHDOWN!  A New Top High Score of " + (int) currentstrength + "!");
			topdog = 0;
		}
		else {
		alert.setTitle("A New High Score of " + (int) currentstrength + "!");
		}
		alert.setMessage("Enter your name below:");
		
		final EditText input = new EditText(this);
		alert.setView(input);
		
		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
			float convertvalue1;
			float convertvalue2;
			float convertvalue3;
			float convertvalue4;
			float convertvalue5;
			String storedname1;
			String storedname2;
			String storedname3;
			String storedname4;
			String storedname5;

			SharedPreferences settingsb1 = getSharedPreferences(getResources().getString(R.string.sharedvalue1), 0);
			SharedPreferences settingsb2 = getSharedPreferences(getResources().getString(R.string.sharedvalue2), 0);
			SharedPreferences settingsb3 = getSharedPreferences(getResources().getString(R.string.sharedvalue3), 0);
			SharedPreferences settingsb4 = getSharedPreferences(getResources().getString(R.string.sharedvalue4), 0);
			SharedPreferences settingsb5 = getSharedPreferences(getResources().getString(R.string.sharedvalue5), 0);
			
			SharedPreferences settingsb6 = getSharedPreferences(getResources().getString(R.string.sharedname1), 0);
			SharedPreferences settingsb7 = getSharedPreferences(getResources().getString(R.string.sharedname2), 0);
			SharedPreferences settingsb8 = getSharedPreferences(getResources().getString(R.string.sharedname3), 0);
			SharedPreferences settingsb9 = getSharedPreferences(getResources().getString(R.string.sharedname4), 0);
			SharedPreferences settingsb10 = getSharedPreferences(getResources().getString(R.string.sharedname5), 0);
			
			// Values and names are read again at click time rather than reused from onCreate, so
			// the shift works on what is stored now.
			convertvalue1 = Float.valueOf(settingsb1.getString("hsvalue1key", "0").trim());
			convertvalue2 = Float.valueOf(settingsb2.getString("hsvalue2key", "0").trim());
			convertvalue3 = Float.valueOf(settingsb3.getString("hsvalue3key", "0").trim());
			convertvalue4 = Float.valueOf(settingsb4.getString("hsvalue4key", "0").trim());
			convertvalue5 = Float.valueOf(settingsb5.getString("hsvalue5key", "0").trim());
			
			// Unset name slots default to "ZED:  ", which is shifted down like any real entry.
			storedname1 = settingsb6.getString("hsname1key", "ZED:  ");
			storedname2 = settingsb7.getString("hsname2key", "ZED:  ");
			storedname3 = settingsb8.getString("hsname3key", "ZED:  ");
			storedname4 = settingsb9.getString("hsname4key", "ZED:  ");
			storedname5 = settingsb10.getString("hsname5key", "ZED:  ");

			String value = input.getText().toString();
		    // The raw text is used as typed; an empty entry stores just ":  ".
		    newname = value + ":  ";
		    
		    // shift lower entries down and insert the new score at rank "type"
		    if (type == 1) {
				// Each branch moves entries from rank type through 4 down one place, copying from
				// the bottom up so no entry is overwritten before it is moved; the old fifth entry
				// is dropped.
				storedname5 = storedname4;
				storedname4 = storedname3; 
				storedname3 = storedname2;
				storedname2 = storedname1;
				storedname1 = newname;
				
				convertvalue5 = convertvalue4; 
				convertvalue4 = convertvalue3; 
				convertvalue3 = convertvalue2; 
				convertvalue2 = convertvalue1;
				convertvalue1 = currentstrength;
		    }
		    else if (type == 2) {
		    	// Example: stored 50, 40, 30, 20, 10 with a new 45 become 50, 45, 40, 30, 20.
		    	storedname5 = storedname4;
				storedname4 = storedname3; 
				storedname3 = storedname2;
				storedname2 = newname;
			
				convertvalue5 = convertvalue4; 
				convertvalue4 = convertvalue3; 
				convertvalue3 = convertvalue2; 
				convertvalue2 = currentstrength;
			}
		    else if (type == 3) {
		    	storedname5 = storedname4;
				storedname4 = storedname3; 
				storedname3 = newname;
			
				convertvalue5 = convertvalue4; 
				convertvalue4 = convertvalue3; 
				convertvalue3 = currentstrength;
			}
		    else if (type == 4) {
		    	storedname5 = storedname4;
				storedname4 = newname;
	
				convertvalue5 = convertvalue4; 
				convertvalue4 = currentstrength;
			}
		    else if (type == 5) {
		    	storedname5 = newname;
			
				convertvalue5 = currentstrength;
			}
					
			
			SharedPreferences hsvalues = getSharedPreferences(getResources().getString(R.string.sharedvalue1), 0);
			SharedPreferences.Editor editor = hsvalues.edit();  
			// The cast truncates before saving, so a strength of 35.7 is stored as "35" and later
			// parsed back as 35.0.
			editor.putString("hsvalue1key", String.valueOf((int) convertvalue1));  
			editor.commit();
			
			SharedPreferences hsvalues2 = getSharedPreferences(getResources().getString(R.string.sharedvalue2), 0);
			SharedPreferences.Editor editor2 = hsvalues2.edit();  
			editor2.putString("hsvalue2key", String.valueOf((int) convertvalue2));  
			editor2.commit();
			
			SharedPreferences hsvalues3 = getSharedPreferences(getResources().getString(R.string.sharedvalue3), 0);
			SharedPreferences.Editor editor3 = hsvalues3.edit();  
			editor3.putString("hsvalue3key", String.valueOf((int) convertvalue3));  
			editor3.commit();
			
			SharedPreferences hsvalues4 = getSharedPreferences(getResources().getString(R.string.sharedvalue4), 0);
			SharedPreferences.Editor editor4 = hsvalues4.edit();  
			editor4.putString("hsvalue4key", String.valueOf((int) convertvalue4));  
			editor4.commit();
			
			SharedPreferences hsvalues5 = getSharedPreferences(getResources().getString(R.string.sharedvalue5), 0);
			SharedPreferences.Editor editor5 = hsvalues5.edit();  
			editor5.putString("hsvalue5key", String.valueOf((int) convertvalue5));  
			editor5.commit();
			
			SharedPreferences hsnames = getSharedPreferences(getResources().getString(R.string.sharedname1), 0);
			SharedPreferences.Editor editor6 = hsnames.edit();  
			editor6.putString("hsname1key", storedname1);  
			editor6.commit();
				
			SharedPreferences hsnames2 = getSharedPreferences(getResources().getString(R.string.sharedname2), 0);
			SharedPreferences.Editor editor7 = hsnames2.edit();  
			editor7.putString("hsname2key", storedname2);  
			editor7.commit();
				
			SharedPreferences hsnames3 = getSharedPreferences(getResources().getString(R.string.sharedname3), 0);
			SharedPreferences.Editor editor8 = hsnames3.edit();  
			editor8.putString("hsname3key", storedname3);  
			editor8.commit();
				
			SharedPreferences hsnames4 = getSharedPreferences(getResources().getString(R.string.sharedname4), 0);
			SharedPreferences.Editor editor9 = hsnames4.edit();  
			editor9.putString("hsname4key", storedname4);  
			editor9.commit();
				
			SharedPreferences hsnames5 = getSharedPreferences(getResources().getString(R.string.sharedname5), 0);
			SharedPreferences.Editor editor10 = hsnames5.edit();  
			editor10.putString("hsname5key", storedname5);  
			editor10.commit();
				
			// The choice dialog follows only after all ten entries have been committed.
			finishingdialog();  
		    
		}
		});

		alert.show();

		return newname;
	}
}
