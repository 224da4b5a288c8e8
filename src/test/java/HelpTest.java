/*
 * Walks the five HELP pages with the NEXT, PREV and BACK cursor, checking that a row missing on
 * the first or last page is skipped and that pages show their pictures.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 3: HELP shows five pages with NEXT, PREV and BACK. */
public class HelpTest {
	@Test
	public void fivePagesThenBack() throws Exception {
		Phone p = new Phone();
		p.toMenu(true);
		p.menu(1);
		p.assertState(3, 3);
		p.frames(2);
		assertEquals("Tako on the first page", Phone.colourOf("/tako.png"), p.pixel(64, 40));
		p.tap(Phone.DOWN);
		assertEquals("no PREV on the first page", 2, p.i("yKursor"));
		p.tap(Phone.UP);
		assertEquals(0, p.i("yKursor"));

		// Four NEXT presses from page 0 reach page 4, where the cursor ends on PREV since NEXT is
		// gone.
		p.tap(Phone.FIRE, 4);
		assertEquals("the last page", 4, p.i("idxTutor"));
		assertEquals("no NEXT on the last page: the cursor is on PREV", 1, p.i("yKursor"));
		p.frames(2);
		assertEquals("the red rail", Phone.colourOf("/RelKeretaMerah.png"), p.pixel(64, 34));
		p.tap(Phone.DOWN, 2);
		assertEquals("down skips NEXT", 1, p.i("yKursor"));
		p.tap(Phone.FIRE);
		assertEquals("PREV", 3, p.i("idxTutor"));
		p.frames(2);
		assertEquals("the blue rail", Phone.colourOf("/RelKeretaBiru.png"), p.pixel(64, 34));

		// From PREV, down reaches BACK.
		p.tap(Phone.DOWN);
		p.tap(Phone.FIRE);
		p.assertState(3, 1);
		assertEquals("back on HELP", 1, p.i("yKursor"));
	}
}
