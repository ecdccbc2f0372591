/*
 * Tests ProgressStore's saving to the infos.sas file using headless file access. Progress from two
 * recorded runs must reload in a new store, and a file that cannot be read must give zeroed
 * progress. Each test deletes the file first so no earlier save leaks in.
 */
package com.obtelio.app.score;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.obtelio.game.save.PlayerData;
import com.obtelio.game.save.Tally;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;

public class ProgressStoreTest {
    private final File file = new File("infos.sas");

    @Before
    public void freshStorage() {
        // Gdx.files must be set before a store touches the file, because no application is running
        // here.
        Gdx.files = new HeadlessFiles();
        file.delete();
    }

    private static Tally run(float score, int gems, int changers) {
        Tally tally = new Tally();
        tally.setScore(score);
        tally.addGems(gems);
        tally.addColorChangers(changers);
        return tally;
    }

    @Test
    public void recordedRunsSurviveARestartAndOnlyABetterScoreRaisesTheHighScore() {
        ProgressStore store = new ProgressStore();
        store.recordRun(run(120, 7, 2));
        store.incrementRuns();
        // Gems and changers add up (7 + 3 = 10 and 2 + 1 = 3), and the high score keeps 120 over
        // the later 80. Games played counts only the single incrementRuns call, not the recordRun
        // calls.
        store.recordRun(run(80, 3, 1));

        PlayerData restarted = new ProgressStore().getData();
        assertEquals(120, restarted.getHighScore(), 0f);
        assertEquals(10, restarted.getCollectedGems());
        assertEquals(3, restarted.getCollectedColorChanger());
        assertEquals(1, restarted.getGamesPlayed());
    }

    @Test
    public void anUnreadableFileStartsFromFreshProgress() throws Exception {
        Files.write(file.toPath(), "not a saved game".getBytes());
        PlayerData data = new ProgressStore().getData();
        assertEquals(0, data.getHighScore(), 0f);
        assertEquals(0, data.getCollectedGems());
    }
}
