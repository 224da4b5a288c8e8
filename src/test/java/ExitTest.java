/*
 * Chooses EXIT from the menu twice: first the confirmation is answered NO and the MIDlet stays
 * current, then YES closes it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 5: EXIT asks first; NO goes back to the menu, YES closes the MIDlet. */
public class ExitTest {
	@Test
	public void exitAsksThenCloses() throws Exception {
		Phone p = new Phone();
		p.toMenu(true);
		p.menu(3);
		p.until("the confirmation", () -> p.is("transisiState", 5));
		// Down then 5 picks NO here; later, up then 5 picks YES.
		p.tap(Phone.DOWN);
		p.tap(Phone.FIRE);
		p.assertState(3, 1);
		assertEquals("EXIT still selected", 3, p.i("yKursor"));
		assertSame(p.midlet, MIDletBridge.getCurrentMIDlet());

		p.tap(Phone.FIRE);
		p.until("the confirmation", () -> p.is("transisiState", 5));
		p.tap(Phone.UP);
		p.tap(Phone.FIRE);
		p.until("the MIDlet to close", () -> MIDletBridge.getCurrentMIDlet() != p.midlet);
		assertNotSame(p.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
