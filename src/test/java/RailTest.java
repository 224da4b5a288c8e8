import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 10's rail rules, by keys in level 6: blue rails turn and wrap, red ones move against the normal way and stop at -5 and 5. */
public class RailTest {
	@Test
	public void blueWrapsRedClampsAgainstNormal() throws Exception {
		Phone p = new Phone();
		p.toMenu(true);
		p.playLevel2();
		p.pauseLevel();
		p.retry(6);
		int[][] bg = (int[][]) p.get("bg"), isi = (int[][]) p.get("isi");

		// A blue straight flips between 1 and 2 either way.
		int[] cell = find(bg, 41, 42, 47, 48);
		p.pauseLevel();
		p.moveTakoTo(cell[0], cell[1]);
		isi[cell[1]][cell[0]] = 1;
		p.tap(Phone.LEFT);
		assertEquals(2, isi[cell[1]][cell[0]]);
		p.tap(Phone.RIGHT);
		assertEquals(1, isi[cell[1]][cell[0]]);

		// A blue curve turns through 3 to 6 and round.
		cell = find(bg, 43, 44, 45, 46, 49, 50, 51, 52);
		p.pauseLevel();
		p.moveTakoTo(cell[0], cell[1]);
		isi[cell[1]][cell[0]] = 6;
		p.tap(Phone.RIGHT);
		assertEquals(3, isi[cell[1]][cell[0]]);
		p.tap(Phone.LEFT);
		assertEquals(6, isi[cell[1]][cell[0]]);
		p.tap(Phone.LEFT, 4);
		assertEquals(6, isi[cell[1]][cell[0]]);

		// A red rail, and the same rail made normal: left moves them opposite ways.
		cell = find(bg, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32);
		int x = cell[0], y = cell[1], red = bg[y][x];
		p.pauseLevel();
		p.moveTakoTo(x, y);
		isi[y][x] = 0;
		p.tap(Phone.LEFT);
		int redWay = isi[y][x];
		assertTrue(redWay == 1 || redWay == -1);
		int up = redWay > 0 ? Phone.LEFT : Phone.RIGHT, down = up == Phone.LEFT ? Phone.RIGHT : Phone.LEFT;
		p.tap(up, 6);
		assertEquals("a red rail stops at 5", 5, isi[y][x]);
		p.tap(down, 11);
		assertEquals("and at -5", -5, isi[y][x]);

		p.pauseLevel();
		bg[y][x] = red - 20;
		p.moveTakoTo(x, y);
		isi[y][x] = 0;
		p.tap(Phone.LEFT);
		assertEquals(-redWay, isi[y][x]);
	}

	/** The first cell, row by row, holding one of the codes. */
	private static int[] find(int[][] bg, int... codes) {
		for (int y = 0; y < bg.length; y++) {
			for (int x = 0; x < bg[y].length; x++) {
				for (int c : codes) {
					if (bg[y][x] == c) return new int[] {x, y};
				}
			}
		}
		throw new AssertionError("no such rail");
	}
}
