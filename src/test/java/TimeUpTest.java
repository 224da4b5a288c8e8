/*
 * Runs level 2's clock out twice. Each time the panic tune plays, the train hits Tako where he
 * stands and GAME OVER opens with the cursor on RETRY. RETRY restarts level 2 with the clock and
 * Tako reset, and BACK returns to the level choice with the menu tune playing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;

/** Job 11: TIME'S UP!!!, the train comes, and GAME OVER offers RETRY and BACK. */
public class TimeUpTest {
	@Test
	public void timeUpThenGameOver() throws Exception {
		Phone p = new Phone();
		p.toMenu(true);
		p.playLevel2();
		runOutOfTime(p);
		assertEquals("Tako was hit where he stood", 7, p.i("xTewas"));
		assertEquals(9, p.i("yTewas"));
		assertEquals(Player.STARTED, p.player("pTewas"));
		p.tap(Phone.DOWN);
		// One DOWN from RETRY, at 0, lands on BACK at 1.
		assertEquals("GAME OVER came up once: the cursor stays on BACK", 1, p.i("yKursor"));
		assertEquals(0xED1C24, p.pixel(10, 141));

		p.tap(Phone.UP);
		p.tap(Phone.FIRE);
		p.startOfPlay();
		assertEquals(2, p.i("levelMaen"));
		assertEquals(0L, p.get("timeElapsed"));
		assertFalse(p.tako().ketabrak);
		assertEquals(0, p.tako().frame);

		runOutOfTime(p);
		p.tap(Phone.DOWN);
		p.tap(Phone.FIRE);
		p.until("the level choice", () -> p.is("state", 4) && p.is("transisiState", 1));
		assertEquals(Player.STARTED, p.player("pMenu"));
	}

	/** Moves the clock on to two seconds before the end, then waits for the train to reach Tako. */
	private static void runOutOfTime(Phone p) {
		// Moving timeBegin 148000 ms back leaves two seconds of the 150 that timeElapsed reads at
		// TIME'S UP.
		p.set("timeBegin", System.currentTimeMillis() - 148000L);
		p.until("TIME'S UP", () -> p.i("dx") > 0);
		assertEquals(150L, p.get("timeElapsed"));
		assertEquals(Player.STARTED, p.player("pPanic"));
		// The train waits on row 11, so leaving it means it has started.
		p.until("the train to start", () -> p.i("yKereta") != 11);
		p.until("GAME OVER", () -> p.is("transisiState", 9));
		assertTrue(p.tako().ketabrak);
		assertEquals(5, p.tako().frame);
		assertEquals(0, p.i("yKursor"));
	}
}
