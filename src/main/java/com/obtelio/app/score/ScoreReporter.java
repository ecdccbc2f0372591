package com.obtelio.app.score;

import com.obtelio.game.GameScreen;
import com.obtelio.game.save.Tally;
import com.obtelio.threedtemp.events.ScreenEvents.AchievementEvents;
import com.obtelio.threedtemp.events.ScreenEvents.LeaderboardEvents;

public class ScoreReporter {
	// only the milestone whose range contains the score is reported
	private static void reportMilestone(long score){
		AchievementEvents achievements = GameScreen.getEvents().getAchievementEvents();
		if (score >= 100 && score < 400){
			achievements.unlock("score_100", 1);
		}
		
		if (score >= 400 && score < 600){
			achievements.unlock("score_400", 1);
		}
		
		if (score >= 600 && score < 1000){
			achievements.unlock("score_600", 1);
		}
		
		if (score >= 1000 && score < 2000){
			achievements.unlock("score_1000", 1);
		}
		
		if (score >= 2000){
			achievements.unlock("score_2000", 1);
		}
	}

	
	/**
	 * The score is cut to whole points for both the highscore and the milestone, so 399.9 sends 399
	 * and score_100.
	 */
	public static void report(Tally tally){
		LeaderboardEvents leaderboards = GameScreen.getEvents().getLeaderboardEvents();
		leaderboards.submitScore("highscores", (long)tally.getScore());
		leaderboards.submitScore("collectedGems", GameScreen.getProgress().getData().getCollectedGems());
		reportMilestone((long)tally.getScore());
	}
}
