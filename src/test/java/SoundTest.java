import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Jobs 1 and 14: NO at the sound question turns the sound off, and then no tune starts anywhere. */
public class SoundTest {
	@Test
	public void noTuneStartsWithSoundOff() throws Exception {
		Phone p = new Phone();
		p.answerSound(false);
		assertFalse(p.b("soundOn"));
		assertTrue((Boolean) Phone.field(p.get("sound"), "isMute"));

		p.until("the PRESS 5 prompt", () -> p.is("state", 3) && p.is("transisiState", -1));
		assertFalse("logo and menu tunes", p.anyPlayerStarted());
		p.tap(Phone.FIRE);
		p.playLevel2();
		assertFalse("the level's tune", p.anyPlayerStarted());
		p.set("timeBegin", System.currentTimeMillis() - 150000L);
		p.until("GAME OVER", () -> p.is("transisiState", 9));
		p.frames(12);
		assertFalse("the panic, lose and level tunes", p.anyPlayerStarted());
	}
}
