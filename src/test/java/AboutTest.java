/*
 * Opens ABOUT from the menu, checks two credit images by one pixel each, and expects 5 to return
 * to the menu with ABOUT selected.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 4: ABOUT shows the credits page, and 5 goes back. */
public class AboutTest {
	@Test
	public void creditsThenBack() throws Exception {
		Phone p = new Phone();
		p.toMenu(true);
		p.menu(2);
		p.assertState(3, 4);
		p.frames(2);
		assertEquals(Phone.colourOf("/TakoEldwin.png"), p.pixel(10, 60));
		assertEquals(Phone.colourOf("/TakoPinat.png"), p.pixel(10, 110));
		p.tap(Phone.FIRE);
		p.assertState(3, 1);
		assertEquals(2, p.i("yKursor"));
	}
}
