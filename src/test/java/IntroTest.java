import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 9: the story and a three-page tutorial before level 1, the blue rail page before level 4, the red one before level 6. */
public class IntroTest {
	@Test
	public void introsBeforeLevelsOneFourAndSix() throws Exception {
		Phone p = new Phone();
		p.toMenu(true);
		p.saved("0|3|7|-99999|-99999|-99999|-99999|-99999|-99999|-99999");
		p.chapters();
		p.toLevels(0);
		p.tap(Phone.FIRE);
		for (int panel = 0; panel < 3; panel++) {
			int n = panel;
			p.until("story panel " + (n + 1), () -> p.is("state", 6) && p.is("transisiState", 1) && p.is("idxStory", n));
			assertEquals(Phone.colourOf("/story" + (n + 1) + ".png"), p.pixel(64, 50));
			p.tap(Phone.FIRE);
		}
		p.until("the tutorial", () -> p.is("transisiState", 3));
		assertEquals(0, p.i("idxTutor"));
		p.tap(Phone.FIRE, 2);
		assertEquals(2, p.i("idxTutor"));
		assertEquals("no NEXT on the last page", 1, p.i("yKursor"));
		p.tap(Phone.FIRE);
		assertEquals("PREV", 1, p.i("idxTutor"));
		p.tap(Phone.DOWN);
		p.tap(Phone.FIRE);
		p.startOfPlay();
		assertEquals(1, p.i("levelMaen"));

		intro(p, 1, 7, "/RelKeretaBiru.png");
		assertEquals(4, p.i("levelMaen"));
		intro(p, 2, 8, "/RelKeretaMerah.png");
		assertEquals(6, p.i("levelMaen"));
	}

	/** Quits the level under way, opens a chapter's first level and goes through its one page. */
	private static void intro(Phone p, int chapterIndex, int state, String rail) throws Exception {
		p.pauseLevel();
		p.quitLevel();
		p.tap(Phone.DOWN);
		p.tap(Phone.FIRE);
		p.until("the chapter choice", () -> p.is("state", -1) && p.is("transisiState", 1));
		p.toLevels(chapterIndex);
		p.tap(Phone.FIRE);
		p.until("the rail page", () -> p.is("state", state) && p.is("transisiState", 1));
		assertEquals(Phone.colourOf(rail), p.pixel(64, 34));
		p.tap(Phone.FIRE);
		p.startOfPlay();
	}
}
