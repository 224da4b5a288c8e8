import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules the jobs rest on, through the game's own public methods: the level strings, the board
 * prepareGame builds, the heading on a rail, the cursor's glide, the font's widths and the save
 * record. The loop meanwhile waits on the sound question, which reads none of this.
 */
public class RulesTest {
	static Phone p;

	@BeforeClass
	public static void start() throws Exception {
		p = new Phone();
	}

	@Test
	public void splitSkipsEmptyTokensAndTakesAnyDelimiter() {
		assertArrayEquals(new String[] {"7", "11", "3"}, CanvasRail.split("7,11,3", ","));
		assertArrayEquals(new String[] {"a", "b", "c"}, CanvasRail.split("|a,,b;|c;", ",;|"));
		assertEquals(0, CanvasRail.split("", ",").length);
	}

	@Test
	public void prepareGameBuildsTheBoard() {
		p.set("levelMaen", 1);
		p.game.prepareGame();
		int[][] bg = (int[][]) p.get("bg"), isi = (int[][]) p.get("isi"), bener = (int[][]) p.get("bener");
		// Level 1 starts at (7,11) facing up: Tako two cells on, those two cells already right.
		assertEquals(7, p.i("xKursor"));
		assertEquals(9, p.i("yKursor"));
		assertEquals(3, p.tako().transform);
		assertEquals(0, isi[11][7]);
		assertEquals(0, isi[10][7]);
		assertEquals(-1, isi[9][7]);
		// The carriages behind the train, the lamp beside it and the exit.
		assertEquals(13, p.i("yLorong1"));
		assertEquals(15, p.i("yLorong2"));
		assertEquals(-4, bg[11][8]);
		assertEquals(-3, bg[0][8]);
		// The view: four rows above Tako, three columns left of him, one spare row and column.
		assertEquals(4, p.i("yMulai"));
		assertEquals(4, p.i("xMulai"));
		assertEquals(3, p.i("startY"));
		assertEquals(12, p.i("lastY"));
		assertEquals(12, p.i("lastX"));
		// A blue piece's right setting comes from its code: 51 is a curve, setting 5.
		p.set("levelMaen", 3);
		p.game.prepareGame();
		assertEquals(51, bg[5][3]);
		assertEquals(5, bener[5][3]);
		assertEquals(0, bener[4][0]);
	}

	@Test
	public void headingFollowsTheRailUnderTako() {
		p.set("levelMaen", 1);
		p.game.prepareGame();
		int[][] bg = (int[][]) p.get("bg");
		int[][] codeAndHeading = {{2, 0}, {26, 0}, {44, 1}, {3, 1}, {9, 2}, {25, 2}, {31, 3}, {7, 3}};
		for (int[] c : codeAndHeading) {
			bg[9][7] = c[0];
			p.game.getHadap();
			assertEquals("code " + c[0], c[1], p.tako().transform);
		}
		bg[9][7] = -2;
		p.game.getHadap();
		assertEquals("scenery leaves the heading", 3, p.tako().transform);
	}

	@Test
	public void cursorGlidesTowardThreeCellsAheadOfTheTrain() {
		p.set("levelMaen", 3);
		p.game.prepareGame();
		// Level 3's train stands at (0,4) on rails running right: the target is (3,4).
		p.set("xKursor", 25);
		p.set("yKursor", 10);
		p.game.getPos();
		p.set("isGeser", true);
		p.game.geser();
		assertEquals(17, p.i("xKursor"));
		assertEquals(7, p.i("yKursor"));
		assertEquals(true, p.b("isGeser"));
		assertEquals("the view follows", 14, p.i("xMulai"));
		assertEquals(6, ((displayBg) p.get("dBg")).tengah);
		// The row overshoots its target: it snaps there, and the glide ends.
		p.game.geser();
		assertEquals(9, p.i("xKursor"));
		assertEquals(4, p.i("yKursor"));
		assertEquals(false, p.b("isGeser"));
		assertEquals(6, p.i("xMulai"));
	}

	@Test
	public void fontHasAWidthForEveryLetterItDraws() {
		fontTitle font = new fontTitle(Image.createImage(128, 160).getGraphics(), "/textFont.png");
		font.drawString("Go", 0, 0);
		assertEquals("lowercase too", 16, font.countLength("Go"));
	}

	@Test
	public void saveRecordAndItsFallback() throws Exception {
		p.saved("12|2|5|1|2|3|4|5|6|7");
		assertEquals(12, p.i("highScore"));
		assertEquals(2, p.i("chapter"));
		assertEquals(5, p.i("maxLevel"));
		assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7}, (int[]) p.get("scoreSave"));

		String[] broken = {"12|2|x|1|2|3|4|5|6|7", "12|2|5|1|2|3|4|5|6|7|8"};
		for (String record : broken) {
			p.saved(record);
			assertEquals(record, 1, p.i("maxLevel"));
			assertEquals(1, p.i("chapter"));
			assertEquals(0, p.i("highScore"));
			assertArrayEquals(new int[] {-99999, -99999, -99999, -99999, -99999, -99999, -99999}, (int[]) p.get("scoreSave"));
		}
	}
}
