import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import org.junit.Test;

/** Job 16: on a screen wider than tall the picture is drawn turned, and the keys turn with it. */
public class LandscapeTest {
	@Test
	public void pictureAndKeysTurned() throws Exception {
		Phone p = new Phone("--resizableDevice", "220", "176");
		assertTrue(p.b("isRotated"));

		Field f = GameCanvas.class.getDeclaredField("offscreenBuffer");
		f.setAccessible(true);
		Image screen = (Image) f.get(p.game);
		assertEquals(220, screen.getWidth());
		p.frames(2);
		int[] on = new int[1];
		// The YES and NO rows and the box around them hold still: the game's (x, y) is the screen's (159 - y, x).
		for (int y = 110; y < 160; y += 7) {
			for (int x = 0; x < 128; x += 9) {
				screen.getRGB(on, 0, 1, 159 - y, x, 1, 1);
				assertEquals("(" + x + "," + y + ")", p.pixel(x, y), on[0] & 0xFFFFFF);
			}
		}

		// 4 now moves the highlight down to NO and 6 up to YES; 8 does nothing here.
		p.tap(Phone.LEFT);
		assertFalse(p.b("selectYesNo"));
		p.tap(Phone.RIGHT);
		assertTrue(p.b("selectYesNo"));
		p.tap(Phone.DOWN);
		assertTrue(p.b("selectYesNo"));
	}
}
