/*
 * Plays level 3 twice through the Phone harness to check saved progress. A clean finish scores the
 * time left plus a 50 bonus and is saved with level 4 and chapter 2 unlocked. A finish after one
 * mistake scores less and leaves the record unchanged. A new CanvasRail then reads the record
 * back.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 13: a better score is saved with what it unlocks, a worse one is not, and a new start loads it back. */
public class ProgressTest {
	@Test
	public void betterScoreSavedAndLoadedBack() throws Exception {
		Phone p = new Phone();
		p.toMenu(true);
		// The record reads high score, chapter, max level, then seven level scores, with -99999
		// for levels not played.
		p.saved("0|1|3|130|100|-99999|-99999|-99999|-99999|-99999");
		p.chapters();
		p.toLevels(0);
		// Two RIGHT taps move from level 1 to level 3.
		p.tap(Phone.RIGHT, 2);
		p.tap(Phone.FIRE);
		p.startOfPlay();
		assertEquals(3, p.i("levelMaen"));
		p.pauseLevel();
		p.skipToLastCell();
		p.finish();
		p.frames(2);
		int score = p.i("score");
		// For example, with 100 elapsed the score is 360 - 100 + 50 = 310.
		assertEquals("time left and the NO ERROR bonus", 360 - (Long) p.get("timeElapsed") + 50, score);
		assertEquals("level 3 ends its chapter: BACK only", 1, p.i("yKursor"));
		p.tap(Phone.FIRE);
		// Level 3's score takes the third slot, max level goes from 3 to 4 and chapter from 1 to
		// 2.
		String record = "0|2|4|130|100|" + score + "|-99999|-99999|-99999|-99999";
		assertEquals("level 4 and chapter 2 unlocked", record, p.savedRecord());
		p.until("NOW TRY CHAPTER 2", () -> p.is("state", 4) && p.is("transisiState", -4));
		p.tap(Phone.FIRE);

		// Level 3 again, with a mistake: a lower score, which is not saved.
		p.tap(Phone.RIGHT, 2);
		p.tap(Phone.FIRE);
		p.startOfPlay();
		int[][] isi = (int[][]) p.get("isi"), bener = (int[][]) p.get("bener");
		int x = p.i("xKursor"), y = p.i("yKursor");
		// A LEFT tap turns a cell that already holds its right setting, so FIRE is pressed on a
		// wrong one.
		if (isi[y][x] == bener[y][x]) p.tap(Phone.LEFT);
		p.tap(Phone.FIRE);
		p.until("the red flash to end", () -> p.is("transisiState", 1));
		p.pauseLevel();
		p.skipToLastCell();
		p.finish();
		p.frames(2);
		// No bonus this time.
		assertEquals(360 - (Long) p.get("timeElapsed"), p.i("score"));
		p.tap(Phone.FIRE);
		p.until("the level choice", () -> p.is("state", 4));
		assertEquals(record, p.savedRecord());

		// A new CanvasRail on the same midlet loads the saved record.
		CanvasRail again = new CanvasRail(p.midlet);
		assertEquals(4, Phone.field(again, "maxLevel"));
		assertEquals(2, Phone.field(again, "chapter"));
		assertEquals(score, ((int[]) Phone.field(again, "scoreSave"))[2]);
		assertEquals(130, ((int[]) Phone.field(again, "scoreSave"))[0]);
	}
}
