import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The game running in MicroEmulator, headless, worked the way a player does: keys pressed and
 * released on the real CanvasRail, with the game's own loop doing the rest. One start per JVM.
 */
class Phone {
	static final int UP = Canvas.KEY_NUM2, LEFT = Canvas.KEY_NUM4, FIRE = Canvas.KEY_NUM5,
			RIGHT = Canvas.KEY_NUM6, DOWN = Canvas.KEY_NUM8, PAUSE = Canvas.KEY_POUND;

	final RailwayRushMiniLite midlet;
	final CanvasRail game;
	/** Key events for the ends of the next frames, one a frame, run on the game's own thread. */
	private final ConcurrentLinkedQueue<Runnable> atFrameEnd = new ConcurrentLinkedQueue<>();

	/** Starts the MIDlet in the host; extra host arguments such as --resizableDevice go first. */
	Phone(String... hostArgs) throws Exception {
		String[] args = new String[hostArgs.length + 5];
		System.arraycopy(hostArgs, 0, args, 0, hostArgs.length);
		System.arraycopy(new String[] {"--rms", "memory", "--appclassloader", "system", "RailwayRushMiniLite"}, 0,
				args, hostArgs.length, 5);
		Headless.main(args);
		until("the MIDlet runs", () -> MIDletBridge.getCurrentMIDlet() instanceof RailwayRushMiniLite);
		midlet = (RailwayRushMiniLite) MIDletBridge.getCurrentMIDlet();
		game = (CanvasRail) field(midlet, "game");
		// The loop empties its released keys at the end of each frame, after all handling. A tap
		// acts right there, so however late this thread runs, the game sees each key on the frames
		// it should, and a held key never repeats.
		set("released", new Vector<Object>() {
			@Override
			public synchronized void removeAllElements() {
				super.removeAllElements();
				Runnable next = atFrameEnd.poll();
				if (next != null) next.run();
			}
		});
		until("the sound question", () -> is("state", 0) && is("transisiState", 1));
	}

	// ---- the game's fields ----

