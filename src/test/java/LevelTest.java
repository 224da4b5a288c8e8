/*
 * With level 2 saved as unlocked and scored 81, checks the level boxes by pixel colour, the star
 * count, the cursor's limits, and that BACK leads to the chapter choice.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** Job 8: the level choice shows only unlocked boxes with their stars; left and right stop there. */
public class LevelTest {
	@Test
	public void onlyUnlockedBoxes() throws Exception {
		Phone p = new Phone();
		p.toMenu(true);
		p.saved("0|1|2|-99999|81|-99999|-99999|-99999|-99999|-99999");
		p.chapters();
		p.toLevels(0);
		int box = Phone.colourOf("/boxLevel.png"), selected = Phone.colourOf("/boxLevelSelected.png");
		assertEquals(selected, p.pixel(6, 29));
		assertEquals(box, p.pixel(46, 29));
		// The third box position must not show the box colour, since level 3 is not unlocked.
		assertNotEquals("level 3 is locked", box, p.pixel(86, 29));
		assertEquals("level 2 scored 81: two stars", 2, p.i("cBintang"));

		p.tap(Phone.RIGHT, 2);
		assertEquals("right stops at the last unlocked box", 1, p.i("xKursor"));
		assertEquals(selected, p.pixel(46, 29));
		p.tap(Phone.LEFT, 2);
		assertEquals(0, p.i("xKursor"));

		// Down leaves the boxes for BACK, so the first box loses its selected colour.
		p.tap(Phone.DOWN);
		assertEquals(0xED1C24, p.pixel(5, 130));
		assertEquals(box, p.pixel(6, 29));
		p.tap(Phone.FIRE);
		p.until("the chapter choice", () -> p.is("state", -1) && p.is("transisiState", 1));
	}
}
