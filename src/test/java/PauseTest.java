/*
 * Pauses level 2 after a second of play and works the pause menu: RETRY and EXIT each ask and NO
 * returns, SOUND mutes and unmutes, RESUME keeps the clock, and a real retry resets it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;

/** Job 12: # pauses a level; RESUME keeps the clock, RETRY and EXIT ask first, SOUND toggles. */
public class PauseTest {
	@Test
	public void pauseMenu() throws Exception {
		Phone p = new Phone();
		p.toMenu(true);
		p.playLevel2();
		// Waiting for a second of play makes the saved pause time nonzero, so the later check
		// tells a kept clock from a reset one.
		p.until("a second of play", () -> (Long) p.get("timeElapsed") >= 1);
		p.pauseLevel();
		long at = (Long) p.get("timePaused");
		assertFalse(p.anyPlayerStarted());

		p.tap(Phone.DOWN);
		p.tap(Phone.FIRE);
		assertEquals("RETRY asks", 1, p.i("pauseState"));
		p.tap(Phone.DOWN);
		p.tap(Phone.FIRE);
		assertEquals(0, p.i("pauseState"));
		p.tap(Phone.DOWN, 2);
		p.tap(Phone.FIRE);
		assertEquals("EXIT asks", 2, p.i("pauseState"));
		p.tap(Phone.DOWN);
		p.tap(Phone.FIRE);
		assertEquals(0, p.i("pauseState"));
		assertTrue(p.b("isPaused"));

		p.tap(Phone.UP);
		p.tap(Phone.FIRE);
		assertFalse(p.b("soundOn"));
		assertTrue((Boolean) Phone.field(p.get("sound"), "isMute"));
		p.tap(Phone.FIRE);
		assertTrue(p.b("soundOn"));
		assertFalse((Boolean) Phone.field(p.get("sound"), "isMute"));

		// This 1.5-second wait while paused would show up in timeElapsed if pausing did not hold
		// the clock.
		Phone.pause(1500);
		p.tap(Phone.UP, 2);
		p.tap(Phone.FIRE);
		assertFalse(p.b("isPaused"));
		assertEquals("the clock goes on from where it was", at, p.get("timeElapsed"));
		assertEquals(Player.STARTED, p.player("pBGM"));

		p.pauseLevel();
		p.retry(2);
		assertEquals(0L, p.get("timeElapsed"));

		p.pauseLevel();
		p.quitLevel();
		assertEquals(Player.STARTED, p.player("pMenu"));
	}
}
