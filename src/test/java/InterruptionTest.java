import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/** Job 15: hiding the canvas pauses the game, showing it brings the music back, and the host's pause and resume keep it going. */
public class InterruptionTest {
	@Test
	public void interruptionsPauseAndResume() throws Exception {
		Phone p = new Phone();
		p.toMenu(true);
		Display display = Display.getDisplay(p.midlet);

		display.setCurrent(new Form("call"));
		p.until("the game to pause", () -> p.b("isPaused"));
		assertFalse(p.anyPlayerStarted());
		display.setCurrent(p.game);
		// The host makes the canvas current just after showNotify; startApp must see it there.
		p.until("the game to go on", () -> !p.b("isPaused") && display.getCurrent() == p.game);
		assertEquals(Player.STARTED, p.player("pMenu"));

		// The host pauses the MIDlet and resumes it: startApp runs a second time.
		MIDletAccess host = MIDletBridge.getMIDletAccess(p.midlet);
		host.pauseApp();
		host.startApp();
		p.frames(3);
		assertSame(p.game, display.getCurrent());
		p.tap(Phone.DOWN);
		assertEquals("the loop goes on where it was", 1, p.i("yKursor"));
		p.assertState(3, 1);

		// In a level, the game stays paused when it is shown again, on its pause menu.
		p.playLevel2();
		display.setCurrent(new Form("call"));
		p.until("the game to pause", () -> p.b("isPaused"));
		display.setCurrent(p.game);
		p.frames(3);
		assertFalse(p.anyPlayerStarted());
		assertTrue(p.b("isPaused"));
	}
}
