/*
 * Instructions screen with an ad banner whose only action, the main-menu button, finishes the
 * activity to return to the previous screen.
 */
package com.ElraVel.FootballThrow;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class HowToPageActivity extends Activity {
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.howto);
		AdView adView = (AdView)this.findViewById(R.id.adView);
	    adView.loadAd(new AdRequest());
		Button bMainpage = (Button) findViewById(R.id.bhowtomainmenu);
		bMainpage.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				finish();
			}
		});
	}
}
