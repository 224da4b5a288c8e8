import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 6: the chapter choice, with stars from the saved scores and the locked and full-version entries. */
public class ChapterTest {
	@Test
	public void sixChaptersLockedAndFullVersionOnes() throws Exception {
		Phone p = new Phone();
		p.toMenu(true);
		// Level 1 beat its top threshold, level 2 only equals its middle one, level 3 equals its lowest.
		p.saved("0|1|3|121|80|40|-99999|-99999|-99999|-99999");
		p.chapters();
		assertEquals(0, p.i("idxChapter"));
		assertEquals("3 + 1 + 0 stars", 4, p.i("cBintang"));
		assertEquals(Phone.colourOf("/Star.png"), p.pixel(30, 55));
		assertEquals(Phone.colourOf("/WorldTileAwal.png"), p.pixel(10, 95));
		p.tap(Phone.DOWN);
		assertEquals("no PREV on the first chapter", 1, p.i("yKursor"));

		// Chapter 2 is locked: FINISH CHAPTER 1 FIRST!
		p.tap(Phone.FIRE);
		assertEquals(1, p.i("idxChapter"));
		assertEquals(Phone.colourOf("/worldTileJungle.png"), p.pixel(10, 95));
		p.tap(Phone.UP);
		p.tap(Phone.FIRE);
		assertEquals(3, p.i("transisiState"));
		assertEquals(1, p.i("chapter"));
		p.tap(Phone.FIRE);
		assertEquals(1, p.i("transisiState"));

		// The mirror and the endless railway are ONLY AVAILABLE IN FULL VERSION.
		for (int full = 3; full <= 4; full++) {
			p.chapterTo(full);
			p.tap(Phone.FIRE);
			assertEquals(4, p.i("transisiState"));
			p.tap(Phone.FIRE);
			assertEquals(1, p.i("transisiState"));
		}

		// The sixth entry is the last: the cursor leaves NEXT for PREV, and up skips NEXT.
		p.tap(Phone.DOWN);
		p.tap(Phone.FIRE);
		assertEquals(5, p.i("idxChapter"));
		assertEquals(2, p.i("yKursor"));
		p.tap(Phone.UP);
		assertEquals("up skips NEXT", 0, p.i("yKursor"));

		p.tap(Phone.UP);
		assertEquals("BACK", 3, p.i("yKursor"));
		p.tap(Phone.FIRE);
		p.until("the menu", () -> p.is("state", 3));
	}
}
