/*
 * Retries into each of levels 1 to 7 from the pause menu, checks its number and start time, then
 * sets every rail and walks Tako out to the exit.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 17: each of the seven levels loads and can be finished. */
public class LevelsTest {
	@Test
	public void everyLevelLoadsAndCanBeFinished() throws Exception {
		Phone p = new Phone();
		p.toMenu(true);
		p.playLevel2();
		// Start times for levels 1 to 7, indexed by level minus one.
		int[] times = {140, 150, 360, 355, 245, 500, 255};
		for (int level = 1; level <= 7; level++) {
			p.pauseLevel();
			p.retry(level);
			assertEquals(level, p.i("levelMaen"));
			assertEquals(times[level - 1], p.i("time"));
			p.pauseLevel();
			p.skipToLastCell();
			p.finish();
			assertTrue("level " + level, p.b("isFinish"));
			assertEquals("Tako stands on the exit", -3, ((int[][]) p.get("bg"))[p.i("yAkhir")][p.i("xAkhir")]);
		}
	}
}
