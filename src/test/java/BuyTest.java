/*
 * Goes to the last chapter entry, chooses BUY NOW!, and expects the platform to get the store page
 * request and the host to close the MIDlet without logging an error.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;
import org.microemu.log.Logger;
import org.microemu.log.LoggingEvent;

/** Job 7: BUY NOW! asks the platform for the store page, then the MIDlet closes. */
public class BuyTest {
	@Test
	public void buyOpensTheStorePageAndCloses() throws Exception {
		List<String> platform = new ArrayList<>();
		Message.addListener((level, title, text, thrown) -> platform.add(text));
		Phone p = new Phone();
		List<String> hostErrors = new ArrayList<>();
		Logger.addAppender(e -> {
			if (e.getLevel() == LoggingEvent.ERROR) hostErrors.add(e.getMessage());
		});
		p.toChapters();
		p.tap(Phone.DOWN);
		// Down put the cursor on NEXT, so five presses go from chapter index 0 to 5, the last
		// entry.
		p.tap(Phone.FIRE, 5);
		assertEquals(5, p.i("idxChapter"));
		p.tap(Phone.UP);
		assertEquals("up skips NEXT to BUY!", 0, p.i("yKursor"));
		// Pressed straight on the canvas rather than with tap, which afterwards waits on more
		// frames of the game loop.
		p.game.keyPressed(Phone.FIRE);
		p.until("the MIDlet to close", () -> MIDletBridge.getCurrentMIDlet() != p.midlet);
		p.until("the platform request", () -> !platform.isEmpty());
		// The half-second wait gives the host time to log any late error before the list is
		// compared.
		Phone.pause(500);
		assertEquals("the host closed the MIDlet without an error", new ArrayList<String>(), hostErrors);
		assertTrue(platform.toString(), platform.get(0).endsWith("http://store.example/publisher/studio/"));
	}
}
