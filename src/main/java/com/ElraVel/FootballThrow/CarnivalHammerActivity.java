/*
 * Splash screen that shows the splash layout for about two seconds on a background thread, then
 * starts the clear-screen intent action and finishes itself.
 */
package com.ElraVel.FootballThrow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CarnivalHammerActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        Thread logoTimer = new Thread(){
        	public void run(){
        		try{
        			int elapsed = 0;
        			while(elapsed < 2000){
        				sleep(100);
        				elapsed = elapsed + 100;
        			};
        		}catch (InterruptedException e){
        			e.printStackTrace();  
        		}finally{
        			// Placed in finally, so an interrupted wait still moves on to the next screen.
        			startActivity(new Intent("com.ElraVel.FootballThrow.CLEARSCREEN"));
        			finish();
        		}
        	}
        };
        logoTimer.start();
    }
}
