import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 10: level 1 played with the keys alone, from the fade-in to STAGE CLEARED. */
public class PlayTest {
	@Test
	public void levelOnePlayedByKeys() throws Exception {
		Phone p = new Phone();
		p.toChapters();
		p.toLevels(0);
		p.tap(Phone.FIRE);
		p.until("the story", () -> p.is("state", 6) && p.is("transisiState", 1));
		while (!p.is("transisiState", 3)) {
			p.tap(Phone.FIRE);
			p.until("a story panel or the tutorial", () -> p.is("transisiState", 1) || p.is("transisiState", 3));
		}
		p.tap(Phone.DOWN);
		p.tap(Phone.FIRE);

		// Fade-in, then 3-2-1-GO: the clock stands still until GO.
		p.until("the countdown", () -> p.is("state", 2) && p.is("transisiState", -1));
		assertEquals(1, p.i("levelMaen"));
		assertEquals(0L, p.get("timeElapsed"));
		p.startOfPlay();
		p.until("the first second", () -> (Long) p.get("timeElapsed") >= 1);

		int[][] isi = (int[][]) p.get("isi"), bener = (int[][]) p.get("bener");
		// Tako stands two cells up from the start, on a straight rail set one off.
		assertEquals(7, p.i("xKursor"));
		assertEquals(9, p.i("yKursor"));
		assertEquals(3, p.tako().transform);
		assertEquals(-1, isi[9][7]);
		int tako = Phone.colourOf("/tako.png");
		assertEquals("Tako on his cell, the view's fourth column and sixth row", tako, p.pixel(64, 108));
		p.tap(Phone.RIGHT, 6);
		assertEquals("a normal rail stops at -5", -5, isi[9][7]);

		// 5 on the wrong setting flashes red and costs the NO ERROR bonus.
		p.tap(Phone.FIRE);
		p.until("the red flash to end", () -> p.is("transisiState", 1));
		assertFalse(p.b("noError"));
		assertEquals(9, p.i("yKursor"));

		p.tap(Phone.LEFT, 5);
		assertEquals(0, isi[9][7]);
		p.game.keyPressed(Phone.FIRE);
		p.until("Tako to walk", () -> p.is("transisiState", 2));
		p.game.keyReleased(Phone.FIRE);
		p.until("the step to end", () -> p.tako().sJalan == 20 || p.is("transisiState", 1));
		p.until("the step to end", () -> p.is("transisiState", 1));
		assertEquals(0, p.tako().sJalan);
		assertEquals("one tile up", 8, p.i("yKursor"));
		p.frames(2);
		assertEquals(tako, p.pixel(64, 88));
		assertEquals(Phone.colourOf("/RelKereta.png"), p.pixel(64, 108));

		// The rest of the track, each rail set with whichever of left and right brings it closer.
		int key = Phone.LEFT;
		while (!p.b("isFinish")) {
			int x = p.i("xKursor"), y = p.i("yKursor");
			while (isi[y][x] != bener[y][x]) {
				int off = Math.abs(isi[y][x] - bener[y][x]);
				p.tap(key);
				if (Math.abs(isi[y][x] - bener[y][x]) > off) key = key == Phone.LEFT ? Phone.RIGHT : Phone.LEFT;
			}
			p.tap(Phone.FIRE);
			p.until("the step to end", () -> p.is("transisiState", 1));
		}
		assertEquals("Tako stands on the exit", 8, p.i("xKursor"));
		assertEquals(0, p.i("yKursor"));

		// The train runs through, then STAGE CLEARED: time left, no bonus, the total and its stars.
		p.until("STAGE CLEARED", () -> p.is("transisiState", 10));
		p.frames(2);
		long timeLeft = 140 - (Long) p.get("timeElapsed");
		int score = p.i("score");
		assertEquals(timeLeft, score);
		int stars = score > 120 ? 3 : score > 80 ? 2 : score > 40 ? 1 : 0;
		int star = Phone.colourOf("/Star.png");
		int[] xs = stars == 3 ? new int[] {17, 47, 77} : stars == 2 ? new int[] {30, 60} : stars == 1 ? new int[] {47} : new int[0];
		for (int x : xs) assertEquals(star, p.pixel(x + 13, 89));
		assertTrue("NEW HIGHSCORE blinks", p.i("cHighscore") > 0);

		// NEXT is highlighted; down moves to BACK.
		assertEquals(0, p.i("yKursor"));
		assertEquals(0xED1C24, p.pixel(10, 121));
		p.tap(Phone.DOWN);
		assertEquals(0xED1C24, p.pixel(10, 141));
		assertEquals(1, p.i("yKursor"));
	}
}
