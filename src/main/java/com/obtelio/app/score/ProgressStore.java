/*
 * Loads saved player data from local storage when built, and falls back to fresh data when nothing
 * is read. It writes the data back on setData and after each recorded run.
 */
package com.obtelio.app.score;

import com.badlogic.gdx.Gdx;
import com.obtelio.game.save.PlayerData;
import com.obtelio.game.save.Tally;
import com.obtelio.threedtemp.interpolation.storage.SerializedStore;

public class ProgressStore {
	private SerializedStore<PlayerData> store;
	private PlayerData data;

	{
		store = new SerializedStore<PlayerData>(Gdx.files.getLocalStoragePath(), "infos.sas", new PlayerData());
		PlayerData readData = store.load();
		this.data = (readData == null) ? new PlayerData() : readData;
	}

	public void incrementRuns(){
		// This changes memory only; the count is written with the next save.
		data.setGamesPlayed(data.getGamesPlayed() + 1);
	}

	public void setData(PlayerData data){
		store.save(data);
		this.data = data;
	}

	public void recordRun(Tally tally){
		// The high score only ever rises, while gems and color changers add up across runs.
		if (data.getHighScore() < tally.getScore()){
			data.setHighScore(tally.getScore());
		}

		data.setCollectedGems(data.getCollectedGems() + tally.getGems());
		data.setCollectedColorChanger(data.getCollectedColorChanger() + tally.getColorChangers());

		store.save(data);
	}

	public PlayerData getData(){
		return data;
	}
}
