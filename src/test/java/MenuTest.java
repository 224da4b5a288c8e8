/*
 * Answers the sound question with yes, follows the logo and the sliding title to the PRESS 5
 * prompt, checking images and which player runs, then moves the menu cursor and its wrap-around.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.media.Player;

import org.junit.Test;

/** Job 2: the logo, then the main menu with its PRESS 5 prompt and the rows PLAY, HELP, ABOUT, EXIT. */
public class MenuTest {
	@Test
	public void logoThenMenu() throws Exception {
		Phone p = new Phone();
		p.answerSound(true);
		p.until("the logo shown", () -> p.is("transisiState", 1));
		assertEquals(Phone.colourOf("/logo.png"), p.pixel(64, 80));
		assertEquals(Player.STARTED, p.player("pOwn"));

		p.until("the PRESS 5 prompt", () -> p.is("state", 3) && p.is("transisiState", -1));
		assertEquals("the title has slid down", 5, p.i("yLogo"));
		assertEquals(Phone.colourOf("/logoRRLite.png"), p.pixel(64, 30));
		assertEquals(Phone.colourOf("/BGMain.png"), p.pixel(5, 150));
		assertEquals(Player.STARTED, p.player("pMenu"));
		// Three frames without a key must leave the prompt up, since the rows need 5.
		p.frames(3);
		assertEquals("no row before 5", 3, p.i("state"));

		p.tap(Phone.FIRE);
		p.assertState(3, 1);
		assertEquals(0, p.i("yKursor"));
		assertEquals("PLAY is highlighted", 0xED1C24, p.pixel(5, 76));
		p.tap(Phone.DOWN, 3);
		assertEquals("EXIT", 3, p.i("yKursor"));
		assertEquals("EXIT is highlighted", 0xED1C24, p.pixel(5, 109));
		// Down from the last row, EXIT, wraps to PLAY, and up from PLAY back to EXIT.
		p.tap(Phone.DOWN);
		assertEquals("down wraps to PLAY", 0, p.i("yKursor"));
		p.tap(Phone.UP);
		assertEquals("up wraps to EXIT", 3, p.i("yKursor"));
	}
}
