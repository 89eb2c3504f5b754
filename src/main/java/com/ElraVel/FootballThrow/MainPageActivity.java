package com.ElraVel.FootballThrow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The main menu behind CLEARSCREEN. It stays open under the screens it opens, so their Main Menu
 * buttons only need to finish.
 */
public class MainPageActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		openOnClick(R.id.bPlay, "com.ElraVel.FootballThrow.PLAY");
		openOnClick(R.id.bHS, "com.ElraVel.FootballThrow.HS");
		openOnClick(R.id.bHowTo, "com.ElraVel.FootballThrow.HOWTO");
	}

	/**
	 * Opens a screen by its action, resolved through the manifest. The menu is never finished, so
	 * it stays underneath.
	 */
	private void openOnClick(int buttonId, final String action) {
		Button button = (Button) findViewById(buttonId);
		button.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				startActivity(new Intent(action));
			}
		});
	}
}
