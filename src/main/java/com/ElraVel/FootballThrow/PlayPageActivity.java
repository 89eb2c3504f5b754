/*
 * Measures a throw from accelerometer readings. Once the player taps the dialog button, each
 * reading's magnitude minus gravity is logged, and the first quiet reading after a strong one ends
 * the throw. The largest logged value, times ten and floored, goes into TowerPageActivity's static
 * currentstrength before the Tower action opens and this activity finishes. Readings arrive only
 * between onResume and onPause.
 */
package com.ElraVel.FootballThrow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import java.util.Vector;

public class PlayPageActivity extends Activity implements AccelerometerListener{
	
	public float strengthval = 1; //Starting value
	/**
	 * Int flags: startlog is 1 while recording, valnonzero 1 once a strong reading is logged,
	 * postprocess 1 when the throw is complete.
	 */
	public int startlog = 0;
	public int valnonzero = 0;
	public int postprocess = 0;
	public float maxstrength = 1;
	/**
	 * Every reading taken while recording is added, quiet ones as 0, so findmax always has at
	 * least one entry by the time postprocess is set.
	 */
	public Vector<Float> strengthvector = new Vector<Float>();
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play);
        // Stored statically so getContext can hand this activity to code that has no reference to
        // it, and cleared in onDestroy so no finished activity is kept or handed out.
        CONTEXT = this;
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Hut Hut Hike");
        alertDialog.setMessage("Press button below, then ''throw''!");
        alertDialog.setButton("''Throw''", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startlog = 1;
            }
        });
        alertDialog.show();
    }
    
    @Override
	protected void onResume() {
		super.onResume();
		if (AccelerometerManager.isSupported()) {
			AccelerometerManager.startListening(this);
		}
	}

	// Listening starts in onResume and stops here, so no readings arrive while the activity is
	// paused.
	@Override
	protected void onPause() {
		super.onPause();
		if (AccelerometerManager.isListening()) {
			AccelerometerManager.stopListening();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (AccelerometerManager.isListening()) {
			AccelerometerManager.stopListening();
		}
		CONTEXT = null;
	}

	public void onAccelerationChanged(float x, float y, float z) {
		strengthval = (float) (Math.sqrt(x*x+y*y+z*z)-9.81); //Compute acceleration magnitude and subtract gravity
		if(startlog == 1){
			// Readings within 5 of gravity count as quiet; quiet ones before any strong reading
			// just log zeros, and the first quiet one after a strong one stops recording.
			if(Math.abs(strengthval)<5){
				if (valnonzero == 1){
					postprocess = 1;
					startlog = 0;
				}
				strengthval = 0;
				strengthvector.add(strengthval);
				
			}else{
				strengthvector.add(strengthval);
				valnonzero = 1;
			}
		}
		if(postprocess==1){
			// Example: a peak of 12.34 gives floor(123.4) = 123 as the strength handed to Tower.
			maxstrength = (float) Math.floor(10*findmax(strengthvector));
			TowerPageActivity.currentstrength = maxstrength;
			startActivity(new Intent("com.ElraVel.FootballThrow.Tower"));
			// Cleared so a later reading cannot open Tower a second time.
			postprocess = 0;
			finish();
		}
	}
	
	private static Context CONTEXT;
	public void onShake(float force) {
	}
	public static Context getContext(){
		return CONTEXT;
	}
	/**
	 * Linear scan seeded with the first element; elementAt(0) needs a non-empty vector, which the
	 * recording path ensures because a strong value is logged before postprocess can be set.
	 */
	public float findmax(Vector<Float> kevin){
		float maxval = kevin.elementAt(0);
		for(int q=0;q<kevin.size();q++){
			if (kevin.elementAt(q)>maxval){
				maxval = kevin.elementAt(q);
			}
		}
		return maxval;
	}
	
}
