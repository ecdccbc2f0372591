/*
 * Counts calls and shows an interstitial ad on every fourth one: 4, 8, 12.
 */
package com.obtelio.app.scene.spawn;

import com.obtelio.game.GameScreen;

public class Pacer {
	private int interval = 4;
	private int count = 0;

	// pulses once every interval beats
	public void beat(){
		count++;
		if (count % interval == 0){
			GameScreen.getEvents().getAdEvents().showInterstitial();
		}
	}
}