	static Object field(Object target, String name) {
		try {
			Field f = target.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(target);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	Object get(String name) {
		return field(game, name);
	}

	int i(String name) {
		return (Integer) get(name);
	}

	boolean b(String name) {
		return (Boolean) get(name);
	}

	boolean is(String name, int value) {
		return i(name) == value;
	}

	void set(String name, Object value) {
		try {
			Field f = CanvasRail.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(game, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	Tako tako() {
		return (Tako) get("tako");
	}

	/** The state of one of BTWSoundPlayer's players, as the host keeps it: pOwn, pMenu, pBGM, ... */
	int player(String name) {
		return ((Player) field(get("sound"), name)).getState();
	}

	boolean anyPlayerStarted() {
		for (String p : new String[] {"pBGM", "pOwn", "pWin", "pMenu", "pTewas", "pPanic"}) {
			if (player(p) == Player.STARTED) return true;
		}
		return false;
	}

	// ---- time and keys ----

	private int clock() {
		return ((fontTitle) get("title")).clock + ((fontTitle) get("titlePaused")).clock;
	}

	/** Waits until the game loop has run n more frames. */
	void frames(int n) {
		for (int k = 0; k < n; k++) {
			int c = clock();
			long end = System.currentTimeMillis() + 5000;
			while (clock() == c) {
				if (System.currentTimeMillis() > end) fail("the game loop stopped");
				pause(3);
			}
		}
	}

	/** Waits, frame by frame, up to 30 seconds for a condition. */
	void until(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			pause(5);
		}
	}

	static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Presses a key, holds it over one whole frame, and lets it go: the game sees one press. One
	 * idle frame goes first, so a screen that has just come up has read the keys once with none
	 * held, which clears the count that holds back a repeat of the key that brought it up.
	 */
	void tap(int key) {
		atFrameEnd.add(() -> {});
		atFrameEnd.add(() -> game.keyPressed(key));
		atFrameEnd.add(() -> game.keyReleased(key));
		until("the key to be let go", atFrameEnd::isEmpty);
		frames(2);
	}

	void tap(int key, int times) {
		for (int k = 0; k < times; k++) tap(key);
	}

	// ---- the screen ----

	/** A pixel of the game's 128 x 160 picture. */
	int pixel(int x, int y) {
		int[] rgb = new int[1];
		((Image) get("iImage")).getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	/** The flat colour of a placeholder image. */
	static int colourOf(String resource) throws Exception {
		int[] rgb = new int[1];
		Image.createImage(resource).getRGB(rgb, 0, 1, 0, 0, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	// ---- getting somewhere ----

	void answerSound(boolean on) {
		if (!on) tap(DOWN);
		tap(FIRE);
		until("the logo", () -> is("state", 1));
	}

	/** From the sound question to the main menu's rows. */
	void toMenu(boolean soundOn) {
		answerSound(soundOn);
		until("the PRESS 5 prompt", () -> is("state", 3) && is("transisiState", -1));
		tap(FIRE);
		until("the menu rows", () -> is("transisiState", 1));
	}

	/** Picks a row of the main menu: 0 PLAY, 1 HELP, 2 ABOUT, 3 EXIT. */
	void menu(int row) {
		while (i("yKursor") < row) tap(DOWN);
		while (i("yKursor") > row) tap(UP);
		tap(FIRE);
	}

	/** From the menu rows, PLAY: the chapter choice. */
	void chapters() {
		menu(0);
		until("the chapter choice", () -> is("state", -1) && is("transisiState", 1));
	}

	void toChapters() {
		toMenu(true);
		chapters();
	}

	/** Writes the save record the game keeps in its RecordStore, then has the game load it. */
	void saved(String record) throws Exception {
		try {
			RecordStore.deleteRecordStore(CanvasRail.REC_STORE);
		} catch (Exception none) {
		}
		RecordStore rs = RecordStore.openRecordStore(CanvasRail.REC_STORE, true);
		rs.addRecord(record.getBytes(), 0, record.length());
		rs.closeRecordStore();
		game.loadData();
	}

	String savedRecord() throws Exception {
		RecordStore rs = RecordStore.openRecordStore(CanvasRail.REC_STORE, false);
		String s = new String(rs.getRecord(1));
		rs.closeRecordStore();
		return s;
	}

	/** In the chapter choice, NEXT CHAPTER up to an index, then the cursor on SELECT. */
	void chapterTo(int index) {
		while (i("idxChapter") < index) {
			tap(DOWN, 1 - i("yKursor"));
			tap(FIRE);
		}
		tap(UP, i("yKursor"));
	}

	/** From the chapter choice into a chapter's level choice (chapter index 0 to 2). */
	void toLevels(int chapterIndex) {
		chapterTo(chapterIndex);
		tap(FIRE);
		until("the level choice", () -> is("state", 4) && is("transisiState", 1));
	}

	/** From the menu rows to play in level 2, with level 2 saved as unlocked: no intro on the way. */
	void playLevel2() throws Exception {
		saved("0|1|2|-99999|-99999|-99999|-99999|-99999|-99999|-99999");
		chapters();
		toLevels(0);
		tap(RIGHT);
		tap(FIRE);
		startOfPlay();
	}

	/** Waits out the fade-in and the 3-2-1-GO of a level. */
	void startOfPlay() {
		until("play", () -> is("state", 2) && is("transisiState", 1));
	}

	/** Pauses a level with # and waits until the loop shows the pause menu. */
	void pauseLevel() {
		tap(PAUSE);
		until("the pause menu", () -> b("isPaused"));
	}

	/** From the pause menu, EXIT and YES: back to the level choice. */
	void quitLevel() {
		tap(DOWN, 3 - i("pauseKursor"));
		tap(FIRE);
		tap(UP);
		tap(FIRE);
		until("the level choice", () -> is("state", 4) && is("transisiState", 1));
	}

	/**
	 * From the pause menu, RETRY and YES: the game prepares level n afresh and starts it. Where a
	 * test needs another level than the one under way, this is how it gets there quickly.
	 */
	void retry(int level) {
		set("levelMaen", level);
		tap(DOWN, 1 - i("pauseKursor"));
		tap(FIRE);
		tap(UP);
		tap(FIRE);
		startOfPlay();
	}

	/**
	 * While paused: puts Tako on a cell, facing along its rail, with the view moved there by the
	 * game's own geser. Then RESUME.
	 */
	void moveTakoTo(int x, int y) {
		set("xKursor", x);
		set("yKursor", y);
		set("vx", 0);
		set("vy", 0);
		game.geser();
		game.getHadap();
		tap(UP, i("pauseKursor"));
		tap(FIRE);
		until("play again", () -> !b("isPaused"));
	}

	/**
	 * While paused: every rail of the level gets its right setting, and Tako goes to the last cell
	 * of the track, the one whose rail leaves the map beside the exit. Then RESUME.
	 */
	void skipToLastCell() {
		int[][] bg = (int[][]) get("bg"), isi = (int[][]) get("isi"), bener = (int[][]) get("bener");
		for (int y = 0; y < bg.length; y++) System.arraycopy(bener[y], 0, isi[y], 0, bener[y].length);
		int x = i("xKursor"), y = i("yKursor"), w = i("w"), h = i("h");
		while (true) {
			int k = bg[y][x] % 20, nx = x, ny = y;
			if (k == 2 || k == 3 || k == 11) nx++;
			else if (k == 1 || k == 6 || k == 5) ny++;
			else if (k == 8 || k == 4 || k == 12) nx--;
			else ny--;
			if (nx < 0 || ny < 0 || nx >= w || ny >= h) break;
			x = nx;
			y = ny;
		}
		moveTakoTo(x, y);
	}

	/** Walks Tako off the last cell to the exit and waits for STAGE CLEARED. */
	void finish() {
		tap(FIRE);
		until("STAGE CLEARED", () -> is("transisiState", 10));
	}

	void assertState(int state, int transisiState) {
		assertTrue("state " + i("state") + "/" + i("transisiState"), is("state", state) && is("transisiState", transisiState));
	}
}
