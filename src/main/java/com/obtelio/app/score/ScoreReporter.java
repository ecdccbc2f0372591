package com.obtelio.app.score;

import com.obtelio.game.GameScreen;
import com.obtelio.game.save.Tally;
import com.obtelio.threedtemp.events.ScreenEvents.NetEvents;
import com.obtelio.threedtemp.events.ScreenEvents.SceneEvents;

public class ScoreReporter {
	// only the milestone whose range contains the score is reported
	private static void reportMilestone(long score){
		SceneEvents event = GameScreen.getEvents().getSceneEvents();
		if (score >= 100 && score < 400){
			event.onStep("score_100", 1);
		}
		
		if (score >= 400 && score < 600){
			event.onStep("score_400", 1);
		}
		
		if (score >= 600 && score < 1000){
			event.onStep("score_600", 1);
		}
		
		if (score >= 1000 && score < 2000){
			event.onStep("score_1000", 1);
		}
		
		if (score >= 2000){
			event.onStep("score_2000", 1);
		}
	}

	
	/**
	 * Elapsed is cut to whole points for both the highscore and the milestone, so 399.9 sends 399
	 * and score_100.
	 */
	public static void report(Tally tally){
		NetEvents event = GameScreen.getEvents().getNetEvents();
		event.onEvent("highscores", (long)tally.getScore());
		event.onEvent("collectedGems", GameScreen.getProgress().getData().getCollectedGems());
		reportMilestone((long)tally.getScore());
	}
}
