/*
 * Checks the start screen: the sound question's highlight follows UP and DOWN, and answering YES
 * unmutes the sound and starts the logo tune.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;

/** Job 1: the game starts on the sound question, and YES turns the sound on. */
public class StartTest {
	@Test
	public void soundQuestionYesTurnsSoundOn() throws Exception {
		Phone p = new Phone();
		p.frames(2);
		// The highlighted row is drawn in 0xED1C24, so these pixels show which of YES or NO is
		// chosen.
		assertEquals("YES is highlighted", 0xED1C24, p.pixel(10, 121));
		p.tap(Phone.DOWN);
		assertEquals("NO is highlighted", 0xED1C24, p.pixel(10, 141));
		p.tap(Phone.UP);
		assertTrue(p.b("selectYesNo"));

		p.answerSound(true);
		assertTrue(p.b("soundOn"));
		assertFalse((Boolean) Phone.field(p.get("sound"), "isMute"));
		p.until("the logo tune", () -> p.player("pOwn") == Player.STARTED);
	}
}
