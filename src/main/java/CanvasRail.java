/*
 * Runs a tile-based railway puzzle game on a fixed 128 × 160 off-screen image from one loop
 * thread: run() reads the key codes gathered by keyPressed and keyReleased, advances the active
 * screen state, paints into iImage through the drawing helpers, then copies the frame to the
 * display. During play the player sets the rail piece on Tako's cell until isi matches bener and
 * steps Tako along the codes in bg toward the goal mark. Once the timer runs out, or once Tako
 * arrives, kereta and its two lorong objects start along the same track, and kereta can run Tako
 * down. Progress (highest level and chapter, best score per level) is one RecordStore record, read
 * in the constructor and rewritten after a new best. Cursor, loop counters and scratch fields are
 * shared across states, so each transition resets what the next state reads.
 */
import java.util.Random;
import java.util.Vector;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * The game screen and its single loop. Each frame handles input for the current state, draws into
 * a 128 x 160 off-screen image, copies it out (rotated on landscape screens) and sleeps 60 ms.
 * States: -1 chapter choice, 0 sound question, 1 logo, 2 play, 3 main menu, 4 level choice, 6
 * story and first tutorial, 7 blue rail page, 8 red rail page. Each state keeps its own sub-steps
 * in transisiState.
 * During play it is the game screen for one level at a time. prepareGame rebuilds its board, train
 * and window state from the level selected by levelMaen.
 */
public class CanvasRail extends GameCanvas implements Runnable
{
	/**
	 * Set in state 0 from getWidth() > getHeight(). When true, each frame goes out turned by 90°
	 * through drawRegion, and the four direction queries answer to other key groups; for example
	 * isLeftPressed then reads the NUM2 group and isUpPressed the NUM6 group.
	 */
	private boolean isRotated;
	
	/**
	 * Selects the screen run() handles each frame. The switch in run() has no case 5; that value
	 * is tested only by showNotify and drawPause.
	 */
	private int state;

	/**
	 * Repeat counters for the direction and fire queries. On the first frame a key is seen the
	 * counter is 0 and the query returns true; the counter then runs 1 and 2 with false and wraps
	 * to 0, so a held key reports true on every third frame. A frame without the key resets it to
	 * 0.
	 */
	private int dFire;
	private int dLeft;
	private int dUp ;
	private int dRight ;
	private int dDown;
	
	/**
	 * iImage is the frame every state paints. iPaused is a separate layer that drawPause rebuilds
	 * each paused frame from a copy of iImage, so the last frame stays visible under the pause
	 * menu.
	 */
	private Image iImage;
	private Image iPaused;
	/**
	 * gImage and gText are two Graphics objects on the same iImage: text drawn through gText and
	 * shapes drawn through gImage keep separate colour and clip settings but land in one picture.
	 * gOutput is the canvas buffer's Graphics that flushGraphics pushes to the screen.
	 */
	private Graphics gImage;
	private Graphics gOutput;
	private Graphics gText;
	/**
	 * gPaused and gPausedText are the same pairing on iPaused, used only by the pause-layer
	 * helpers.
	 */
	private Graphics gPaused;
	private Graphics gPausedText;
	
	/**
	 * The frame-loop thread. It is created in the constructor but starts only in start().
	 */
	private Thread t;
	
	/**
	 * The owning MIDlet; run() and hideNotify use it for destroyApp and platformRequest.
	 */
	private RailwayRushMiniLite parent;
	/**
	 * keyPressed adds a code to pressed, and keyReleased moves it to released. The queries look in
	 * both vectors, and run() empties released at the end of each frame, so a key pressed and
	 * released between two frames still counts for one frame.
	 */
	private Vector pressed;
	private Vector released;
	
	/**
	 * posisi x & y di map*/
	private int xAkhir;
	/**
	 * xAkhir/yAkhir start as the goal cell from the level header, which prepareGame marks -3. The
	 * final walk overwrites them with the cell Tako stops on, and drawFinish draws Tako there.
	 */
	private int yAkhir;
	/**
	 * w and h are the map size in cells.
	 */
	private int h;
	private int w;
	/**
	 * Scratch values. tempX/tempY hold one cell while a level entry is parsed, and tempY also
	 * carries the running y position through drawAtas, drawBody and the confirmation helpers.
	 */
	private int tempX;
	private int tempY;
	/**
	 * This is the top-left cell of the window that follows the cursor.
	 * xMulai/yMulai is the top-left cell of the view, and startX..lastX by startY..lastY are the
	 * cells actually drawn.
	 */
	private int xMulai;
	/**
	 * The window loops keep the cursor, or kereta once it moves, 4 rows below yMulai and 3 columns
	 * right of xMulai. yMulai never goes past h - 8 and xMulai never past w - 7, so near the map
	 * edges the tracked cell drifts off that spot.
	 */
	private int yMulai;
		
	/**
	 * title and putihText draw through gText onto iImage, while titlePaused and putihPaused draw
	 * through gPausedText onto iPaused. Each pair loads the same two font images, so the same text
	 * can be placed on either layer.
	 */
	private fontTitle title, titlePaused;
	private fontTitle putihText, putihPaused;
	
	//isi map
	private int isi[][];
	
	/**
	 * Dibutuhkan untuk render background dan map.
	 * bg, isi and bener are indexed [row][column] and share the same board size.
	 * bg holds a code per cell, indexed [row][column]: 1..12 normal rail, 21..32 red, 41..52 blue.
	 * 0 and negative codes are not rail; -3 and -4 get special handling. isi holds the player's
	 * current setting for each rail cell.
	 */
	private int[][] bg;
	/**
	 * i and j are fields, not locals, and serve as loop counters in many methods. A method that
	 * loops with them must not be called from inside another loop over them, or the outer count is
	 * lost.
	 */
	private int i;
	private int j;
	/**
	 * xTewas/yTewas hold the cell where kereta reached Tako. After that the crashed Tako is drawn
	 * there, because xKursor and yKursor are reused as the game-over menu selection.
	 */
	private int xTewas;
	private int yTewas;
	
	/**
	 * Asset gambar rel kereta*/
	private displayRel relBiru;
	/**
	 * Each displayRel loads its own rail image but all three draw through gImage; during play the
	 * bg range of a cell picks which one draws it.
	 */
	private displayRel relMerah;
	private displayRel rel;
	
	/**
	 * Menampilkan background*/
	private displayBg dBg;
	
	/**
	 * Kursor pembangun rel	*/
	private int xKursor;
	/**
	 * During play xKursor/yKursor is Tako's cell. On menus, level select and result screens the
	 * same pair holds the lit row and column, so every state change resets them before the next
	 * screen reads them.
	 */
	private int yKursor;
	
	/**
	 * Obyek kereta*/
	
	private Gerbong lorong1;
	/**
	 * lorong1 and lorong2 start two and four cells behind kereta. When the objects move, each
	 * steps one cell along bg per frame, and a transform of 5 marks one that has left the board.
	 */
	private Gerbong lorong2;
	private Kereta kereta;
	/**
	 * run() reads and writes Tako's transform (0 right, 1 down, 2 left, 3 up, matching getHadap),
	 * its walk offset sJalan, its isJalan flag and its ketabrak flag directly.
	 */
	private Tako tako;
	
	/**
	 * Used only by prepareGame to pick scenery for empty cells, so the scenery changes on every
	 * start, retry or next level.
	 */
	private Random acak;
	
	/**
	 * Jeda untuk membangun rel*/
	private int jedaJalan;
	
	/**
	 * bener holds the target state of each tile above 40, from 1 to 6, and 0 for every other cell.
	 * bener holds, per cell, the value isi must equal before Tako may leave that cell.
	 */
	private int bener[][];
	
	//input level
	private String inputLevel;
	/**
	 * inputLevel split on '|'. Entry 0 is the header and each later entry is one cell; data holds
	 * the current entry split on ','.
	 */
	private String[] isiLevel;
	private String[] data;
	/**
	 * The level's limit in seconds, taken from header field 7 (140 for level 1). The clock shows
	 * time - timeElapsed.
	 */
	private int time; //detik
	
	/**
	 * Frame counter used twice: it holds the logo for 30 frames, and it runs the play countdown
	 * from 19 down to -1.
	 */
	private int countDelay;
	private Image iLogo;
	/**
	 * Cell beside kereta's start where prepareGame writes -4, so the board pass draws the lamp
	 * there.
	 */
	private int xLampu;
	private int yLampu;
	private Image taman;
	private Image hutan;
	private Image mirror;
	private Image iBoxLevel;
	private Image iBoxLevelSelected;
	
	/**
	 * Cleared when a wrong setting is confirmed during play. At the result screen it decides
	 * whether the 50-point bonus is added.
	 */
	private boolean noError;
	/**
	 * Set when Tako finishes the walk onto the goal. It switches Tako's drawing to drawFinish,
	 * sends the kereta logic to the closing run and blocks further confirms.
	 */
	private boolean isFinish;
	/**
	 * True while geser() moves the cursor toward the point chosen by getPos; geser() clears it
	 * when the cursor arrives.
	 */
	private boolean isGeser;
	
	/**
	 * Cells moved per frame by geser(), as computed by getPos. They can overshoot and are clamped
	 * there.
	 */
	private int vx;
	private int vy;
	/**
	 * Target cell of the cursor glide: three cells ahead of kereta along the track.
	 */
	private int xDest;
	private int yDest;
	/**
	 * kereta's cell. It is set to Tako's start cell and stays there until kereta is released.
	 */
	private int xKereta;
	private int yKereta;
	/**
	 * Cells of lorong1 and lorong2. They may start outside the board and walk in one cell per
	 * frame.
	 */
	private int xLorong1;
	private int yLorong1;
	private int xLorong2 ;
	private int yLorong2;
	/**
	 * Scratch ARGB buffer. Each fade helper refills it with one colour at the current alpha before
	 * drawing it.
	 */
	private int[] rgbPixel;	
	/**
	 * Half-open cell range drawn in play: rows startY..lastY-1 and columns startX..lastX-1. It
	 * reaches one cell beyond the view on each side that has more map.
	 */
	private int startX;
	private int lastX;
	private int startY;
	private int lastY;
	/**
	 * Pixel offset of the current walk step. It grows by 5 per frame and is zeroed when the step
	 * ends.
	 */
	private int movX;
	private int movY;
	/**
	 * Opened and closed within each load or save call rather than held open between them.
	 */
	private RecordStore rs = null;
	/**
	 * Bytes of the last record read or written, and the byte count getRecord reported.
	 */
	private byte[] recData;
	private int lenData;
	/**
	 * Name of the single record store that holds all progress.
	 */
	static final String REC_STORE = "RRushMiniL";
	private BTWSoundPlayer sound = new BTWSoundPlayer();
	/**
	 * Frames counted on the result screens before the jingle gives way to background music: 10
	 * frames after game over, 15 after a clear.
	 */
	private int cSound;
	/**
	 * Which of the two options in a confirmation panel is lit: true the upper one (bar at y 119),
	 * false the lower one (bar at y 139).
	 */
	private boolean selectYesNo;
	/**
	 * timeBegin is the millisecond clock value at which counting last restarted. timeElapsed is
	 * whole seconds used, including timePaused, the seconds stored when the pager key paused play.
	 */
	private long timeBegin;
	private long timeElapsed;
	private long timePaused;
	/**
	 * When true, run() paints only the pause layer and, in play, handles the pause menu.
	 */
	private boolean isPaused;
	
	/**
	 * Full-frame darkening layer drawn behind panels. The pause layer and drawAtas use it.
	 */
	private int[] rgbBack;
	private int[] rgbRed;
	
	private Image jefvin;
	private Image eldwin;
	/**
	 * 0 shows the pause menu, 1 the restart confirmation and 2 the quit confirmation; pauseGame
	 * resets it to 0.
	 */
	private int pauseState;
	
	/**
	 * Blink counter for the main-menu prompt; it wraps to 0 at 1001.
	 */
	private int cPress;
	/**
	 * Sub-step of the current state. Negative values are used too: -1 is the play countdown, and
	 * -1..-6 are the level-select message steps.
	 */
	private int transisiState;
	/**
	 * opacityTransisi is the fade alpha, moved by 63 per call. Callers set it to 255 after a fade
	 * to black and to 0 after a fade in, so the next helper starts from the matching end.
	 */
	private int opacity;
	private int opacityTransisi;
	
	/**
	 * Passed to every drawLampu call. prepareGame clears it; the time-out branch and the final
	 * walk set it.
	 */
	private boolean ijo;
	private int random;	
	private Image west;
	/**
	 * Set with isFinish after the final walk. It stops the timer update and sends the kereta logic
	 * to its moving branch even while time remains.
	 */
	private boolean freeze;
	private Image iMenu;
	/**
	 * Offset of the sliding time-out text, advanced by 40 per frame while it is at most 600.
	 */
	private int dx;
	
	/**
	 * Lit row in the pause menu: 0 resume, 1 retry, 2 sound, 3 exit.
	 */
	private int pauseKursor;
	/**
	 * Chosen on the sound screen, flipped from the pause menu, and applied to the player every
	 * paused frame.
	 */
	private boolean soundOn;
	/**
	 * Page shown in state -1, 0..5. Pages 0..2 lead to level groups; 3..5 only show notices or
	 * lead out of the game.
	 */
	private int idxChapter;
	private int score;
	private Image iStar;
	
	/**
	 * Help page 0..4 in the main-menu tutorial, or 0..2 in the one shown before level 1.
	 */
	private int idxTutor;
	/**
	 * Set just before platformRequest, so that the next hideNotify destroys the MIDlet instead of
	 * only pausing.
	 */
	private boolean stop;
	private Image iStory1;
	private Image iStory2;
	private Image iStory3;
	/**
	 * Story page 0..2. The value 3 means the story has ended, and the tutorial panel is drawn
	 * alone.
	 */
	private int idxStory;
	/**
	 * Top of the menu title image. It starts at -83 and slides to 5 before the menu accepts keys.
	 */
	private int yLogo;
	/**
	 * Set when a chapter-ending level (3, 5 or 7) is confirmed on its result screen, so the return
	 * to level select shows the matching message once.
	 */
	private boolean notifier;
	private Image iRailway;
	/**
	 * save is the whole record as text; load holds its fields split on '|'.
	 */
	private String save;
	private String[] load;
	/**
	 * Highest level unlocked, 1..7. It grows only when the highest unlocked level is cleared with
	 * a new best score.
	 */
	private int maxLevel;
	/**
	 * Highest chapter unlocked, counted from 1. Clearing level 3 raises it to 2 and clearing level
	 * 5 raises it to 3.
	 */
	private int chapter;
	/**
	 * Level being played, 1..7. It picks the level text in prepareGame and indexes dataBintang and
	 * scoreSave as levelMaen - 1.
	 */
	private int levelMaen;
	/**
	 * Per level, the score a clear must exceed for 3, 2 and 1 stars, in that order.
	 */
	private int dataBintang[][];
	/**
	 * Field 0 of the record. It is read and written back unchanged by the code here.
	 */
	private int highScore;
	/**
	 * Best score per level, index levelMaen - 1. The value -99999 marks a level not yet cleared.
	 */
	private int scoreSave[];
	private int cBintang;
	/**
	 * Frame counter for the blinking best-score notice; it restarts when the closing run ends the
	 * level.
	 */
	private int cHighscore;

	/**
	 * Builds every buffer, drawer and image once, leaves state 0 (the sound question) as the first
	 * screen and loads saved progress. The loop thread is created here but does not run until
	 * start().
	 */
	protected CanvasRail(RailwayRushMiniLite parent)
	{
		// false keeps key events coming to keyPressed and keyReleased, which fill the pressed and
		// released vectors the queries read.
		super(false);
		// The first confirmation panel opens with its upper option lit.
		selectYesNo = true;

		// lapisan hitam semi transparan
		// 20480 is 128 × 160, one ARGB value per pixel of the off-screen image; alpha 0xB4 gives
		// about 70% opacity.
		rgbBack = new int[20480];
		for(i = 0; i < 20480; i++)
		{
			rgbBack[i] = 0xB4000000;
		}
		// lapisan merah semi transparan
		// The red channel is 0xCC, on the same alpha.
		rgbRed = new int[20480];
		for(i = 0; i < 20480; i++)
		{
			rgbRed[i] = 0xB4CC0000;
		}

		t = new Thread(this);
	
		this.setFullScreenMode(true);
		this.parent = parent;
		// All drawing happens at a fixed 128 × 160 and is copied out once per frame; the real
		// canvas size only decides rotation.
		iImage = Image.createImage(128, 160);
		iPaused = Image.createImage(128, 160);
		gImage = iImage.getGraphics();
		// A second Graphics on the same image keeps font state apart from shape state.
		gText = iImage.getGraphics();
		gPaused = iPaused.getGraphics();
		gPausedText = iPaused.getGraphics();
		// The canvas buffer's Graphics: run() draws the finished frame here and flushGraphics
		// shows it.
		gOutput = this.getGraphics();
		
		state = 0;
		pressed = new Vector();
		released = new Vector();
		
		// Boards are fixed at 100 × 100, so each level's h, w and listed cells must stay below 100
		// in both directions.
		isi = new int[100][100];
		bg = new int[100][100];		
		// The three rail drawers share gImage and differ only in the image they load.
		rel = new displayRel(gImage,"/RelKereta.png");
		relBiru = new displayRel(gImage,"/RelKeretaBiru.png");
		relMerah = new displayRel(gImage,"/RelKeretaMerah.png");
		dBg = new displayBg(gImage);	
		bener = new int[100][100];
		acak = new Random();
		
		// The view starts at the top-left cell; prepareGame recomputes it for each level.
		xMulai = 0;
		yMulai = 0;	
		
		tako = new Tako(gImage,new int[]{0 , 0 , 1 , 1},new int[]{1,2,1,3},new int[]{4,4,5,5},new int[]{5,6,5,7},new int[]{8,8,9,9},new int[]{8,10,8,11});		
		rgbPixel = new int[20480];
		movX = 0;
		movY = 0;	
		// kereta and both lorong objects draw into gImage with the board, so they appear in the
		// same frame.
		kereta = new Kereta(gImage);
		lorong1 = new Gerbong(gImage, true);
		lorong2 = new Gerbong(gImage, false);
				
		putihText		= new fontTitle(gText, "/textFont.png");
		putihPaused		= new fontTitle(gPausedText, "/textFont.png");
		
		title 			= new fontTitle(gText, "/titlefont.png");
		titlePaused 	= new fontTitle(gPausedText, "/titlefont.png");
		
		// initImage must run before setBg, because setBg receives the taman image that initImage
		// loads.
		initImage();
		dBg.setBg(taman);

		// Levels 1-3 share 120/80/40, levels 4-5 share 85/60/55, levels 6-7 share 65/50/25. On
		// level 1 (140 s), finishing with 71 s left and no error scores 121, which exceeds 120 for
		// three stars.
		dataBintang = new int[7][3];
		dataBintang[0] = new int[]{ 120, 80, 40 };
		dataBintang[1] = new int[]{ 120, 80, 40 };
		dataBintang[2] = new int[]{ 120, 80, 40 };
		dataBintang[3] = new int[]{ 85, 60, 55 };
		dataBintang[4] = new int[]{ 85, 60, 55 };
		dataBintang[5] = new int[]{ 65, 50, 25 };
		dataBintang[6] = new int[]{ 65, 50, 25 };
		
		// scoreSave must exist before loadData fills it.
		scoreSave = new int[7];
		loadData();
	}

	/**
	 * Reads the progress record, or falls back to level 1, chapter 1, score 0 and every level
	 * uncleared. Any exception in the try block leads to the same defaults, including a missing
	 * record 1 or a field that is not a number.
	 */
	public void loadData()
	{
		// listRecordStores() returns null when this suite owns no store at all, which is the
		// first-run case.
		if(RecordStore.listRecordStores() != null)
		{
			try
			{
				// create true makes an empty store on the spot if other stores exist but not this
				// one; getData(1) then throws and the catch applies the defaults.
				rs = RecordStore.openRecordStore(REC_STORE, true);
				save = getData(1);
				// Expected layout: highScore|chapter|maxLevel|seven scores. For example
				// "0|2|4|121|95|60|-99999|-99999|-99999|-99999" gives chapter 2 and maxLevel 4.
				load = split(save,"|");
				highScore = Integer.parseInt(load[0]);
				chapter = Integer.parseInt(load[1]);
				maxLevel = Integer.parseInt(load[2]);
				// Fields from index 3 are the per-level best scores. A record with fewer than
				// seven leaves the rest at 0; one with more than seven overruns scoreSave and
				// falls to the defaults.
				for(int i = 3; i < load.length; i++)
				{
					scoreSave[i-3] = Integer.parseInt(load[i]);
				}
				
				rs.closeRecordStore();
			}
			catch(Exception E)
			{
				// rs may still be null here if openRecordStore itself threw; the inner catch
				// absorbs that too.
				try { rs.closeRecordStore(); } catch(Exception closed) { }
				maxLevel = 1;
				chapter = 1;
				highScore = 0;
				for(int i=0; i<7; i++)
				{
					// -99999 is below every star threshold, so the level shows 0 stars. It is also
					// below any end score, so the first clear of a level always counts as a new
					// best and unlocks progress.
					scoreSave[i] = -99999;
				}
			}
		}
		else
		{
			maxLevel = 1;
			chapter = 1;
			highScore = 0;
			for(int i=0; i<7; i++)
			{
				scoreSave[i] = -99999;
			}
		}
	}

	/**
	 * Reads one record by id into recData and decodes it with the platform's default charset, the
	 * same charset String.getBytes() uses in saveData.
	 */
	private String getData(int no) throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException
	{
	    recData = new byte[rs.getRecordSize(no)];
	    lenData = rs.getRecord(no, recData, 0);
	    return new String(recData, 0, lenData);
	}
	/**
	 * Replaces the whole store with one fresh record. Deleting and recreating the store gives the
	 * new record id 1 again, which is the id loadData reads.
	 */
	public void saveData()
	{
		if(RecordStore.listRecordStores() != null)
		{
			try
			{
				// Deletion fails when the store does not exist yet; that case is ignored.
				RecordStore.deleteRecordStore(REC_STORE);
			}
			catch(Exception Ex)
			{
				
			}
		}
		
		try 
		{
			rs = RecordStore.openRecordStore(REC_STORE, true);
			// The field order must match loadData's parsing: highScore, chapter, maxLevel, then
			// the seven scores, all joined by '|'.
			save = highScore+"|"+chapter+"|"+maxLevel;
			for(int i = 0; i < 7; i++)
			{
				save += "|"+scoreSave[i];
			}
			recData = save.getBytes();
			// addRecord on the freshly created store produces record 1.
			rs.addRecord(recData, 0, recData.length);
			rs.closeRecordStore();
		}
		catch(Exception e)
		{
			// A failure leaves progress unsaved, without any message to the player.
			try { rs.closeRecordStore(); } catch(Exception closed) { }
		}
		
	}
	
	/**
	 * Loads every bitmap into its field. All loads share one try, so the first failure skips every
	 * later load in the block and leaves those fields null.
	 */
	public void initImage()
	{
		try
		{
		iLogo = Image.createImage("/logo.png");
		hutan = Image.createImage("/worldTileJungle.png");
		taman = Image.createImage("/WorldTileAwal.png");
		iBoxLevel = Image.createImage("/boxLevel.png");
		iBoxLevelSelected = Image.createImage("/boxLevelSelected.png");
		iStar = Image.createImage("/Star.png");
		iMenu = Image.createImage("/BGMain.png");
		
		iStory1 = Image.createImage("/story1.png");
		iStory2 = Image.createImage("/story2.png");
		iStory3 = Image.createImage("/story3.png");
		iRailway = Image.createImage("/logoRRLite.png");
		mirror = Image.createImage("/WorldTileMirror.png");
		west = Image.createImage("/WorldTileWildWest.png");
		
		jefvin = Image.createImage("/TakoPinat.png");
		eldwin = Image.createImage("/TakoEldwin.png");
		}
		catch(Exception E)
		{
			
		}
		
	}

    /**
     * Loads the level selected by levelMaen, resets the board and positions
     * the train, its lamp and the visible window of the map.
     */
    public void prepareGame() {
        // cSound counts result-screen frames; zeroing it here lets the music switch happen again
        // after a retry or the next level.
        cSound = 0;
        
        // Each level is a text: a header of eight fields,
        // "xStart,yStart,facing,xGoal,yGoal,h,w,seconds", then one "x,y,bg,isi" entry per track
        // cell. Cells not listed become scenery. Any levelMaen outside 1..7 leaves inputLevel as
        // it was.
        if (levelMaen == 2) {
            // Level 2: start (7,11) facing 3 (up), goal (15,6), 12 rows by 16 columns, 150 s. The
            // track climbs column 7, turns right on code 11 at (7,5) and runs along row 5 to the
            // edge, where the goal lies one cell below the last cell.
            inputLevel = "7,11,3,15,6,12,16,150";
            inputLevel += "|7,5,11,0"
                        + "|8,5,2,0"
                        + "|9,5,2,-2"
                        + "|10,5,2,1"
                        + "|11,5,2,-3"
                        + "|12,5,2,1"
                        + "|13,5,2,-1"
                        + "|14,5,2,3"
                        + "|15,5,2,2"
                        + "|7,6,7,2"
                        + "|7,7,7,2"
                        + "|7,8,7,0"
                        + "|7,9,7,-1"
                        + "|7,10,7,-3"
                        + "|7,11,7,3";
        } else if (levelMaen == 1) {
            // Level 1: one straight column of code 7 from (7,11) up to (7,0), with the goal at
            // (8,0) just right of the top end, on a 12 × 16 board with 140 s.
            inputLevel = "7,11,3,8,0,12,16,140";
            inputLevel += "|7,0,7,3"
                        + "|7,1,7,-3"
                        + "|7,2,7,2"
                        + "|7,3,7,-2"
                        + "|7,4,7,2"
                        + "|7,5,7,-2"
                        + "|7,6,7,1"
                        + "|7,7,7,-1"
                        + "|7,8,7,1"
                        + "|7,9,7,-1"
                        + "|7,10,7,0"
                        + "|7,11,7,0";
        } else if (levelMaen == 3) {
            // Level 3: start (0,4) facing right, goal (29,3), 16 rows by 30 columns, 360 s. It
            // mixes normal cells with blue (41..52) and red (21..32) ones; "3,5,51,5" is a blue
            // curve already at its target 5.
            inputLevel = "0,4,0,29,3,16,30,360";
            inputLevel += "|21,2,11,-2"
                        + "|22,2,2,3"
                        + "|23,2,2,2"
                        + "|24,2,2,1"
                        + "|25,2,2,-1"
                        + "|26,2,2,0"
                        + "|27,2,2,3"
                        + "|28,2,2,2"
                        + "|29,2,2,1"
                        + "|21,3,7,1"
                        + "|0,4,2,0"
                        + "|1,4,2,0"
                        + "|2,4,2,-2"
                        + "|3,4,2,-3"
                        + "|4,4,2,-1"
                        + "|5,4,6,2"
                        + "|21,4,7,-2"
                        + "|22,4,5,-2"
                        + "|23,4,8,-3"
                        + "|24,4,8,-1"
                        + "|25,4,12,-2"
                        + "|1,5,5,2"
                        + "|2,5,12,1"
                        + "|3,5,51,5"
                        + "|4,5,46,6"
                        + "|5,5,1,3"
                        + "|21,5,7,-3"
                        + "|22,5,1,3"
                        + "|25,5,7,3"
                        + "|1,6,1,3"
                        + "|2,6,7,3"
                        + "|3,6,49,3"
                        + "|4,6,44,4"
                        + "|5,6,1,2"
                        + "|21,6,7,2"
                        + "|22,6,1,2"
                        + "|25,6,7,-1"
                        + "|1,7,1,2"
                        + "|2,7,7,0"
                        + "|5,7,1,1"
                        + "|21,7,9,1"
                        + "|22,7,4,3"
                        + "|25,7,7,-3"
                        + "|1,8,1,0"
                        + "|2,8,9,-1"
                        + "|3,8,8,-3"
                        + "|4,8,8,-2"
                        + "|5,8,4,3"
                        + "|25,8,7,-2"
                        + "|1,9,1,3"
                        + "|2,9,31,0"
                        + "|3,9,22,0"
                        + "|4,9,26,0"
                        + "|7,9,11,-3"
                        + "|8,9,6,-1"
                        + "|18,9,11,-3"
                        + "|19,9,6,2"
                        + "|22,9,31,0"
                        + "|23,9,22,0"
                        + "|24,9,26,0"
                        + "|25,9,7,3"
                        + "|1,10,1,-2"
                        + "|2,10,29,0"
                        + "|3,10,28,0"
                        + "|4,10,24,0"
                        + "|7,10,7,-2"
                        + "|8,10,1,0"
                        + "|12,10,11,2"
                        + "|13,10,2,3"
                        + "|14,10,6,2"
                        + "|18,10,7,-2"
                        + "|19,10,1,3"
                        + "|22,10,29,0"
                        + "|23,10,28,0"
                        + "|24,10,24,0"
                        + "|25,10,7,1"
                        + "|1,11,3,-3"
                        + "|2,11,2,-1"
                        + "|3,11,2,3"
                        + "|4,11,2,1"
                        + "|5,11,2,0"
                        + "|6,11,2,3"
                        + "|7,11,10,2"
                        + "|8,11,1,3"
                        + "|12,11,7,1"
                        + "|14,11,1,1"
                        + "|18,11,7,-1"
                        + "|19,11,3,-1"
                        + "|20,11,2,3"
                        + "|21,11,2,-1"
                        + "|22,11,2,-2"
                        + "|23,11,2,3"
                        + "|24,11,2,-2"
                        + "|25,11,10,3"
                        + "|8,12,1,2"
                        + "|12,12,7,-2"
                        + "|14,12,1,-2"
                        + "|18,12,7,3"
                        + "|8,13,3,2"
                        + "|9,13,2,3"
                        + "|10,13,2,-3"
                        + "|11,13,2,-1"
                        + "|12,13,10,-3"
                        + "|14,13,3,-3"
                        + "|15,13,2,-1"
                        + "|16,13,2,-3"
                        + "|17,13,2,-1"
                        + "|18,13,10,2";
        } else if (levelMaen == 4) {
            // Level 4: start (19,3) facing left (2), goal (18,5), 20 × 20 board, 355 s. Most of
            // its middle is blue, with targets 1..6.
            inputLevel = "19,3,2,18,5,20,20,355";
            inputLevel += "|2,3,5,3"
                        + "|3,3,8,-3"
                        + "|4,3,8,3"
                        + "|5,3,8,-3"
                        + "|6,3,8,-3"
                        + "|7,3,8,3"
                        + "|8,3,8,-3"
                        + "|9,3,8,3"
                        + "|10,3,8,-3"
                        + "|11,3,8,3"
                        + "|12,3,8,-3"
                        + "|13,3,8,3"
                        + "|14,3,8,-3"
                        + "|15,3,8,3"
                        + "|16,3,8,-3"
                        + "|17,3,8,3"
                        + "|18,3,8,-3"
                        + "|19,3,8,0"
                        + "|2,4,1,-3"
                        + "|2,5,1,3"
                        + "|8,5,51,4"
                        + "|9,5,42,1"
                        + "|10,5,42,1"
                        + "|11,5,42,1"
                        + "|12,5,42,1"
                        + "|13,5,42,1"
                        + "|14,5,42,1"
                        + "|15,5,42,1"
                        + "|16,5,42,1"
                        + "|17,5,46,3"
                        + "|19,5,11,-3"
                        + "|2,6,1,-3"
                        + "|8,6,47,2"
                        + "|17,6,41,2"
                        + "|19,6,7,3"
                        + "|2,7,1,3"
                        + "|8,7,47,2"
                        + "|10,7,45,3"
                        + "|11,7,48,1"
                        + "|12,7,48,1"
                        + "|13,7,48,1"
                        + "|14,7,48,1"
                        + "|15,7,48,1"
                        + "|16,7,48,1"
                        + "|17,7,44,5"
                        + "|19,7,7,3"
                        + "|2,8,43,5"
                        + "|3,8,42,1"
                        + "|4,8,42,1"
                        + "|5,8,42,1"
                        + "|6,8,42,1"
                        + "|7,8,42,1"
                        + "|8,8,50,3"
                        + "|10,8,41,2"
                        + "|19,8,7,3"
                        + "|10,9,43,4"
                        + "|11,9,42,1"
                        + "|12,9,42,1"
                        + "|13,9,42,1"
                        + "|14,9,42,1"
                        + "|15,9,46,5"
                        + "|19,9,7,3"
                        + "|15,10,41,2"
                        + "|19,10,7,3"
                        + "|2,11,45,5"
                        + "|3,11,48,1"
                        + "|4,11,48,1"
                        + "|5,11,48,1"
                        + "|6,11,48,1"
                        + "|7,11,48,1"
                        + "|8,11,52,4"
                        + "|10,11,45,3"
                        + "|11,11,48,1"
                        + "|12,11,48,1"
                        + "|13,11,48,1"
                        + "|14,11,48,1"
                        + "|15,11,44,6"
                        + "|19,11,7,3"
                        + "|2,12,1,3"
                        + "|8,12,47,2"
                        + "|10,12,41,2"
                        + "|19,12,7,3"
                        + "|2,13,1,3"
                        + "|8,13,47,2"
                        + "|10,13,43,6"
                        + "|11,13,42,1"
                        + "|12,13,42,1"
                        + "|13,13,42,1"
                        + "|14,13,42,1"
                        + "|15,13,42,1"
                        + "|16,13,42,1"
                        + "|17,13,46,5"
                        + "|19,13,7,3"
                        + "|2,14,1,3"
                        + "|8,14,47,2"
                        + "|17,14,41,2"
                        + "|19,14,7,3"
                        + "|2,15,1,3"
                        + "|8,15,49,3"
                        + "|9,15,48,1"
                        + "|10,15,48,1"
                        + "|11,15,48,1"
                        + "|12,15,48,1"
                        + "|13,15,48,1"
                        + "|14,15,48,1"
                        + "|15,15,48,1"
                        + "|16,15,48,1"
                        + "|17,15,44,4"
                        + "|19,15,7,3"
                        + "|2,16,1,3"
                        + "|19,16,7,3"
                        + "|2,17,1,3"
                        + "|19,17,7,3"
                        + "|2,18,3,-3"
                        + "|3,18,2,3"
                        + "|4,18,2,3"
                        + "|5,18,2,3"
                        + "|6,18,2,3"
                        + "|7,18,2,3"
                        + "|8,18,2,3"
                        + "|9,18,2,3"
                        + "|10,18,2,3"
                        + "|11,18,2,3"
                        + "|12,18,2,3"
                        + "|13,18,2,3"
                        + "|14,18,2,3"
                        + "|15,18,2,3"
                        + "|16,18,2,3"
                        + "|17,18,2,3"
                        + "|18,18,2,3"
                        + "|19,18,10,-3";
        } else if (levelMaen == 5) {
            // Level 5: start (0,2) facing right, goal (0,6), 17 rows by 16 columns, 245 s.
            inputLevel = "0,2,0,0,6,17,16,245";
            inputLevel += "|0,2,2,0"
                        + "|1,2,2,3"
                        + "|2,2,42,1"
                        + "|3,2,42,1"
                        + "|4,2,42,1"
                        + "|5,2,2,3"
                        + "|6,2,2,-3"
                        + "|7,2,2,2"
                        + "|8,2,42,1"
                        + "|9,2,42,1"
                        + "|10,2,42,1"
                        + "|11,2,42,1"
                        + "|12,2,42,1"
                        + "|13,2,2,1"
                        + "|14,2,6,-1"
                        + "|14,3,1,2"
                        + "|14,4,1,3"
                        + "|0,5,8,-3"
                        + "|1,5,48,1"
                        + "|2,5,8,3"
                        + "|3,5,48,1"
                        + "|4,5,8,2"
                        + "|5,5,48,1"
                        + "|6,5,8,1"
                        + "|7,5,52,5"
                        + "|9,5,45,5"
                        + "|10,5,48,1"
                        + "|11,5,48,1"
                        + "|12,5,48,1"
                        + "|13,5,48,1"
                        + "|14,5,4,-2"
                        + "|7,6,7,2"
                        + "|9,6,1,1"
                        + "|7,7,47,2"
                        + "|9,7,1,3"
                        + "|7,8,7,2"
                        + "|9,8,1,2"
                        + "|1,9,51,4"
                        + "|2,9,2,1"
                        + "|3,9,42,1"
                        + "|4,9,2,1"
                        + "|5,9,46,5"
                        + "|7,9,47,2"
                        + "|9,9,41,2"
                        + "|1,10,7,2"
                        + "|5,10,1,2"
                        + "|7,10,7,2"
                        + "|9,10,41,2"
                        + "|1,11,47,2"
                        + "|5,11,41,2"
                        + "|7,11,47,2"
                        + "|9,11,41,2"
                        + "|1,12,7,2"
                        + "|5,12,1,2"
                        + "|7,12,7,4"
                        + "|9,12,41,2"
                        + "|1,13,47,2"
                        + "|5,13,43,4"
                        + "|6,13,2,1"
                        + "|7,13,50,3"
                        + "|9,13,41,2"
                        + "|1,14,7,2"
                        + "|9,14,1,-3"
                        + "|1,15,49,4"
                        + "|2,15,8,2"
                        + "|3,15,48,1"
                        + "|4,15,8,2"
                        + "|5,15,48,1"
                        + "|6,15,8,2"
                        + "|7,15,8,1"
                        + "|8,15,48,1"
                        + "|9,15,4,2";
        } else if (levelMaen == 6) {
            // Level 6: start (1,30) facing up on a red cell (27), goal (4,30), 31 rows by 16
            // columns, 500 s.
            inputLevel = "1,30,3,4,30,31,16,500";
            inputLevel += "|1,2,31,-3"
                    + "|2,2,22,2"
                    + "|3,2,22,1"
                    + "|4,2,22,2"
                    + "|5,2,22,1"
                    + "|6,2,22,2"
                    + "|7,2,22,1"
                    + "|8,2,22,2"
                    + "|9,2,22,1"
                    + "|10,2,22,2"
                    + "|11,2,22,1"
                    + "|12,2,22,2"
                    + "|13,2,22,1"
                    + "|14,2,26,2"
                    + "|1,3,27,3"
                    + "|14,3,21,-2"
                    + "|1,4,27,-3"
                    + "|3,4,45,3"
                    + "|4,4,48,1"
                    + "|5,4,48,1"
                    + "|6,4,48,1"
                    + "|7,4,48,1"
                    + "|8,4,48,1"
                    + "|9,4,48,1"
                    + "|10,4,48,1"
                    + "|11,4,48,1"
                    + "|12,4,52,5"
                    + "|14,4,21,-1"
                    + "|1,5,27,3"
                    + "|3,5,41,2"
                    + "|12,5,47,2"
                    + "|14,5,21,-2"
                    + "|1,6,27,-3"
                    + "|3,6,41,2"
                    + "|5,6,11,3"
                    + "|6,6,2,1"
                    + "|7,6,2,1"
                    + "|8,6,2,1"
                    + "|9,6,2,1"
                    + "|10,6,6,3"
                    + "|12,6,47,2"
                    + "|14,6,21,-1"
                    + "|1,7,27,3"
                    + "|3,7,41,2"
                    + "|5,7,7,2"
                    + "|10,7,1,2"
                    + "|12,7,47,2"
                    + "|14,7,21,-2"
                    + "|1,8,27,-3"
                    + "|3,8,41,2"
                    + "|5,8,7,1"
                    + "|7,8,51,5"
                    + "|8,8,46,6"
                    + "|10,8,1,1"
                    + "|12,8,47,2"
                    + "|14,8,21,-1"
                    + "|1,9,27,3"
                    + "|3,9,41,2"
                    + "|5,9,7,-3"
                    + "|7,9,47,1"
                    + "|8,9,41,1"
                    + "|10,9,1,-3"
                    + "|12,9,47,2"
                    + "|14,9,21,-2"
                    + "|1,10,27,-3"
                    + "|3,10,41,2"
                    + "|5,10,7,-2"
                    + "|7,10,47,1"
                    + "|8,10,41,1"
                    + "|10,10,1,-2"
                    + "|12,10,47,2"
                    + "|14,10,21,-1"
                    + "|1,11,27,3"
                    + "|3,11,41,2"
                    + "|5,11,7,-1"
                    + "|7,11,47,1"
                    + "|8,11,41,1"
                    + "|10,11,1,-1"
                    + "|12,11,47,2"
                    + "|14,11,21,-2"
                    + "|1,12,27,-3"
                    + "|3,12,41,2"
                    + "|5,12,7,3"
                    + "|7,12,47,1"
                    + "|8,12,41,1"
                    + "|10,12,1,3"
                    + "|12,12,47,2"
                    + "|14,12,21,-1"
                    + "|1,13,27,3"
                    + "|3,13,41,2"
                    + "|5,13,7,2"
                    + "|7,13,47,1"
                    + "|8,13,41,1"
                    + "|10,13,1,2"
                    + "|12,13,47,2"
                    + "|14,13,21,-2"
                    + "|1,14,27,-3"
                    + "|3,14,41,2"
                    + "|5,14,7,1"
                    + "|7,14,47,1"
                    + "|8,14,41,1"
                    + "|10,14,1,1"
                    + "|12,14,47,2"
                    + "|14,14,21,-1"
                    + "|1,15,27,3"
                    + "|3,15,41,2"
                    + "|5,15,7,-3"
                    + "|7,15,47,1"
                    + "|8,15,41,1"
                    + "|10,15,1,-3"
                    + "|12,15,47,2"
                    + "|14,15,21,-2"
                    + "|1,16,27,-3"
                    + "|3,16,41,2"
                    + "|5,16,7,-2"
                    + "|7,16,47,1"
                    + "|8,16,41,1"
                    + "|10,16,1,-2"
                    + "|12,16,47,2"
                    + "|14,16,21,-1"
                    + "|1,17,27,3"
                    + "|3,17,41,2"
                    + "|5,17,7,-1"
                    + "|7,17,47,1"
                    + "|8,17,41,1"
                    + "|10,17,1,-1"
                    + "|12,17,47,2"
                    + "|14,17,21,-2"
                    + "|1,18,27,-3"
                    + "|3,18,21,-3"
                    + "|5,18,7,3"
                    + "|7,18,47,1"
                    + "|8,18,41,1"
                    + "|10,18,1,3"
                    + "|12,18,47,2"
                    + "|14,18,21,-1"
                    + "|1,19,27,3"
                    + "|3,19,21,3"
                    + "|5,19,7,2"
                    + "|7,19,47,1"
                    + "|8,19,41,1"
                    + "|10,19,1,2"
                    + "|12,19,47,2"
                    + "|14,19,21,-2"
                    + "|1,20,27,-3"
                    + "|3,20,21,-3"
                    + "|5,20,7,1"
                    + "|7,20,47,1"
                    + "|8,20,41,1"
                    + "|10,20,1,1"
                    + "|12,20,47,2"
                    + "|14,20,21,-1"
                    + "|1,21,27,3"
                    + "|3,21,21,3"
                    + "|5,21,7,-3"
                    + "|7,21,47,1"
                    + "|8,21,41,1"
                    + "|10,21,1,-3"
                    + "|12,21,47,2"
                    + "|14,21,21,-2"
                    + "|1,22,27,-3"
                    + "|3,22,21,-3"
                    + "|5,22,7,-2"
                    + "|7,22,47,1"
                    + "|8,22,41,1"
                    + "|10,22,1,-2"
                    + "|12,22,47,2"
                    + "|14,22,21,-1"
                    + "|1,23,27,3"
                    + "|3,23,21,3"
                    + "|5,23,7,-1"
                    + "|7,23,47,1"
                    + "|8,23,41,1"
                    + "|10,23,1,-1"
                    + "|12,23,47,2"
                    + "|14,23,21,-2"
                    + "|1,24,27,-3"
                    + "|3,24,21,-3"
                    + "|5,24,7,3"
                    + "|7,24,47,1"
                    + "|8,24,41,1"
                    + "|10,24,1,3"
                    + "|12,24,47,2"
                    + "|14,24,21,-1"
                    + "|1,25,27,3"
                    + "|3,25,21,3"
                    + "|5,25,7,2"
                    + "|7,25,49,3"
                    + "|8,25,44,4"
                    + "|10,25,3,2"
                    + "|11,25,2,-1"
                    + "|12,25,10,-1"
                    + "|14,25,21,-2"
                    + "|1,26,27,-3"
                    + "|3,26,21,-3"
                    + "|5,26,7,1"
                    + "|14,26,21,-1"
                    + "|1,27,27,3"
                    + "|3,27,21,3"
                    + "|5,27,29,2"
                    + "|6,27,28,1"
                    + "|7,27,28,2"
                    + "|8,27,28,3"
                    + "|9,27,28,2"
                    + "|10,27,28,1"
                    + "|11,27,28,2"
                    + "|12,27,28,3"
                    + "|13,27,28,2"
                    + "|14,27,24,1"
                    + "|1,28,27,-3"
                    + "|3,28,21,-3"
                    + "|1,29,27,0"
                    + "|3,29,21,3"
                    + "|5,29,5,0"
                    + "|6,29,8,0"
                    + "|7,29,8,0"
                    + "|8,29,8,0"
                    + "|9,29,8,0"
                    + "|10,29,8,0"
                    + "|11,29,8,0"
                    + "|12,29,8,0"
                    + "|13,29,8,0"
                    + "|14,29,8,0"
                    + "|15,29,8,0"
                    + "|1,30,27,0"
                    + "|3,30,21,-3"
                    + "|5,30,1,0";
        } else if (levelMaen == 7) {
            // Level 7: start (0,8) facing right, goal (24,9), 12 rows by 25 columns, 255 s.
            inputLevel = "0,8,0,24,9,12,25,255";
            inputLevel += "|1,2,11,2"
                    + "|2,2,2,3"
                    + "|3,2,6,2"
                    + "|5,2,31,-2"
                    + "|6,2,22,-3"
                    + "|7,2,26,-1"
                    + "|9,2,11,2"
                    + "|10,2,6,2"
                    + "|14,2,51,5"
                    + "|15,2,46,5"
                    + "|18,2,11,-1"
                    + "|19,2,2,-1"
                    + "|20,2,6,1"
                    + "|1,3,7,1"
                    + "|3,3,1,1"
                    + "|5,3,27,-1"
                    + "|7,3,21,-2"
                    + "|9,3,7,-1"
                    + "|10,3,1,1"
                    + "|14,3,47,2"
                    + "|15,3,41,2"
                    + "|18,3,7,2"
                    + "|20,3,1,1"
                    + "|1,4,7,2"
                    + "|3,4,1,2"
                    + "|5,4,27,2"
                    + "|7,4,21,-1"
                    + "|9,4,7,-2"
                    + "|10,4,1,-2"
                    + "|14,4,47,2"
                    + "|15,4,41,2"
                    + "|18,4,7,2"
                    + "|20,4,1,1"
                    + "|1,5,7,3"
                    + "|3,5,1,3"
                    + "|5,5,27,-1"
                    + "|7,5,21,1"
                    + "|9,5,7,-2"
                    + "|10,5,3,-1"
                    + "|11,5,2,-3"
                    + "|12,5,6,3"
                    + "|14,5,47,2"
                    + "|15,5,41,2"
                    + "|17,5,11,2"
                    + "|18,5,10,2"
                    + "|20,5,3,2"
                    + "|21,5,6,2"
                    + "|1,6,7,2"
                    + "|3,6,1,2"
                    + "|5,6,27,2"
                    + "|7,6,21,2"
                    + "|9,6,7,-2"
                    + "|10,6,5,-2"
                    + "|11,6,8,-3"
                    + "|12,6,4,3"
                    + "|14,6,47,2"
                    + "|15,6,41,2"
                    + "|17,6,7,1"
                    + "|21,6,1,3"
                    + "|1,7,7,1"
                    + "|3,7,1,1"
                    + "|5,7,27,-3"
                    + "|6,7,25,2"
                    + "|7,7,24,1"
                    + "|9,7,7,2"
                    + "|10,7,1,3"
                    + "|14,7,47,2"
                    + "|15,7,41,2"
                    + "|17,7,7,1"
                    + "|21,7,1,3"
                    + "|0,8,2,0"
                    + "|1,8,10,0"
                    + "|3,8,3,-1"
                    + "|4,8,2,-2"
                    + "|5,8,30,1"
                    + "|6,8,23,2"
                    + "|7,8,22,1"
                    + "|8,8,22,2"
                    + "|9,8,10,1"
                    + "|10,8,3,2"
                    + "|11,8,2,2"
                    + "|12,8,2,1"
                    + "|13,8,2,2"
                    + "|14,8,50,5"
                    + "|15,8,43,5"
                    + "|16,8,42,1"
                    + "|17,8,10,1"
                    + "|21,8,3,3"
                    + "|22,8,2,3"
                    + "|23,8,2,3"
                    + "|24,8,2,3"
                    + "|0,10,2,0"
                    + "|1,10,2,0"
                    + "|2,10,2,0"
                    + "|3,10,2,0"
                    + "|4,10,2,0"
                    + "|5,10,2,0"
                    + "|6,10,2,0"
                    + "|7,10,2,0"
                    + "|8,10,2,0"
                    + "|9,10,2,0"
                    + "|10,10,2,0"
                    + "|11,10,2,0"
                    + "|12,10,2,0"
                    + "|13,10,2,0"
                    + "|14,10,2,0"
                    + "|15,10,2,0"
                    + "|16,10,2,0"
                    + "|17,10,2,0"
                    + "|18,10,2,0"
                    + "|19,10,2,0"
                    + "|20,10,2,0"
                    + "|21,10,2,0"
                    + "|22,10,2,0"
                    + "|23,10,2,0"
                    + "|24,10,2,0";
                    
        }
        
        // Reset every flag the previous attempt may have set, because prepareGame serves the first
        // start, a retry and the next level alike.
        tako.isJalan = false;
        noError = true;
            
        isFinish = false;
        freeze = false;
        isGeser = false;
        ijo = false;
        tako.ketabrak = false;
        
        // run() opens the game-over screen when tako.frame reaches 5, so the frame must restart at
        // 0 here.
        tako.frame = 0;
        timePaused = 0;

        dx = 0;
        
        // Every drawer's scroll offset returns to 0, so the first frame is drawn on cell
        // boundaries.
        dBg.xScroll = 0;
        dBg.yScroll = 0;
        
        rel.xScroll = 0;
        rel.yScroll = 0;
        
        relBiru.xScroll = 0;
        relBiru.yScroll = 0;
        
        relMerah.xScroll = 0;
        relMerah.yScroll = 0;
        
        // movX/movY may hold part of a walk if play was left mid-step.
        movX = 0;
        movY = 0;

        yMulai = 0;
        xMulai = 0;

        tako.sJalan = 0;
        
        // Clear the full 100 × 100 boards, not just h × w, because the previous level may have
        // been larger and its cells would otherwise remain.
        for( i = 0; i < 100; i++) {
            for( j = 0; j < 100; j++) {                
                bg[i][j] = 0;
                isi[i][j] = 0;
                bener[i][j] = 0;
            }
        }

        isiLevel = split(inputLevel, "|");
        
        // Header fields in order: start x, start y, facing, goal x, goal y, h (rows), w (columns),
        // seconds.
        data = split(isiLevel[0], ",");
        xKursor = Integer.parseInt(data[0]);
        yKursor = Integer.parseInt(data[1]);
        // kereta starts on Tako's start cell. The two steps below move Tako ahead, while
        // xKereta/yKereta stay.
        xKereta = xKursor;
        yKereta = yKursor;

        // One facing value seeds Tako, kereta and both lorong objects.
        tako.transform = Integer.parseInt(data[2]);
        kereta.transform = tako.transform;
        lorong1.transform = tako.transform;
        lorong2.transform = tako.transform;
        
        xAkhir = Integer.parseInt(data[3]);
        yAkhir = Integer.parseInt(data[4]);
        h = Integer.parseInt(data[5]);
        w = Integer.parseInt(data[6]);
        time = Integer.parseInt(data[7]);
        
        // Entries give x before y, but the boards are indexed [row][column], hence
        // bg[tempY][tempX].
        for( i = 1; i < isiLevel.length; i++) {
            data = split(isiLevel[i], ",");
            
            tempX = Integer.parseInt(data[0]);
            tempY = Integer.parseInt(data[1]);
            
            bg[tempY][tempX] = Integer.parseInt(data[2]);
            isi[tempY][tempX] = Integer.parseInt(data[3]);
        }
        
        // Only cells inside h × w are classified. Blue cells get their target in bener, other rail
        // cells target 0, and non-rail cells get scenery.
        for(i = 0; i < h; i++) {
            for(j = 0; j < w; j++) {
                if (bg[i][j] > 0) {
                    // bg % 20 gives 1..12, and the -1, % 6, +1 folds that to 1..6: 41 and 47 give
                    // 1, 42 and 48 give 2, 45 gives 5, and 52 gives (12 - 1) % 6 + 1 = 6.
                    if (bg[i][j] > 40)
                        bener[i][j] = ((bg[i][j] % 20) - 1) % 6 + 1;
                    else
                        bener[i][j] = 0;
                } else {
                    // empty cells get a random scenery tile
                    random = acak.nextInt(21);

                    // nextInt(21) yields 0..20. The value 20 becomes code 0; 0..19 go through
                    // random % 3 to -1 (seven values), -2 (seven) and -3 (six).
                    if (random == 20)
                        bg[i][j] = 0;
                    else
                        bg[i][j] = (random % 3) * -1 - 1;
                }
            }
        }

        // move the cursor two cells along the track from the start
        for(i = 0; i < 2; i++) {
            // Each step first sets the cell to its target, so the two cells Tako starts past are
            // already right, and then moves along the cell's exit direction.
            isi[yKursor][xKursor] = bener[yKursor][xKursor];
            
            // Exit table: codes 2, 3 and 11 leave right, 1, 6 and 5 leave down, 8, 4 and 12 leave
            // left, 7, 10 and 9 leave up; red and blue codes use it through % 20. Level 1: (7,11)
            // and (7,10) hold 7, so Tako ends at (7,9).
            if (bg[yKursor][xKursor] % 20 == 2 ||
                bg[yKursor][xKursor] % 20 == 3 ||
                bg[yKursor][xKursor] % 20 == 11)
                xKursor++;
            else if (bg[yKursor][xKursor] % 20 == 1 ||
                bg[yKursor][xKursor] % 20 == 6 ||
                bg[yKursor][xKursor] % 20 == 5)
                yKursor++;
            else if (bg[yKursor][xKursor] % 20 == 8 ||
                bg[yKursor][xKursor] % 20 == 4 ||
                bg[yKursor][xKursor] % 20 == 12)
                xKursor--;
            else if (bg[yKursor][xKursor] % 20 == 7 ||
                bg[yKursor][xKursor] % 20 == 10 ||
                bg[yKursor][xKursor] % 20 == 9)
                yKursor--;
        }

        // The countdown state sets timeBegin later; the clock starts from 0 used seconds.
        timeElapsed = 0;

        // The lorong objects trail kereta two and four cells against its facing, and the lamp sits
        // one cell to the side. Level 1 (facing 3, kereta at (7,11)): the lorong rows are 13 and
        // 15, below a 12-row board, so both walk in from outside; the lamp goes to (8,11).
        switch (kereta.transform) {
            case 0:
                xLorong1 = xKereta - 2;
                xLorong2 = xKereta - 4;
                yLorong1 = yKereta;
                yLorong2 = yKereta;
                xLampu = xKereta;
                yLampu = yKereta + 1;
                break;
            case 1:
                xLorong1 = xKereta;
                xLorong2 = xKereta;
                yLorong1 = yKereta - 2;
                yLorong2 = yKereta - 4;
                xLampu = xKereta - 1;
                yLampu = yKereta;
                break;
            case 2:
                xLorong1 = xKereta + 2;
                xLorong2 = xKereta + 4;
                yLorong1 = yKereta;
                yLorong2 = yKereta;
                xLampu = xKereta;
                yLampu = yKereta - 1;
                break;
            case 3:
                xLorong1 = xKereta;
                xLorong2 = xKereta;
                yLorong1 = yKereta + 2;
                yLorong2 = yKereta + 4;
                xLampu = xKereta + 1;
                yLampu = yKereta;
                break;
        }

        // Slide the view until the cursor sits 4 rows down and 3 columns in, within the map. Level
        // 1, cursor (7,9) on 12 × 16: yMulai climbs to 4, where h - yMulai = 8 stops it, and
        // xMulai climbs to 4, where 7 - 4 = 3 stops it.
        while ((h - yMulai) > 8 && (yKursor - yMulai) > 4)
            yMulai++;

        while (yMulai > 0 && (yKursor - yMulai) < 4)
            yMulai--;

        while ((w - xMulai) > 7 && (xKursor - xMulai) > 3)
            xMulai++;

        while (xMulai > 0 && (xKursor - xMulai) < 3)
            xMulai--;

        // The drawn range reaches one cell beyond the view on each side that has more map. Level
        // 1: startY 3 and, with h - yMulai = 8, lastY = h = 12; startX 3 and, with w - xMulai = 12
        // > 7, lastX = 3 + 9 = 12.
        if (yMulai > 0)
            startY = yMulai - 1;
        else
            startY = 0;

        // With yMulai 0 there is no row above to add, so the range is 9 rows instead of 10.
        if (h - yMulai > 8)
            if (yMulai == 0)
                lastY = startY + 9;
            else
                lastY = startY + 10;
        else
            lastY = h;

        if (xMulai > 0)
            startX = xMulai - 1;
        else
            startX = 0;

        // Columns follow the same rule with 7 visible cells: 8 when the view is at the left edge,
        // 9 otherwise, or up to w near the right edge.
        if (w - xMulai > 7)
            if (xMulai == 0)
                lastX = startX + 8;
            else
                lastX = startX + 9;
        else
            lastX = w;

        // getTengah must follow the window update because it tests xMulai and lastX.
        getTengah();

        // getHadap reads the cursor cell, which must still hold its rail code; the lamp and goal
        // marks are written after it.
        getHadap();

        // These marks are written last so the scenery pass cannot overwrite them; a mark also
        // replaces any rail code listed on the same cell.
        bg[yLampu][xLampu] = -4;
        bg[yAkhir][xAkhir] = -3;
    }

  /**
   * @description Method yg berguna utk menentukan area yg akan ditampilkan
   *              oleh canvas
   */
  public void getTengah() {
    // Every drawer receives the same pixel offset: 0 with the view at the left edge, 12 when the
    // drawn range reaches the right edge, 6 otherwise. With 20-pixel cells (a step is 4 frames of
    // 5 px), seven columns span 140 px against a 128-px image, 12 px wider, and 6 is half of that.
    if (xMulai == 0) {
      dBg.tengah = 0;
      rel.tengah = 0;
      relBiru.tengah = 0;
      relMerah.tengah = 0;
      kereta.tengah = 0;
      lorong1.tengah = 0;
      lorong2.tengah = 0;
      tako.tengah = 0;
    } else if (lastX == w) {
      dBg.tengah = 12;
      rel.tengah = 12;
      relBiru.tengah = 12;
      relMerah.tengah = 12;
      kereta.tengah = 12;
      lorong1.tengah = 12;
      lorong2.tengah = 12;
      tako.tengah = 12;
    } else {
      dBg.tengah = 6;
      rel.tengah = 6;
      relBiru.tengah = 6;
      relMerah.tengah = 6;
      kereta.tengah = 6;
      lorong1.tengah = 6;
      lorong2.tengah = 6;
      tako.tengah = 6;
    }
  }

  /**
   * @description method yg berguna utk membagi string. sperti split di java SE
   */
  public static String[] split(String splitStr, String delimiter) {
    // Any character of delimiter ends a token, and empty tokens are dropped: "a||b" gives {a, b}
    // and an empty string gives an empty array, so a level text cannot carry an empty field.
    StringBuffer token = new StringBuffer();
    Vector tokens = new Vector();
    // split
    char[] chars = splitStr.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      if (delimiter.indexOf(chars[i]) != -1) {
        if (token.length() > 0) {
          tokens.addElement(token.toString());
          token.setLength(0);
        }
      }
      else {
        token.append(chars[i]);
      }
    }
    if (token.length() > 0) {
      tokens.addElement(token.toString());
    }
    // convert to array
    String[] splitArray = new String[tokens.size()];
    for (int i = 0; i < splitArray.length; i++) {
      splitArray[i] = (String) tokens.elementAt(i);
    }

    return (splitArray);
  }

  // Each direction accepts a keypad digit, a device arrow key code and a
  // QWERTY letter (upper and lower case).
  public boolean isLeftPressed() {
    // On a rotated screen the left query answers to the up-key group with the dUp counter, which
    // isUpPressed also uses in its unrotated branch; only one of those branches runs for a given
    // rotation.
    if (isRotated) {
      if (pressed.contains(new Integer(Canvas.KEY_NUM2)) ||
          pressed.contains(new Integer(-1)) ||
          pressed.contains(new Integer(84)) ||
          pressed.contains(new Integer(116)) ||
          released.contains(new Integer(Canvas.KEY_NUM2)) ||
          released.contains(new Integer(-1)) ||
          released.contains(new Integer(84)) ||
          released.contains(new Integer(116))
          ) {
        // Counter 0 means a fresh press: report it. A held key then counts 1 and 2 with false and
        // wraps to 0, so it reports again on the fourth frame, at least 180 ms later given the 60
        // ms sleep.
        if (dUp == 0) {
          dUp++;
          return true;
        }
        dUp++;
        if (dUp > 2) {
          dUp = 0;
        }
        return false;
      }
      // A frame without the key resets the counter, so the next press reports at once.
      dUp = 0;
      return false;
    }
    // Each call advances the counter, so for the repeat timing to hold a direction must be queried
    // at most once per frame.
    if (pressed.contains(new Integer(Canvas.KEY_NUM4)) ||
        pressed.contains(new Integer(-3)) ||
        pressed.contains(new Integer(70)) ||
        pressed.contains(new Integer(102)) ||
        released.contains(new Integer(Canvas.KEY_NUM4)) ||
        released.contains(new Integer(-3)) ||
        released.contains(new Integer(70)) ||
        released.contains(new Integer(102))
        ) {
      if (dLeft == 0) {
        dLeft++;
        return true;
      }
      dLeft++;
      if (dLeft > 2) {
        dLeft = 0;
      }
      return false;
    }
    dLeft = 0;
    return false;
  }

  public boolean isRightPressed() {
    // Mirror of isLeftPressed: on a rotated screen this query answers to the down-key group with
    // dDown; otherwise it answers to the right-key group with dRight.
    if (isRotated) {
      if (pressed.contains(new Integer(Canvas.KEY_NUM8)) ||
          pressed.contains(new Integer(-2)) ||
          pressed.contains(new Integer(66)) ||
          pressed.contains(new Integer(98)) ||
          released.contains(new Integer(Canvas.KEY_NUM8)) ||
          released.contains(new Integer(-2)) ||
          released.contains(new Integer(66)) ||
          released.contains(new Integer(98))
          ) {
        if (dDown == 0) {
          dDown++;
          return true;
        }
        dDown++;
        if (dDown > 2) {
          dDown = 0;
        }
        return false;
      }
      dDown = 0;
      return false;
    }
    if (pressed.contains(new Integer(Canvas.KEY_NUM6)) ||
        pressed.contains(new Integer(-4)) ||
        pressed.contains(new Integer(72)) ||
        pressed.contains(new Integer(104)) ||
        released.contains(new Integer(Canvas.KEY_NUM6)) ||
        released.contains(new Integer(-4)) ||
        released.contains(new Integer(72)) ||
        released.contains(new Integer(104))
        ) {
      if (dRight == 0) {
        dRight++;
        return true;
      }
      dRight++;
      if (dRight > 2) {
        dRight = 0;
      }
      return false;
    }
    dRight = 0;
    return false;
  }

  public boolean isUpPressed() {
    // On a rotated screen "up" answers to the right-key group with dRight; otherwise it answers to
    // the up-key group with dUp.
    if (isRotated) {
      if (pressed.contains(new Integer(Canvas.KEY_NUM6)) ||
          pressed.contains(new Integer(-4)) ||
          pressed.contains(new Integer(72)) ||
          pressed.contains(new Integer(104)) ||
          released.contains(new Integer(Canvas.KEY_NUM6)) ||
          released.contains(new Integer(-4)) ||
          released.contains(new Integer(72)) ||
          released.contains(new Integer(104))
          ) {
        if (dRight == 0) {
          dRight++;
          return true;
        }
        dRight++;
        if (dRight > 2) {
          dRight = 0;
        }
        return false;
      }
      dRight = 0;
      return false;
    }
    if (pressed.contains(new Integer(Canvas.KEY_NUM2)) ||
        pressed.contains(new Integer(-1)) ||
        pressed.contains(new Integer(84)) ||
        pressed.contains(new Integer(116)) ||
        released.contains(new Integer(Canvas.KEY_NUM2)) ||
        released.contains(new Integer(-1)) ||
        released.contains(new Integer(84)) ||
        released.contains(new Integer(116))
        ) {
      if (dUp == 0) {
        dUp++;
        return true;
      }
      dUp++;
      if (dUp > 2) {
        dUp = 0;
      }
      return false;
    }
    dUp = 0;
    return false;
  }

  public boolean isDownPressed() {
    // On a rotated screen "down" answers to the left-key group with dLeft; otherwise it answers to
    // the down-key group with dDown.
    if (isRotated) {
      if (pressed.contains(new Integer(Canvas.KEY_NUM4)) ||
          pressed.contains(new Integer(-3)) ||
          pressed.contains(new Integer(70)) ||
          pressed.contains(new Integer(102)) ||
          released.contains(new Integer(Canvas.KEY_NUM4)) ||
          released.contains(new Integer(-3)) ||
          released.contains(new Integer(70)) ||
          released.contains(new Integer(102))
          ) {
        if (dLeft == 0) {
          dLeft++;
          return true;
        }
        dLeft++;
        if (dLeft > 2) {
          dLeft = 0;
        }
        return false;
      }
      dLeft = 0;
      return false;
    }

    if (pressed.contains(new Integer(Canvas.KEY_NUM8)) ||
        pressed.contains(new Integer(-2)) ||
        pressed.contains(new Integer(66)) ||
        pressed.contains(new Integer(98)) ||
        released.contains(new Integer(Canvas.KEY_NUM8)) ||
        released.contains(new Integer(-2)) ||
        released.contains(new Integer(66)) ||
        released.contains(new Integer(98))
        ) {
      if (dDown == 0) {
        dDown++;
        return true;
      }
      dDown++;
      if (dDown > 2) {
        dDown = 0;
      }
      return false;
    }
    dDown = 0;
    return false;
  }

  public boolean isFirePressed() {
    // Fire is not remapped on rotation; it answers to the centre-key group with its own counter.
    if (pressed.contains(new Integer(Canvas.KEY_NUM5)) ||
        pressed.contains(new Integer(-5)) ||
        pressed.contains(new Integer(71)) ||
        pressed.contains(new Integer(103)) ||
        released.contains(new Integer(Canvas.KEY_NUM5)) ||
        released.contains(new Integer(-5)) ||
        released.contains(new Integer(71)) ||
        released.contains(new Integer(103))
        ) {
      if (dFire == 0) {
        dFire++;
        return true;
      }
      dFire++;
      if (dFire > 2) {
        dFire = 0;
      }
      return false;
    }
    dFire = 0;
    return false;
  }



  public boolean isPagerPressed() {
    // No repeat counter: it reports true on every frame the key is held. Play pauses on it, and
    // the paused branch of run() does not test it.
    if (pressed.contains(new Integer(Canvas.KEY_POUND)) ||
        pressed.contains(new Integer(74)) ||
        pressed.contains(new Integer(106)) ||
        released.contains(new Integer(Canvas.KEY_POUND)) ||
        released.contains(new Integer(74)) ||
        released.contains(new Integer(106))
        ) return true;
    return false;
  }

  protected void hideNotify() {
    // Called when the canvas leaves the screen. It ends in pauseGame, which stops all sound and
    // diverts run() to the pause layer.
    super.hideNotify();
    // When stop is set the MIDlet is destroyed; a refused state change is ignored and the game is
    // still paused. stop is cleared first, since the host hides the canvas again while it destroys
    // the MIDlet.
    if (stop) {
      stop = false;
      try {
        parent.destroyApp(true);
      } catch (MIDletStateChangeException e) {
      }
    }
    pauseGame();
  }

  /**
   * In play (state 2, or 5) the pause menu stays up until the player resumes. Other states
   * continue at once: isPaused clears, the story (state 6) gets background music, states above 2
   * get menu music, and states -1..1 get none.
   */
  protected void showNotify() {
    super.showNotify();
    if (state != 2 && state != 5) {
      if (state == 6) sound.playBGM();
      else if (state > 2) sound.playMenu();
      isPaused = false;
    }
  }

  public void pauseGame() {
    // Stops sound and opens the pause layer on RESUME in the main pause menu; run() starts drawing
    // it on its next frame.
    sound.stopAll();
    isPaused = true;
    pauseKursor = 0;
    pauseState = 0;
  }
  //method untuk listener
  protected void keyPressed(int keyCode) {
    // Codes are stored as Integer objects; contains and removeElement compare by equals, so any
    // Integer with the same code matches.
    super.keyPressed(keyCode);
    pressed.addElement(new Integer(keyCode));
  }


  protected void keyReleased(int keyCode) {
    // removeElement drops one matching entry from pressed. The code then sits in released until
    // run() clears it at the end of the frame.
    super.keyReleased(keyCode);
    pressed.removeElement(new Integer(keyCode));
    released.addElement(new Integer(keyCode));
  }

  /**
   * Fades toward black by 63 alpha per call and returns true once fully dark. From 0 the alpha
   * runs 63, 126, 189, 252, then 315 on the fifth call, which paints solid black and returns true.
   * Callers then set opacityTransisi to 255.
   */
  public boolean drawDarkening() {
    opacityTransisi += 63;
    // Alpha in the top byte with RGB 0 gives a translucent black pixel.
    opacity = opacityTransisi << 24;
    for (i = 0; i < 20480; i++) {
      rgbPixel[i] = opacity;
    }
    if (opacityTransisi >= 255) {
      gImage.setColor(0x000000);
      gImage.fillRect(0, 0, 128, 160);
      return true;
    }
    else {
      gImage.drawRGB(rgbPixel, 0, 128, 0, 0, 128, 160, true);
      return false;
    }
  }

  /**
   * From 255 the alpha runs 192, 129, 66, 3, then -60 on the fifth call, which returns true
   * without drawing. Callers then set opacityTransisi to 0 for the next darkening.
   */
  public boolean drawLightening() {
    opacityTransisi -= 63;
    opacity = opacityTransisi << 24;
    for (i = 0; i < 20480; i++) {
      rgbPixel[i] = opacity;
    }
    if (opacityTransisi <= 0) {
      return true;
    }
    else {
      gImage.drawRGB(rgbPixel, 0, 128, 0, 0, 128, 160, true);
      return false;
    }
  }

  /**
   * Same timing as drawDarkening, with 0xFFFFFF added to put white in the RGB bits. The final fill
   * passes 0x00FFFFFF; setColor takes only the low 24 bits, so the frame ends solid white.
   */
  public boolean drawDarkeningWhite() {
    opacityTransisi += 63;
    opacity = opacityTransisi << 24;
    opacity += 16777215;
    for (i = 0; i < 20480; i++) {
      rgbPixel[i] = opacity;
    }
    if (opacityTransisi >= 255) {
      gImage.setColor(0x00ffffff);
      gImage.fillRect(0, 0, 128, 160);
      return true;
    }
    else {
      gImage.drawRGB(rgbPixel, 0, 128, 0, 0, 128, 160, true);
      return false;
    }
  }

  /**
   * White fade-in with the drawLightening timing, used by the story pages.
   */
  public boolean drawLighteningWhite() {
    opacityTransisi -= 63;
    opacity = opacityTransisi << 24;
    opacity += 16777215;
    for (i = 0; i < 20480; i++) {
      rgbPixel[i] = opacity;
    }
    if (opacityTransisi <= 0) {
      return true;
    }
    else {
      gImage.drawRGB(rgbPixel, 0, 128, 0, 0, 128, 160, true);
      return false;
    }
  }

  /**
   * Picks where the cursor glides after the goal. Starting at kereta, it steps three cells by the
   * entry table (2, 6, 10 right; 1, 4, 3 down; 8, 5, 9 left; 7, 12, 11 up), then sets per-frame
   * steps of about a third of the distance.
   */
  public void getPos() {
    i = 0;
    xDest = xKereta;
    yDest = yKereta;
    // A cell matching none of the codes leaves xDest/yDest in place for that step.
    while (i < 3) {
      if(bg[yDest][xDest] % 20 == 2 || bg[yDest][xDest] % 20 == 6 || bg[yDest][xDest] % 20 == 10) {
        xDest++;
      } else if(bg[yDest][xDest] % 20 == 1 || bg[yDest][xDest] % 20 == 4 || bg[yDest][xDest] % 20 == 3) {
        yDest++;
      } else if(bg[yDest][xDest] % 20 == 8 || bg[yDest][xDest] % 20 == 5 || bg[yDest][xDest] % 20 == 9) {
        xDest--;
      } else if(bg[yDest][xDest] % 20 == 7 || bg[yDest][xDest] % 20 == 12 || bg[yDest][xDest] % 20 == 11) {
        yDest--;
      }

      i++;
    }
    // Integer division truncates toward zero, and the adjustment adds 1 in the sign's direction. A
    // distance of 7 gives 7 / 3 = 2, then 3; -4 gives -1, then -2; 0 gives 0, then -1.
    vx = (xDest - xKursor) / 3;
    vy = (yDest - yKursor) / 3;
    if (vx > 0) vx++;
    else vx--;
    if (vy > 0) vy++;
    else vy--;
  }

  /**
   * Moves the cursor by (vx, vy), clamps an axis that reaches or passes its target, then
   * recomputes the window and drawn range as prepareGame does, so the view follows the gliding
   * cursor.
   */
  public void geser() {
    xKursor += vx;
    yKursor += vy;
    // isGeser clears as soon as either axis arrives. An axis with zero distance steps by -1, is
    // clamped back on the same call, and so ends the glide on its first call.
    if (vx > 0 && xKursor >= xDest) {
      xKursor = xDest;
      isGeser = false;
    }
    else if (vx < 0 && xKursor <= xDest) {
      xKursor = xDest;
      isGeser = false;
    }
    if (vy > 0 && yKursor >= yDest) {
      yKursor = yDest;
      isGeser = false;
    }
    else if (vy < 0 && yKursor <= yDest) {
      isGeser = false; yKursor = yDest;
    }
    while (h - yMulai > 8 && yKursor - yMulai > 4) yMulai++;
    while (yMulai > 0 && yKursor - yMulai < 4) yMulai--;

    while (w - xMulai > 7 && xKursor - xMulai > 3) xMulai++;
    while (xMulai > 0 && xKursor - xMulai < 3) xMulai--;

    if (yMulai > 0) startY = yMulai - 1;
    else startY = 0;
    if (h - yMulai > 8) {
      if (yMulai == 0) lastY = startY + 9;
      else lastY = startY + 10;
    }
    else {
      lastY = h;
    }
    if (xMulai > 0) startX = xMulai - 1;
    else startX = 0;
    if (w - xMulai > 7) {
      if (xMulai == 0) lastX = startX + 8;
      else lastX = startX + 9;
    }
    else {
      lastX = w;
    }
    getTengah();
  }


    /**
     * Endless frame loop. The paused branch paints iPaused and, in play, runs the pause menu;
     * otherwise one state is advanced and painted into iImage. Each pass ends by emptying
     * released, flushing and sleeping 60 ms, so motion and fades count frames, and only the play
     * timer reads the clock.
     */
    public void run() {
        while(true){
            if(isPaused){
                // drawPause runs first, so the pause menu is already on iPaused when a
                // confirmation panel is drawn over it below.
                drawPause();
                // Only play reacts to keys while paused; other states show the paused layer until
                // showNotify clears isPaused.
                if(state == 2){
                    switch(pauseState){
                        case 0:
                            /* PAUSE */
                            if(isDownPressed()){
                                // Rows wrap: down from 3 goes to 0 and up from 0 goes to 3.
                                pauseKursor++;
                                if(pauseKursor>3){
                                    pauseKursor=0;
                                }
                            }else if(isUpPressed()){
                                pauseKursor--;
                                if(pauseKursor<0){
                                    pauseKursor=3;
                                }
                            }else if(isFirePressed()){
                                if(pauseKursor == 0){
                                    // Resume restarts the clock base, and timePaused carries the
                                    // seconds stored when the pager key paused play. Paused at 37
                                    // s, five seconds after resuming timeElapsed reads 5 + 37 =
                                    // 42.
                                    timeBegin=System.currentTimeMillis();
                                    // With no time left the panic track resumes, otherwise normal
                                    // music.
                                    if(time-timePaused <=0){
                                        sound.playPanic();
                                    }else{
                                        sound.playBGM();
                                    }
                                    isPaused = false;
                                }else if(pauseKursor == 1){
                                    pauseState = 1;
                                }else if(pauseKursor == 2){
                                    // The mute state follows soundOn further down, in this same
                                    // frame.
                                    soundOn = !soundOn;
                                }else if(pauseKursor == 3){
                                    pauseState = 2;
                                }
                            }
                            break;
                        case 1:
                            /* RESTART LEVEL */
                            drawConfirmationPaused(new String[]{"CONFIRMATION"}, new String[]{"ARE YOU SURE?"}, "YES", "NO", 10);
                            if(isUpPressed()){
                                selectYesNo = true;
                            }else if(isDownPressed()){
                                selectYesNo = false;
                            }else if(isFirePressed()){
                                if(selectYesNo){
                                    // A restart rebuilds the same level with transisiState 0, so
                                    // the fade-in and countdown run again.
                                    state = 2;
                                    transisiState = 0;
                                    sound.playBGM();
                                    prepareGame();
                                    isPaused = false;
                                }else{
                                    pauseState = 0;
                                }
                            }
                            break;
                        case 2:
                            /* QUIT GAME */
                            drawConfirmationPaused(new String[]{"CONFIRMATION"}, new String[]{"ARE YOU SURE?"}, "YES", "NO", 10);
                            if(isUpPressed()){
                                selectYesNo = true;
                            }else if(isDownPressed()){
                                selectYesNo = false;
                            }else if(isFirePressed()){
                                if(selectYesNo){
                                    /* back to level selection */
                                    sound.stopAll();
                                    // Menu music replaces the play music before level select
                                    // appears.
                                    sound.playMenu();
                                    transisiState = 0;
                                    opacityTransisi = 255;
                                    state = 4;
                                    // Rebuilds the 8 × 7 backdrop that state 4 draws: rows 0 and 7
                                    // hold straight rail code 2 and the rows between hold scenery
                                    // code -2. All four paths into state 4 repeat this because
                                    // play overwrote bg.
                                    for (i = 0; i < 8; i++) {
                                        for (j= 0; j < 7; j++) {
                                            if(i==0 || i == 7){
                                                bg[i][j] = 2;
                                            }else{
                                                bg[i][j] = -2;
                                            }
                                        }
                                    }
                                    // Level select opens on the first box.
                                    xKursor = 0;
                                    yKursor = 0;
                                    isPaused = false;
                                }else{
                                    pauseState = 0;
                                }
                            }
                            break;
                    }
                }
                // Applied on every paused frame, so toggling SOUND takes effect at once.
                if(soundOn){
                    sound.unMuteSound();
                }else{
                    sound.muteSound();
                }
                // Frame counter of the paused-layer font, wrapped to 0 once past 10000.
                titlePaused.clock = titlePaused.clock>10000?0:titlePaused.clock+1;
                // TRANS_ROT90 turns the 128 × 160 frame into 160 × 128 drawn from the top-left
                // corner.
                if(isRotated){
                    gOutput.drawRegion(iPaused,0,0,128,160,Sprite.TRANS_ROT90,0,0,0);
                }else{
                    gOutput.drawImage(iPaused, 0, 0, 0);
                }
            }else{
                switch(state){
                    // Rows: 0 select (buy on page 5), 1 next chapter, 2 previous chapter, 3 back.
                    // Row 1 is skipped on the last page and row 2 on the first, matching the
                    // labels drawIsiBox leaves out.
                    case -1:
                        /* PEMILIHAN CHAPTER */
                        drawIsiBox();
                        switch(transisiState){
                            case 0:
                                if(drawLightening()){
                                    opacityTransisi = 0;
                                    transisiState = 1;
                                }
                                break;
                            case 1:
                                if(isDownPressed()){
                                    yKursor++;
                                    // Down from row 0 on page 5 lands on row 1 and moves on to 2;
                                    // on page 0 a landing on row 2 moves on to 3, so the cursor
                                    // never rests on an absent row.
                                    if(yKursor==1 && idxChapter==5){
                                        yKursor=2;
                                    }
                                    if(yKursor==2 && idxChapter==0){
                                        yKursor=3;
                                    }
                                    if(yKursor>3){
                                        yKursor=0;
                                    }
                                }else if(isUpPressed()){
                                    yKursor--;
                                    if(yKursor==1 && idxChapter==5){
                                        yKursor=0;
                                    }
                                    if(yKursor==2 && idxChapter==0){
                                        yKursor=1;
                                    }
                                    if(yKursor<0){
                                        yKursor=3;
                                    }
                                }else if(isFirePressed()){
                                    if(yKursor==0){
                                        // A chapter opens when idxChapter < chapter; chapter
                                        // counts from 1 and idxChapter from 0, so with chapter 2
                                        // pages 0 and 1 are playable and page 2 shows the lock
                                        // message.
                                        if(idxChapter<chapter){
                                            transisiState = 2;
                                        }else if(idxChapter==3 || idxChapter==4){
                                            transisiState = 4;
                                        }else if(idxChapter==5){
                                            try{
                                                // Hands an address to the platform, then calls
                                                // hideNotify directly; stop makes that call destroy
                                                // the MIDlet instead of pausing.
                                                parent.platformRequest("http://store.example/publisher/studio/");
                                                stop = true;
                                                hideNotify();
                                            }catch(ConnectionNotFoundException e){
                                            }
                                        }else{
                                            transisiState = 3;
                                        }
                                    }else if(yKursor==2){
                                        // Pages clamp at 0 and 5 without wrapping, and each page
                                        // sets the background image used by its decoration tiles.
                                        idxChapter--;
                                        if(idxChapter<0){
                                            idxChapter=0;
                                        }
                                        switch(idxChapter){
                                            case 0:
                                                dBg.setBg(taman);
                                                break;
                                            case 1:
                                                dBg.setBg(hutan);
                                                break;
                                            case 2:
                                                dBg.setBg(west);
                                                break;
                                            case 3:
                                                dBg.setBg(mirror);
                                                break;
                                            case 4:
                                                dBg.setBg(taman);
                                                break;
                                            case 5:
                                                dBg.setBg(mirror);
                                                break;
                                        }
                                        // After the page changes, move the cursor off a row the
                                        // new page does not draw.
                                        if(yKursor==1 && idxChapter==5){
                                            yKursor=2;
                                        }
                                        if(yKursor==2 && idxChapter==0){
                                            yKursor=1;
                                        }
                                    }else if(yKursor==1){
                                        idxChapter++;
                                        if(idxChapter>5){
                                            idxChapter=5;
                                        }
                                        switch(idxChapter){
                                            case 0:
                                                dBg.setBg(taman);
                                                break;
                                            case 1:
                                                dBg.setBg(hutan);
                                                break;
                                            case 2:
                                                dBg.setBg(west);
                                                break;
                                            case 3:
                                                dBg.setBg(mirror);
                                                break;
                                            case 4:
                                                dBg.setBg(taman);
                                                break;
                                            case 5:
                                                dBg.setBg(mirror);
                                                break;
                                        }
                                        if(yKursor==1 && idxChapter==5){
                                            yKursor=2;
                                        }
                                        if(yKursor==2 && idxChapter==0){
                                            yKursor=1;
                                        }
                                    }else if(yKursor==3){
                                        transisiState = 2;
                                    }
                                }
                                break;
                            case 2:
                                if(drawDarkening()){
                                    opacityTransisi = 255;
                                    transisiState = 0;
                                    // Only row 0 on a playable page, or row 3, starts this fade.
                                    if(yKursor==0){
                                        if(idxChapter!=4){
                                            state = 4;
                                            for (i = 0; i < 8; i++) {
                                                for (j= 0; j < 7; j++) {
                                                    if(i==0 || i == 7){
                                                        bg[i][j] = 2;
                                                    }else{
                                                        bg[i][j] = -2;
                                                    }
                                                }
                                            }
                                            xKursor = 0;
                                            yKursor = 0;
                                            // Page 3 would enter level select through message step
                                            // -1; pages 0..2 enter at step 0, which fades in.
                                            if(idxChapter==3){
                                                transisiState = -1;
                                            }else{
                                                transisiState = 0;
                                            }
                                        }
                                    }else if(yKursor==3){
                                        // Back to the main menu with the title parked above the
                                        // screen, so it slides in again.
                                        state = 3;
                                        yLogo=-83;
                                        xKursor = 0;
                                        yKursor = 0;
                                    }
                                }
                                break;
                            case 3:
                                // Names the current chapter limit: with chapter 1 unlocked and
                                // page 2 chosen it reads "FINISH CHAPTER 1 FIRST!".
                                drawOK(new String[]{"INFORMATION"}, new String[]{"FINISH CHAPTER",chapter+" FIRST!"}, 10);
                                if(isFirePressed()){
                                    transisiState=1;
                                }
                                break;
                            case 4:
                                drawOK(new String[]{"INFORMATION"}, new String[]{"ONLY AVAILABLE","IN FULL VERSION"}, 10);
                                if(isFirePressed()){
                                    transisiState=1;
                                }
                                break;
                        }
                        break;
                    case 0:
                        /* SOUND ON-OFF */
                        if(getWidth()>getHeight()){
                            // Rotation is decided here, on the first screen, from the canvas size;
                            // later states reuse the value.
                            isRotated=true;
                        }else{
                            isRotated=false;
                        }
                        // The panel is drawn before the fade step, so the fade covers it.
                        drawConfirmation(new String[]{"SOUND","CONFIGURATION"}, new String[]{"TURN SOUND ON?"}, "YES", "NO", 10);
                        switch(transisiState){
                            case 0:
                                if(drawLightening()){
                                    transisiState = 1;
                                    opacityTransisi = 0;
                                }
                                break;
                            case 1:
                                if(isUpPressed()){
                                    selectYesNo = true;
                                }
                                if(isDownPressed()){
                                    selectYesNo = false;
                                }
                                if(isFirePressed()){
                                    if(selectYesNo){
                                        // The choice also sets soundOn, which the pause menu later
                                        // shows and toggles.
                                        sound.unMuteSound();
                                        soundOn=true;
                                    }else{
                                        sound.muteSound();
                                        soundOn=false;
                                    }
                                    transisiState = 2;
                                }
                                break;
                            case 2:
                                if(drawDarkening()){
                                    transisiState = 0;
                                    opacityTransisi = 255;
                                    state = 1;
                                }
                                break;
                        }
                        break;
                    case 1:
                        /* LOGO */
                        gImage.setColor(0xffcc33);
                        // The logo screen fills the whole frame before the fade overlay.
                        gImage.fillRect(0, 0, 128, 160);
                        gImage.drawImage(iLogo, 21, 32, 0);
                        switch(transisiState){
                            case 0:
                                if(drawLightening()){
                                    transisiState = 1;
                                    opacityTransisi = 0;
                                    // The logo holds for 30 frames, at least 1.8 s with the 60 ms
                                    // sleep, between fade-in and fade-out.
                                    countDelay = 30;
                                    sound.playOwn();
                                }
                                break;
                            case 1:
                                if(countDelay<=0){
                                    transisiState = 2;
                                }else{
                                    countDelay--;
                                }
                                break;
                            case 2:
                                if(drawDarkening()){
                                    // The menu then fades in from 255 while the title slides down.
                                    state = 3;
                                    cPress=0;
                                    transisiState = 0;
                                    opacityTransisi = 255;
                                    yLogo=-83;
                                    sound.playMenu();
                                }
                                break;
                        }
                        break;
                    // Each play frame paints the ground, then rails, then Tako, then kereta and
                    // the lorong objects, then advances the timer and the current sub-step.
                    case 2:
                        /* PERMAINAN */
                        for (i = startY; i < lastY; i++) {
                            // First pass paints ground. Rail cells use variant (bg % 20 - 1) % 6,
                            // so 7 gives 0, 2 gives 1, 12 gives 5 and 47 gives 0; -4 is the lamp,
                            // 0 goes to drawHewan, and other negatives go to drawTaman with the
                            // code.
                            for (j = startX; j < lastX; j++) {
                                 if(bg[i][j] >0){
                                    dBg.drawTile(j, i,yMulai, xMulai, (bg[i][j] % 20-1)%6);
                                 }else if(bg[i][j] ==-4){
                                    dBg.drawLampu(j, i,yMulai, xMulai, ijo);
                                    // dBg.c cycles 0..15 and advances once per lamp drawn.
                                    dBg.c++;
                                    if(dBg.c>15){
                                        dBg.c=0;
                                    }
                                 }else if(bg[i][j]==0){
                                    dBg.drawHewan(j, i,yMulai, xMulai);
                                 }else{
                                    dBg.drawTaman(j, i, bg[i][j],yMulai, xMulai);
                                 }
                            }
                        }
                        // Second pass paints rails over the ground. Codes pair up on one drawer
                        // with isi passed in the other argument: 2/8, 1/7, 6/12, 4/10, 5/11, 3/9.
                        // By the entry and exit tables each pair is one shape crossed in opposite
                        // directions: 6 enters moving right and leaves down, 12 enters moving up
                        // and leaves left.
                        for (i = startY; i < lastY; i++) {
                            for (j = startX; j < lastX; j++) {
                                 // Scenery and the marks (-4, -3, 0) are below 20 but match no
                                 // rail code, so nothing is drawn for them here.
                                 if(bg[i][j] < 20){
                                    if(bg[i][j] == 2 || bg[i][j] == 8){
                                        rel.drawHorizontal(j,i, 0, isi[i][j], yMulai,xMulai);
                                    }else if(bg[i][j] == 1 || bg[i][j] == 7){
                                        rel.drawVertical(j,i, isi[i][j], 0, yMulai,xMulai);
                                    }else if(bg[i][j] == 6){
                                        rel.drawLKebalikKanan(j,i, 0, isi[i][j], yMulai, xMulai);
                                    }else if(bg[i][j] == 12){
                                        rel.drawLKebalikKanan(j,i, isi[i][j], 0, yMulai, xMulai);
                                    }else if(bg[i][j] == 4){
                                        rel.drawLKanan(j,i, isi[i][j], 0, yMulai, xMulai);
                                    }else if(bg[i][j] == 10){
                                        rel.drawLKanan(j,i, 0, isi[i][j], yMulai, xMulai);
                                    }else if(bg[i][j] == 5){
                                        rel.drawLKebalikKiri(j,i, 0, isi[i][j], yMulai, xMulai);
                                    }else if(bg[i][j] == 11){
                                        rel.drawLKebalikKiri(j,i, isi[i][j], 0, yMulai, xMulai);
                                    }else if(bg[i][j] == 3){
                                        rel.drawLKiri(j,i, isi[i][j], 0, yMulai, xMulai);
                                    }else if(bg[i][j] == 9){
                                        rel.drawLKiri(j,i, 0, isi[i][j], yMulai, xMulai);
                                    }
                                 }else if(bg[i][j] < 40){
                                    // 21..32 are the red set: the same twelve shapes offset by 20
                                    // and drawn with relMerah.
                                    if(bg[i][j] == 22 || bg[i][j] == 28){
                                        relMerah.drawHorizontal(j,i, 0, isi[i][j], yMulai,xMulai);
                                    }else if(bg[i][j] == 21 || bg[i][j] == 27){
                                        relMerah.drawVertical(j,i, isi[i][j], 0, yMulai,xMulai);
                                    }else if(bg[i][j] == 26){
                                        relMerah.drawLKebalikKanan(j,i, 0, isi[i][j], yMulai, xMulai);
                                    }else if(bg[i][j] == 32){
                                        relMerah.drawLKebalikKanan(j,i, isi[i][j], 0, yMulai, xMulai);
                                    }else if(bg[i][j] == 24){
                                        relMerah.drawLKanan(j,i, isi[i][j], 0, yMulai, xMulai);
                                    }else if(bg[i][j] == 30){
                                        relMerah.drawLKanan(j,i, 0, isi[i][j], yMulai, xMulai);
                                    }else if(bg[i][j] == 25){
                                        relMerah.drawLKebalikKiri(j,i, 0, isi[i][j], yMulai, xMulai);
                                    }else if(bg[i][j] == 31){
                                        relMerah.drawLKebalikKiri(j,i, isi[i][j], 0, yMulai, xMulai);
                                    }else if(bg[i][j] == 23){
                                        relMerah.drawLKiri(j,i, isi[i][j], 0, yMulai, xMulai);
                                    }else if(bg[i][j] == 29){
                                        relMerah.drawLKiri(j,i, 0, isi[i][j], yMulai, xMulai);
                                    }
                                 }else if(bg[i][j] == 42 || bg[i][j] == 48 || bg[i][j] == 41 || bg[i][j] == 47){
                                    // Blue pieces are drawn from their setting alone: isi - 1 is
                                    // 0..1 on straight cells (isi 1..2) and 2..5 on curves (isi
                                    // 3..6).
                                    relBiru.drawHorizontalRotari(j, i, isi[i][j]-1, yMulai, xMulai);
                                 }else if(bg[i][j] == 43 || bg[i][j] == 44 || bg[i][j] == 45 || bg[i][j] == 46 ||
                                         bg[i][j] == 49 || bg[i][j] == 50 || bg[i][j] == 51 || bg[i][j] == 52){
                                    relBiru.drawLRotari(j,i, isi[i][j]-1, yMulai, xMulai);
                                 }
                            }
                        }
                        // After the final walk Tako is drawn on the goal through drawFinish,
                        // whatever its facing.
                        if(isFinish){
                            tako.drawFinish(xAkhir, yAkhir,yMulai, xMulai);
                        }else{
                            // After a crash Tako is drawn on the crash cell, because
                            // xKursor/yKursor serve as the game-over menu.
                            if(tako.ketabrak){
                                switch(tako.transform){
                                    case 0:
                                        tako.drawHadapHorizontalBawah(xTewas, yTewas,yMulai, xMulai);
                                        break;
                                    case 1:
                                        tako.drawHadapVerticalKanan(xTewas, yTewas,yMulai, xMulai);
                                        break;
                                    case 2:
                                        tako.drawHadapHorizontalAtas(xTewas, yTewas,yMulai, xMulai);
                                        break;
                                    case 3:
                                        tako.drawHadapVerticalKiri(xTewas, yTewas,yMulai, xMulai);
                                        break;
                                }
                            }else{
                                switch(tako.transform){
                                    case 0:
                                        tako.drawHadapHorizontalBawah(xKursor, yKursor,yMulai, xMulai);
                                        break;
                                    case 1:
                                        tako.drawHadapVerticalKanan(xKursor, yKursor,yMulai, xMulai);
                                        break;
                                    case 2:
                                        tako.drawHadapHorizontalAtas(xKursor, yKursor,yMulai, xMulai);
                                        break;
                                    case 3:
                                        tako.drawHadapVerticalKiri(xKursor, yKursor,yMulai, xMulai);
                                        break;
                                }
                            }
                            // The game-over screen starts when Tako's frame reaches 5; excluding
                            // steps 9 and 12 keeps it from restarting each frame. xKursor -1 and
                            // yKursor 0 preselect RETRY.
                            if(tako.frame==5 && transisiState !=9 && transisiState!=12){
                                /* GAME OVER */
                                xKursor = -1;
                                yKursor = 0;
                                transisiState = 9;
                                sound.stopAll();
                                sound.playTewas();
                            }
                        }
                        // While time remains and freeze is off, or once a result screen (step 9
                        // and up) is active, kereta stands still; it is drawn only before step 9.
                        // Otherwise the moving branch below runs one cell per frame.
                        if((time-timeElapsed>0 && !freeze) || transisiState >=9){
                            /* kereta diam, hanya digambar */
                            if(transisiState<9){
                                switch(kereta.transform){
                                    case 0:
                                        kereta.drawSampingKanan(xKereta, yKereta,xMulai, yMulai);
                                        dBg.drawLampu(xLampu,yLampu, yMulai, xMulai, ijo);
                                        break;
                                    case 1:
                                        kereta.drawDepan(xKereta, yKereta,xMulai, yMulai);
                                        break;
                                    case 2:
                                        kereta.drawSampingKiri(xKereta, yKereta,xMulai, yMulai);
                                        break;
                                    case 3:
                                        kereta.drawBelakang(xKereta, yKereta,xMulai, yMulai);
                                        break;
                                }
                            }
                        }else{
                            // The glide runs before the movement code, so both use this frame's
                            // view.
                            if(isGeser){
                                geser();
                            }
                            // Closing run after the goal: the lorong objects and kereta advance
                            // without collision checks, and the view follows kereta.
                            if(isFinish && !isGeser){
                                /* GEMBOK LANGSUNG */
                                if(yLorong1<0 || xLorong1<0 || yLorong1>=h || xLorong1>=w){
                                    /* dari negatif */
                                    if(xLorong1<0){
                                        // An object still outside the board moves one cell toward
                                        // it per frame and is not drawn.
                                        xLorong1++;
                                    }else if(yLorong1<0){
                                        yLorong1++;
                                    }else if(xLorong1>=w){
                                        xLorong1--;
                                    }else if(yLorong1>=h){
                                        yLorong1--;
                                    }
                                }else{
                                    switch(lorong1.transform){
                                        case 0:
                                            // A right-facing object is followed by a lamp redraw,
                                            // which paints the lamp over it.
                                            lorong1.drawSampingKanan(xLorong1, yLorong1,xMulai, yMulai);
                                            dBg.drawLampu(xLampu,yLampu, yMulai, xMulai, ijo);
                                            break;
                                        case 1:
                                            lorong1.drawDepan(xLorong1, yLorong1,xMulai, yMulai);
                                            break;
                                        case 2:
                                            lorong1.drawSampingKiri(xLorong1, yLorong1,xMulai, yMulai);
                                            break;
                                        case 3:
                                            lorong1.drawBelakang(xLorong1, yLorong1,xMulai, yMulai);
                                            break;
                                    }
                                    // Advance by the exit table; if the object left the board,
                                    // mark it gone (5), otherwise face it by the entry table of
                                    // its new cell.
                                    if(lorong1.transform !=5){
                                        if(bg[yLorong1][xLorong1]%20==2 || bg[yLorong1][xLorong1] % 20==3 || bg[yLorong1][xLorong1] % 20==11){
                                            xLorong1++;
                                        }else if(bg[yLorong1][xLorong1] % 20==1 || bg[yLorong1][xLorong1] % 20==6 || bg[yLorong1][xLorong1] % 20==5){
                                            yLorong1++;
                                        }else if(bg[yLorong1][xLorong1] % 20==8 || bg[yLorong1][xLorong1] % 20==4 || bg[yLorong1][xLorong1] % 20==12){
                                            xLorong1--;
                                        }else if(bg[yLorong1][xLorong1] % 20==7 || bg[yLorong1][xLorong1] % 20==10 || bg[yLorong1][xLorong1] % 20==9){
                                            yLorong1--;
                                        }
                                    }
                                    if(yLorong1<0 || xLorong1<0 || yLorong1>=h || xLorong1>=w){
                                        lorong1.transform = 5;
                                    }
                                    if(lorong1.transform !=5){
                                        if(bg[yLorong1][xLorong1] % 20==2 || bg[yLorong1][xLorong1] % 20==6 || bg[yLorong1][xLorong1] % 20==10){
                                            /* kanan */
                                            lorong1.transform = 0;
                                        }else if(bg[yLorong1][xLorong1] % 20==1 || bg[yLorong1][xLorong1] % 20==4 || bg[yLorong1][xLorong1] % 20==3){
                                            /* bawah */
                                            lorong1.transform = 1;
                                        }else if(bg[yLorong1][xLorong1] % 20==8 || bg[yLorong1][xLorong1] % 20==5 || bg[yLorong1][xLorong1] % 20==9){
                                            /* kiri */
                                            lorong1.transform = 2;
                                        }else if(bg[yLorong1][xLorong1] % 20==7 || bg[yLorong1][xLorong1] % 20==12 || bg[yLorong1][xLorong1] % 20==11){
                                            lorong1.transform = 3;
                                        }
                                    }
                                }
                                // lorong2 follows the same steps as lorong1.
                                if(xLorong2<0 || yLorong2<0 || xLorong2>=w || yLorong2>=h){
                                    if(xLorong2<0){
                                        xLorong2++;
                                    }else if(yLorong2<0){
                                        yLorong2++;
                                    }else if(xLorong2>=w){
                                        xLorong2--;
                                    }else if(yLorong2>=h){
                                        yLorong2--;
                                    }
                                }else{
                                    switch(lorong2.transform){
                                        case 0:
                                            lorong2.drawSampingKanan(xLorong2, yLorong2,xMulai, yMulai);
                                            dBg.drawLampu(xLampu,yLampu, yMulai, xMulai, ijo);
                                            break;
                                        case 1:
                                            lorong2.drawDepan(xLorong2, yLorong2,xMulai, yMulai);
                                            break;
                                        case 2:
                                            lorong2.drawSampingKiri(xLorong2, yLorong2,xMulai, yMulai);
                                            break;
                                        case 3:
                                            lorong2.drawBelakang(xLorong2, yLorong2,xMulai, yMulai);
                                            break;
                                    }
                                    if(lorong2.transform !=5){
                                        if(bg[yLorong2][xLorong2]%20==2 || bg[yLorong2][xLorong2] % 20==3 || bg[yLorong2][xLorong2] % 20==11){
                                            xLorong2++;
                                        }else if(bg[yLorong2][xLorong2] % 20==1 || bg[yLorong2][xLorong2] % 20==6 || bg[yLorong2][xLorong2] % 20==5){
                                            yLorong2++;
                                        }else if(bg[yLorong2][xLorong2] % 20==8 || bg[yLorong2][xLorong2] % 20==4 || bg[yLorong2][xLorong2] % 20==12){
                                            xLorong2--;
                                        }else if(bg[yLorong2][xLorong2] % 20==7 || bg[yLorong2][xLorong2] % 20==10 || bg[yLorong2][xLorong2] % 20==9){
                                            yLorong2--;
                                        }
                                    }
                                    if(yLorong2<0 || xLorong2<0 || xLorong2>=w || yLorong2>=h){
                                        lorong2.transform = 5;
                                    }
                                    // lorong2 leaving the board ends the level in that same frame.
                                    if(lorong2.transform !=5){
                                        if (bg[yLorong2][xLorong2] % 20 == 2 || bg[yLorong2][xLorong2] % 20 == 6 || bg[yLorong2][xLorong2] % 20 == 10) {
                                            /* kanan */
                                            lorong2.transform = 0;
                                        } else if (bg[yLorong2][xLorong2] % 20 == 1 || bg[yLorong2][xLorong2] % 20 == 4 || bg[yLorong2][xLorong2] % 20 == 3) {
                                            /* bawah */
                                            lorong2.transform = 1;
                                        } else if (bg[yLorong2][xLorong2] % 20 == 8 || bg[yLorong2][xLorong2] % 20 == 5 || bg[yLorong2][xLorong2] % 20 == 9) {
                                            /* kiri */
                                            lorong2.transform = 2;
                                        } else if (bg[yLorong2][xLorong2] % 20 == 7 || bg[yLorong2][xLorong2] % 20 == 12 || bg[yLorong2][xLorong2] % 20 == 11) {
                                            lorong2.transform = 3;
                                        }
                                    }else{
                                        /* MENANG!!! */
                                        xKursor = -1;
                                        // Levels 3, 5 and 7 end a chapter and show no NEXT, so the
                                        // cursor starts on BACK (row 1).
                                        if(levelMaen == 3 || levelMaen ==5 || levelMaen == 7){
                                            yKursor = 1;
                                        }else{
                                            yKursor = 0;
                                        }
                                        transisiState = 10;
                                        // cHighscore restarts the blink of the best-score notice
                                        // on the result screen.
                                        cHighscore = 0;
                                        sound.stopAll();
                                        sound.playWin();
                                    }
                                }
                                // kereta is drawn and advanced last, with the same exit and entry
                                // tables.
                                switch(kereta.transform){
                                    case 0:
                                        kereta.drawSampingKanan(xKereta, yKereta,xMulai, yMulai);
                                        dBg.drawLampu(xLampu,yLampu, yMulai, xMulai, ijo);
                                        break;
                                    case 1:
                                        kereta.drawDepan(xKereta, yKereta,xMulai, yMulai);
                                        break;
                                    case 2:
                                        kereta.drawSampingKiri(xKereta, yKereta,xMulai, yMulai);
                                        break;
                                    case 3:
                                        kereta.drawBelakang(xKereta, yKereta,xMulai, yMulai);
                                        break;
                                }
                                if(kereta.transform !=5){
                                    if(bg[yKereta][xKereta]%20==2 || bg[yKereta][xKereta] % 20==3 || bg[yKereta][xKereta] % 20==11){
                                        xKereta++;
                                    }else if(bg[yKereta][xKereta] % 20==1 || bg[yKereta][xKereta] % 20==6 || bg[yKereta][xKereta] % 20==5){
                                        yKereta++;
                                    }else if(bg[yKereta][xKereta] % 20==8 || bg[yKereta][xKereta] % 20==4 || bg[yKereta][xKereta] % 20==12){
                                        xKereta--;
                                    }else if(bg[yKereta][xKereta] % 20==7 || bg[yKereta][xKereta] % 20==10 || bg[yKereta][xKereta] % 20==9){
                                        yKereta--;
                                    }
                                }
                                if(xKereta<0 ||yKereta<0 || xKereta>=w || yKereta>=h){
                                    kereta.transform =5;
                                }
                                if(kereta.transform !=5){
                                    if(bg[yKereta][xKereta] % 20 ==2 || bg[yKereta][xKereta] % 20 ==6 || bg[yKereta][xKereta] % 20 ==10){
                                        /* kanan */
                                        kereta.transform = 0;
                                    }else if(bg[yKereta][xKereta] % 20==1 || bg[yKereta][xKereta] % 20==4 || bg[yKereta][xKereta] % 20==3){
                                        /* bawah */
                                        kereta.transform = 1;
                                    }else if(bg[yKereta][xKereta] % 20==8 || bg[yKereta][xKereta] % 20==5 || bg[yKereta][xKereta] % 20==9){
                                        /* kiri */
                                        kereta.transform = 2;
                                    }else if(bg[yKereta][xKereta] % 20==7 || bg[yKereta][xKereta] % 20==12 || bg[yKereta][xKereta] % 20==11){
                                        kereta.transform = 3;
                                    }
                                }
                                // The view now follows kereta with the same margins used for the
                                // cursor, so the closing run stays in sight.
                                while(h-yMulai>8 && yKereta-yMulai>4){
                                    yMulai++;
                                }
                                while(yMulai>0 && yKereta-yMulai<4){
                                    yMulai--;
                                }
                                while(w-xMulai>7 && xKereta-xMulai>3){
                                    xMulai++;
                                }
                                while(xMulai>0 && xKereta-xMulai<3){
                                    xMulai--;
                                }
                                if(yMulai>0){
                                    startY = yMulai-1;
                                }else{
                                    startY = 0;
                                }
                                if(h-yMulai>8){
                                    if(yMulai ==0){
                                        lastY = startY + 9;
                                    }else{
                                        lastY = startY + 10;
                                    }
                                }else{
                                    lastY = h;
                                }
                                if(xMulai>0){
                                    startX = xMulai-1;
                                }else{
                                    startX = 0;
                                }
                                if(w-xMulai>7){
                                    if(xMulai ==0){
                                        lastX = startX + 8;
                                    }else{
                                        lastX = startX + 9;
                                    }
                                }else{
                                    lastX = w;
                                }
                                getTengah();
                            }else{
                                /* SEBELUM/SUDAH MELACAK */
                                ijo = true;
                                /* gembok 1 */
                                if(yLorong1<0 || xLorong1<0 || yLorong1>=h || xLorong1>=w){
                                    /* dari negatif */
                                    if(!tako.ketabrak){
                                        // This branch runs once time is out, and also while the
                                        // glide after the goal is still going. It sets ijo, moves
                                        // the lorong objects and kereta while Tako is unhurt, and
                                        // watches for kereta entering Tako's cell.
                                        if(xLorong1<0){
                                            xLorong1++;
                                        }else if(yLorong1<0){
                                            yLorong1++;
                                        }else if(xLorong1>=w){
                                            xLorong1--;
                                        }else if(yLorong1>=h){
                                            yLorong1--;
                                        }
                                    }
                                }else{
                                    switch(lorong1.transform){
                                        case 0:
                                            lorong1.drawSampingKanan(xLorong1, yLorong1,xMulai, yMulai);
                                            dBg.drawLampu(xLampu,yLampu, yMulai, xMulai, ijo);
                                            break;
                                        case 1:
                                            lorong1.drawDepan(xLorong1, yLorong1,xMulai, yMulai);
                                            break;
                                        case 2:
                                            lorong1.drawSampingKiri(xLorong1, yLorong1,xMulai, yMulai);
                                            break;
                                        case 3:
                                            lorong1.drawBelakang(xLorong1, yLorong1,xMulai, yMulai);
                                            break;
                                    }
                                    // After a crash the lorong objects stay drawn where they
                                    // stopped.
                                    if(!tako.ketabrak){
                                        if(lorong1.transform !=5){
                                            if(bg[yLorong1][xLorong1]%20==2 || bg[yLorong1][xLorong1]%20==3 || bg[yLorong1][xLorong1]%20==11){
                                                xLorong1++;
                                            }else if(bg[yLorong1][xLorong1]%20==1 || bg[yLorong1][xLorong1]%20==6 || bg[yLorong1][xLorong1]%20==5){
                                                yLorong1++;
                                            }else if(bg[yLorong1][xLorong1]%20==8 || bg[yLorong1][xLorong1]%20==4 || bg[yLorong1][xLorong1]%20==12){
                                                xLorong1--;
                                            }else if(bg[yLorong1][xLorong1]%20==7 || bg[yLorong1][xLorong1]%20==10 || bg[yLorong1][xLorong1]%20==9){
                                                yLorong1--;
                                            }
                                        }
                                        if(xLorong1< 0 || yLorong1<0 || xLorong1>=w || yLorong1>=h){
                                            lorong1.transform=5;
                                        }
                                        if(lorong1.transform !=5){
                                            if(bg[yLorong1][xLorong1] % 20==2 || bg[yLorong1][xLorong1] % 20==6 || bg[yLorong1][xLorong1] % 20==10){
                                                /* kanan */
                                                lorong1.transform = 0;
                                            }else if(bg[yLorong1][xLorong1] % 20==1 || bg[yLorong1][xLorong1] % 20==4 || bg[yLorong1][xLorong1] % 20==3){
                                                /* bawah */
                                                lorong1.transform = 1;
                                            }else if(bg[yLorong1][xLorong1] % 20==8 || bg[yLorong1][xLorong1] % 20==5 || bg[yLorong1][xLorong1] % 20==9){
                                                /* kiri */
                                                lorong1.transform = 2;
                                            }else if(bg[yLorong1][xLorong1] % 20==7 || bg[yLorong1][xLorong1] % 20==12 || bg[yLorong1][xLorong1] % 20==11){
                                                lorong1.transform = 3;
                                            }
                                        }
                                    }
                                }
                                /* gembok kedua */
                                if(yLorong2<0 || xLorong2<0 || yLorong2>=h || xLorong2>=w){
                                    /* dari negatif */
                                    if(!tako.ketabrak){
                                        // lorong2 repeats the same rules.
                                        if (xLorong2 < 0) {
                                            xLorong2++;
                                        } else if (yLorong2 < 0) {
                                            yLorong2++;
                                        } else if (xLorong2 >= w) {
                                            xLorong2--;
                                        } else if (yLorong2 >= h) {
                                            yLorong2--;
                                        }
                                    }
                                }else{
                                    switch(lorong2.transform){
                                        case 0:
                                            lorong2.drawSampingKanan(xLorong2, yLorong2,xMulai, yMulai);
                                            dBg.drawLampu(xLampu,yLampu, yMulai, xMulai, ijo);
                                            break;
                                        case 1:
                                            lorong2.drawDepan(xLorong2, yLorong2,xMulai, yMulai);
                                            break;
                                        case 2:
                                            lorong2.drawSampingKiri(xLorong2, yLorong2,xMulai, yMulai);
                                            break;
                                        case 3:
                                            lorong2.drawBelakang(xLorong2, yLorong2,xMulai, yMulai);
                                            break;
                                    }
                                    if(!tako.ketabrak){
                                        if(lorong2.transform !=5){
                                            if(bg[yLorong2][xLorong2] % 20==2 || bg[yLorong2][xLorong2] % 20==3 || bg[yLorong2][xLorong2] % 20==11){
                                                xLorong2++;
                                            }else if(bg[yLorong2][xLorong2] % 20==1 || bg[yLorong2][xLorong2] % 20==6 || bg[yLorong2][xLorong2] % 20==5){
                                                yLorong2++;
                                            }else if(bg[yLorong2][xLorong2] % 20==8 || bg[yLorong2][xLorong2] % 20==4 || bg[yLorong2][xLorong2] % 20==12){
                                                xLorong2--;
                                            }else if(bg[yLorong2][xLorong2] % 20==7 || bg[yLorong2][xLorong2] % 20==10 || bg[yLorong2][xLorong2] % 20==9){
                                                yLorong2--;
                                            }
                                        }
                                        if(yLorong2 <0 || xLorong2<0 || yLorong2>=h || xLorong2>=w){
                                            lorong2.transform = 5;
                                        }
                                        if(lorong2.transform !=5){
                                            if(bg[yLorong2][xLorong2] % 20==2 || bg[yLorong2][xLorong2] % 20==6 || bg[yLorong2][xLorong2] % 20==10){
                                                /* kanan */
                                                lorong2.transform = 0;
                                            }else if(bg[yLorong2][xLorong2] % 20==1 || bg[yLorong2][xLorong2] % 20==4 || bg[yLorong2][xLorong2] % 20==3){
                                                /* bawah */
                                                lorong2.transform = 1;
                                            }else if(bg[yLorong2][xLorong2] % 20==8 || bg[yLorong2][xLorong2] % 20==5 || bg[yLorong2][xLorong2] % 20==9){
                                                /* kiri */
                                                lorong2.transform = 2;
                                            }else if(bg[yLorong2][xLorong2] % 20==7 || bg[yLorong2][xLorong2] % 20==12 || bg[yLorong2][xLorong2] % 20==11){
                                                lorong2.transform = 3;
                                            }
                                        } else{
                                            /* STAGE CLEARED */
                                            xKursor = 0;
                                            // Here too lorong2 leaving the board ends the level,
                                            // but without the music change or the cHighscore reset
                                            // of the closing run.
                                            if(levelMaen == 3 || levelMaen ==5 || levelMaen == 7){
                                                yKursor = 1;
                                            }else{
                                                yKursor = 0;
                                            }
                                            transisiState = 10;
                                        }
                                    }
                                }
                                // kereta is neither drawn nor moved after the crash.
                                if(!tako.ketabrak){
                                    switch(kereta.transform){
                                        case 0:
                                            kereta.drawSampingKanan(xKereta, yKereta,xMulai, yMulai);
                                            dBg.drawLampu(xLampu,yLampu, yMulai, xMulai, ijo);
                                            break;
                                        case 1:
                                            kereta.drawDepan(xKereta, yKereta,xMulai, yMulai);
                                            break;
                                        case 2:
                                            kereta.drawSampingKiri(xKereta, yKereta,xMulai, yMulai);
                                            break;
                                        case 3:
                                            kereta.drawBelakang(xKereta, yKereta,xMulai, yMulai);
                                            break;
                                    }
                                    if(kereta.transform !=5){
                                        if(bg[yKereta][xKereta]%20==2 || bg[yKereta][xKereta]%20==3 || bg[yKereta][xKereta]%20==11){
                                            xKereta++;
                                        }else if(bg[yKereta][xKereta]%20==1 || bg[yKereta][xKereta]%20==6 || bg[yKereta][xKereta]%20==5){
                                            yKereta++;
                                        }else if(bg[yKereta][xKereta]%20==8 || bg[yKereta][xKereta]%20==4 || bg[yKereta][xKereta]%20==12){
                                            xKereta--;
                                        }else if(bg[yKereta][xKereta]%20==7 || bg[yKereta][xKereta]%20==10 || bg[yKereta][xKereta]%20==9){
                                            yKereta--;
                                        }
                                    }
                                    if(xKereta<0 || yKereta <0 || xKereta>=w || yKereta>=h){
                                        kereta.transform=5;
                                    }
                                    if(kereta.transform !=5){
                                        if(bg[yKereta][xKereta] % 20 ==2 || bg[yKereta][xKereta] % 20 ==6 || bg[yKereta][xKereta] % 20 ==10){
                                            /* kanan */
                                            kereta.transform = 0;
                                        }else if(bg[yKereta][xKereta] % 20==1 || bg[yKereta][xKereta] % 20==4 || bg[yKereta][xKereta] % 20==3){
                                            /* bawah */
                                            kereta.transform = 1;
                                        }else if(bg[yKereta][xKereta] % 20==8 || bg[yKereta][xKereta] % 20==5 || bg[yKereta][xKereta] % 20==9){
                                            /* kiri */
                                            kereta.transform = 2;
                                        }else if(bg[yKereta][xKereta] % 20==7 || bg[yKereta][xKereta] % 20==12 || bg[yKereta][xKereta] % 20==11){
                                            kereta.transform = 3;
                                        }
                                    }
                                    // kereta entering Tako's cell is a crash. The cell is saved
                                    // because xKursor/yKursor are soon reused for the game-over
                                    // menu.
                                    if(xKereta == xKursor && yKereta == yKursor){
                                        tako.ketabrak = true;
                                        xTewas = xKursor;
                                        yTewas = yKursor;
                                    }
                                }
                            }
                        }
                        if(transisiState>0){
                            /*TIMER*/
                            if(!freeze && time-timeElapsed>0){
                                // Elapsed seconds are the milliseconds since timeBegin divided by
                                // 1000, plus the seconds stored when the pager key paused play.
                                timeElapsed = System.currentTimeMillis() - timeBegin;
                                timeElapsed=timeElapsed/1000;
                                timeElapsed=timeElapsed+timePaused;
                            }else if(time-timeElapsed<=0 && dx<=600){
                                // Once time is out, the text slides for 16 frames (dx 0, 40, ...,
                                // 600); the first of them switches to the panic track.
                                title.drawStringRight("TIME'S UP!!!",0+dx, 32);
                                title.drawString("TIME'S UP!!!",320-dx, 192);
                                if(dx==0){
                                    sound.stopAll();
                                    sound.playPanic();
                                }
                                dx+=40;
                            }
                        }
                        // Remaining time as mm:ss with zero padding: 75 s left shows 01:15.
                        title.drawStringRight(((time-timeElapsed)/60<10?"0":"")+(time-timeElapsed)/60+":"+((time-timeElapsed)%60<10?"0":"")+(time-timeElapsed)%60, 126, 3);
                        switch(transisiState){
                            case -1:
                                // countDelay runs from 19 down to -1: "3" for 19..15, "2" for
                                // 14..10, "1" for 9..5, and "GO!!!" for 4..-1, since Java's -1 / 5
                                // is 0. At -1 the clock base is taken and input opens.
                                gImage.drawRGB(rgbBack, 0, 128, 0, 0, 128, 160, true);
                                if(countDelay/5>0){
                                    title.drawStringCenter(""+countDelay/5, 64, 72);
                                }else{
                                    title.drawStringCenter("GO!!!", 64, 72);
                                    if(countDelay<0){
                                        timeBegin = System.currentTimeMillis();
                                        transisiState = 1;
                                    }
                                }
                                countDelay--;
                                break;
                            case 0:
                                // Fade in over the darkened board, then start the countdown.
                                gImage.drawRGB(rgbBack, 0, 128, 0, 0, 128, 160, true);
                                if(drawLightening()){
                                    opacityTransisi=0;
                                    transisiState=-1;
                                    countDelay = 19;
                                }
                                break;
                            // Input step. Left and right change the piece under Tako; the
                            // direction of change depends on Tako's facing, and red cells (20..39)
                            // change the opposite way from normal ones.
                            case 1:
                                switch(tako.transform){
                                    case 0:
                                        /* Menghadap kanan */
                                        if(bg[yKursor][xKursor]<20){
                                            // Facing right on a normal cell, left adds 1 and right
                                            // subtracts 1; on a red cell the keys swap.
                                            if(isLeftPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]++;
                                            }else if(isRightPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]--;
                                            }
                                        }else if(bg[yKursor][xKursor]<40){
                                            if(isRightPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]++;
                                            }else if(isLeftPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]--;
                                            }
                                        }
                                        break;
                                    case 1:
                                        /* menghadap bawah */
                                        if(bg[yKursor][xKursor]<20){
                                            // Facing down the normal-cell keys are reversed
                                            // relative to facing right: left subtracts and right
                                            // adds.
                                            if(isLeftPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]--;
                                            }else if(isRightPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]++;
                                            }
                                        }else if(bg[yKursor][xKursor]<40){
                                            if(isRightPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]--;
                                            }else if(isLeftPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]++;
                                            }
                                        }
                                        break;
                                    case 2:
                                        /* menghadap kiri */
                                        if(bg[yKursor][xKursor]<20){
                                            // Facing left a normal cell matches facing down: right
                                            // adds and left subtracts.
                                            if(isRightPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]++;
                                            }else if(isLeftPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]--;
                                            }
                                        }else if(bg[yKursor][xKursor]<40){
                                            if(isLeftPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]++;
                                            }else if(isRightPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]--;
                                            }
                                        }
                                        break;
                                    case 3:
                                        /* menghadap atas */
                                        if(bg[yKursor][xKursor]<20){
                                            // Facing up a normal cell matches facing right: left
                                            // adds and right subtracts.
                                            if(isLeftPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]++;
                                            }else if(isRightPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]--;
                                            }
                                        }else if(bg[yKursor][xKursor]<40){
                                            if(isRightPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]++;
                                            }else if(isLeftPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]--;
                                            }
                                        }
                                        break;
                                }
                                // Blue straights cycle between 1 and 2 and blue curves through
                                // 3..6, wrapping. Left steps down and right steps up, whatever the
                                // facing.
                                if(bg[yKursor][xKursor] == 41 || bg[yKursor][xKursor] == 42 || bg[yKursor][xKursor] == 48 || bg[yKursor][xKursor] == 47){
                                    if(isLeftPressed() && !tako.isJalan){
                                        isi[yKursor][xKursor]--;
                                    }else if(isRightPressed() && !tako.isJalan){
                                        isi[yKursor][xKursor]++;
                                    }
                                    // Right on a straight at 2 gives 3, which wraps to 1; left on
                                    // a curve at 3 gives 2, which wraps to 6.
                                    if(isi[yKursor][xKursor] > 2){
                                        isi[yKursor][xKursor]=1;
                                    }else if(isi[yKursor][xKursor] < 1){
                                        isi[yKursor][xKursor]=2;
                                    }
                                }else if(bg[yKursor][xKursor] == 43 || bg[yKursor][xKursor] == 44 || bg[yKursor][xKursor] == 45 || bg[yKursor][xKursor] == 46 ||
                                        bg[yKursor][xKursor] == 49 || bg[yKursor][xKursor] == 50 || bg[yKursor][xKursor] == 51 || bg[yKursor][xKursor] == 52){
                                    if(isLeftPressed() && !tako.isJalan){
                                        isi[yKursor][xKursor]--;
                                    }else if(isRightPressed() && !tako.isJalan){
                                        isi[yKursor][xKursor]++;
                                    }
                                    if(isi[yKursor][xKursor] > 6){
                                        isi[yKursor][xKursor]=3;
                                    }else if(isi[yKursor][xKursor] < 3){
                                        isi[yKursor][xKursor]=6;
                                    }
                                }
                                // Normal and red settings clamp to -5..5 instead of wrapping.
                                if(isi[yKursor][xKursor]>5 && bg[yKursor][xKursor]<40){
                                    isi[yKursor][xKursor]=5;
                                }else if(isi[yKursor][xKursor]<-5 && bg[yKursor][xKursor]<40){
                                    isi[yKursor][xKursor]=-5;
                                }
                                // Fire commits the step, and only a setting equal to bener moves
                                // Tako; that target is 0 on normal and red cells. A wrong setting
                                // flashes red and costs the no-error bonus.
                                if(isFirePressed() && !tako.isJalan && !isFinish){
                                    if(isi[yKursor][xKursor] == bener[yKursor][xKursor]){
                                        // Four frames of 5 px make one 20-pixel cell per step.
                                        jedaJalan=4;
                                        tako.isJalan = true;
                                        // When the cursor sits past a view margin, the view
                                        // scrolls one cell in place of the sprite walk. The tests
                                        // match the window loops (4 rows, 3 columns, 8 and 7 cells
                                        // of map); the first one that holds picks the scroll
                                        // direction.
                                        if(h-yMulai>8 && yKursor-yMulai>4){
                                            transisiState = 3;
                                        }else if(yMulai>0 && yKursor-yMulai<4){
                                            transisiState = 4;
                                        }else if(w-xMulai>7 && xKursor-xMulai>3){
                                            transisiState = 5;
                                        }else if(xMulai>0 && xKursor-xMulai<3){
                                            transisiState = 6;
                                        }else{
                                            transisiState = 2;
                                        }
                                    }else{
                                        transisiState = 7;
                                        jedaJalan = 2;
                                    }
                                }
                                break;
                            // Sprite walk: 4 frames of 5 px, then the cursor moves one cell.
                            case 2:
                                if(jedaJalan>0){
                                    jedaJalan--;
                                    tako.sJalan+=5;
                                    if(tako.transform==0){
                                        movX+=5;
                                    }else if(tako.transform==1){
                                        movY+=5;
                                    }else if(tako.transform==2){
                                        movX-=5;
                                    }else if(tako.transform==3){
                                        movY-=5;
                                    }
                                }else if(tako.isJalan){
                                    jedaJalan = 0;
                                    movX = 0;
                                    movY = 0;
                                    tako.isJalan = false;
                                    tako.sJalan=0;
                                    transisiState = 1;
                                    // The step ends by moving the cursor one cell by the exit
                                    // table of the cell it leaves.
                                    if(bg[yKursor][xKursor] % 20 == 2 || bg[yKursor][xKursor] % 20 == 3 || bg[yKursor][xKursor] % 20 == 11){
                                        xKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 1 || bg[yKursor][xKursor] % 20 == 6 || bg[yKursor][xKursor] % 20 == 5) {
                                        yKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 8 || bg[yKursor][xKursor] % 20 == 4 || bg[yKursor][xKursor] % 20 == 12) {
                                        xKursor--;
                                    } else if (bg[yKursor][xKursor] % 20 == 7 || bg[yKursor][xKursor] % 20 == 10 || bg[yKursor][xKursor] % 20 == 9) {
                                        yKursor--;
                                    }
                                    // Leaving the board means the track has ended. Clamp back to
                                    // the edge cell, turn onto the goal mark (-3) beside it, and
                                    // take a final walk (step 8). Level 2: from (15,5) Tako
                                    // reaches x 16 = w, is clamped to 15, finds -3 below at (15,6)
                                    // and faces down.
                                    if (yKursor <0 || xKursor<0 || yKursor>=h || xKursor>=w) {
                                        if (yKursor < 0) {
                                            yKursor = 0;
                                        } else if (yKursor >= h) {
                                            yKursor = h-1;
                                        } else if (xKursor < 0) {
                                            xKursor = 0;
                                        } else if (xKursor >= w) {
                                            xKursor = w-1;
                                        }
                                        if (xKursor+1 < w && bg[yKursor][xKursor+1] ==-3) {
                                            xKursor++;
                                            tako.transform = 0;
                                        } else if (yKursor+1 < h && bg[yKursor+1][xKursor] ==-3) {
                                            yKursor++;
                                            tako.transform = 1;
                                        } else if (xKursor - 1 >= 0 && bg[yKursor][xKursor-1] ==-3) {
                                            xKursor--;
                                            tako.transform = 2;
                                        } else if (yKursor-1 >= 0 && bg[yKursor-1][xKursor] ==-3) {
                                            yKursor--;
                                            tako.transform = 3;
                                        }
                                        tako.isJalan = true;
                                        jedaJalan = 4;
                                        transisiState = 8;
                                    }
                                    // Face the new cell and refresh the tengah offset.
                                    getHadap();
                                    getTengah();
                                }
                                break;
                            // View scroll up: every layer shifts 5 px per frame for 4 frames while
                            // Tako's sprite stays put, then yMulai advances one row.
                            case 3:
                                if(jedaJalan>0){
                                    jedaJalan--;
                                    // All drawers share the same offset, so ground, rails and the
                                    // moving objects shift together.
                                    rel.yScroll-=5;
                                    relMerah.yScroll-=5;
                                    relBiru.yScroll-=5;
                                    dBg.yScroll-=5;
                                    kereta.yScroll-=5;
                                    lorong1.yScroll-=5;
                                    lorong2.yScroll-=5;
                                }else if(tako.isJalan){
                                    jedaJalan = 0;
                                    tako.isJalan = false;
                                    // Offsets return to 0 as yMulai takes over the shift.
                                    rel.yScroll = 0;
                                    relMerah.yScroll = 0;
                                    relBiru.yScroll = 0;
                                    dBg.yScroll = 0;
                                    kereta.yScroll = 0;
                                    lorong1.yScroll = 0;
                                    lorong2.yScroll = 0;
                                    transisiState = 1;
                                    if(bg[yKursor][xKursor] % 20 == 2 || bg[yKursor][xKursor] % 20 == 3 || bg[yKursor][xKursor] % 20 == 11){
                                        xKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 1 || bg[yKursor][xKursor] % 20 == 6 || bg[yKursor][xKursor] % 20 == 5) {
                                        yKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 8 || bg[yKursor][xKursor] % 20 == 4 || bg[yKursor][xKursor] % 20 == 12) {
                                        xKursor--;
                                    } else if (bg[yKursor][xKursor] % 20 == 7 || bg[yKursor][xKursor] % 20 == 10 || bg[yKursor][xKursor] % 20 == 9) {
                                        yKursor--;
                                    }
                                    if (yKursor <0 || xKursor<0 || yKursor>=h || xKursor>=w) {
                                        if (yKursor < 0) {
                                            yKursor = 0;
                                        } else if (yKursor >= h) {
                                            yKursor = h-1;
                                        } else if (xKursor < 0) {
                                            xKursor = 0;
                                        } else if (xKursor >= w) {
                                            xKursor = w-1;
                                        }
                                        if (xKursor+1 < w && bg[yKursor][xKursor+1] ==-3) {
                                            xKursor++;
                                            tako.transform = 0;
                                        } else if (yKursor+1 < h && bg[yKursor+1][xKursor] ==-3) {
                                            yKursor++;
                                            tako.transform = 1;
                                        } else if (xKursor - 1 >= 0 && bg[yKursor][xKursor-1] ==-3) {
                                            xKursor--;
                                            tako.transform = 2;
                                        } else if (yKursor-1 >= 0 && bg[yKursor-1][xKursor] ==-3) {
                                            yKursor--;
                                            tako.transform = 3;
                                        }
                                        tako.isJalan = true;
                                        jedaJalan = 4;
                                        transisiState = 8;
                                    }
                                    // After the scroll the window moves one row and the drawn
                                    // range is recomputed exactly as in prepareGame.
                                    yMulai++;
                                    if(yMulai>0){
                                        startY = yMulai-1;
                                    }else{
                                        startY = 0;
                                    }
                                    if(h-yMulai>8){
                                        if(yMulai ==0){
                                            lastY = startY + 9;
                                        }else{
                                            lastY = startY + 10;
                                        }
                                    }else{
                                        lastY = h;
                                    }
                                    if(xMulai>0){
                                        startX = xMulai-1;
                                    }else{
                                        startX = 0;
                                    }
                                    if(w-xMulai>7){
                                        if(xMulai ==0){
                                            lastX = startX + 8;
                                        }else{
                                            lastX = startX + 9;
                                        }
                                    }else{
                                        lastX = w;
                                    }
                                    getHadap();
                                    getTengah();
                                }
                                break;
                            // Scroll down: offsets grow by 5 and yMulai drops one row at the end;
                            // otherwise the same as step 3.
                            case 4:
                                if(jedaJalan>0){
                                    jedaJalan--;
                                    rel.yScroll+=5;
                                    relMerah.yScroll+=5;
                                    relBiru.yScroll+=5;
                                    dBg.yScroll+=5;
                                    kereta.yScroll+=5;
                                    lorong1.yScroll+=5;
                                    lorong2.yScroll+=5;
                                }else if(tako.isJalan){
                                    jedaJalan = 0;
                                    tako.isJalan = false;
                                    rel.yScroll = 0;
                                    relMerah.yScroll = 0;
                                    relBiru.yScroll = 0;
                                    dBg.yScroll = 0;
                                    kereta.yScroll = 0;
                                    lorong1.yScroll = 0;
                                    lorong2.yScroll = 0;
                                    transisiState = 1;
                                    if(bg[yKursor][xKursor] % 20 == 2 || bg[yKursor][xKursor] % 20 == 3 || bg[yKursor][xKursor] % 20 == 11){
                                        xKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 1 || bg[yKursor][xKursor] % 20 == 6 || bg[yKursor][xKursor] % 20 == 5) {
                                        yKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 8 || bg[yKursor][xKursor] % 20 == 4 || bg[yKursor][xKursor] % 20 == 12) {
                                        xKursor--;
                                    } else if (bg[yKursor][xKursor] % 20 == 7 || bg[yKursor][xKursor] % 20 == 10 || bg[yKursor][xKursor] % 20 == 9) {
                                        yKursor--;
                                    }
                                    if (yKursor <0 || xKursor<0 || yKursor>=h || xKursor>=w) {
                                        if (yKursor < 0) {
                                            yKursor = 0;
                                        } else if (yKursor >= h) {
                                            yKursor = h-1;
                                        } else if (xKursor < 0) {
                                            xKursor = 0;
                                        } else if (xKursor >= w) {
                                            xKursor = w-1;
                                        }
                                        if (xKursor+1 < w && bg[yKursor][xKursor+1] ==-3) {
                                            xKursor++;
                                            tako.transform = 0;
                                        } else if (yKursor+1 < h && bg[yKursor+1][xKursor] ==-3) {
                                            yKursor++;
                                            tako.transform = 1;
                                        } else if (xKursor - 1 >= 0 && bg[yKursor][xKursor-1] ==-3) {
                                            xKursor--;
                                            tako.transform = 2;
                                        } else if (yKursor-1 >= 0 && bg[yKursor-1][xKursor] ==-3) {
                                            yKursor--;
                                            tako.transform = 3;
                                        }
                                        tako.isJalan = true;
                                        jedaJalan = 4;
                                        transisiState = 8;
                                    }
                                    yMulai--;
                                    if(yMulai>0){
                                        startY = yMulai-1;
                                    }else{
                                        startY = 0;
                                    }
                                    if(h-yMulai>8){
                                        if(yMulai ==0){
                                            lastY = startY + 9;
                                        }else{
                                            lastY = startY + 10;
                                        }
                                    }else{
                                        lastY = h;
                                    }
                                    if(xMulai>0){
                                        startX = xMulai-1;
                                    }else{
                                        startX = 0;
                                    }
                                    if(w-xMulai>7){
                                        if(xMulai ==0){
                                            lastX = startX + 8;
                                        }else{
                                            lastX = startX + 9;
                                        }
                                    }else{
                                        lastX = w;
                                    }
                                    getHadap();
                                    getTengah();
                                }
                                break;
                            // Scroll to reveal columns on the right: offsets shrink by 5 and
                            // xMulai grows by one at the end.
                            case 5:
                                if(jedaJalan>0){
                                    jedaJalan--;
                                    rel.xScroll-=5;
                                    relMerah.xScroll-=5;
                                    relBiru.xScroll-=5;
                                    dBg.xScroll-=5;
                                    kereta.xScroll-=5;
                                    lorong1.xScroll-=5;
                                    lorong2.xScroll-=5;
                                }else if(tako.isJalan){
                                    jedaJalan = 0;
                                    tako.isJalan = false;
                                    rel.xScroll = 0;
                                    relMerah.xScroll = 0;
                                    relBiru.xScroll = 0;
                                    dBg.xScroll = 0;
                                    kereta.xScroll = 0;
                                    lorong1.xScroll = 0;
                                    lorong2.xScroll = 0;
                                    transisiState = 1;
                                    if(bg[yKursor][xKursor] % 20 == 2 || bg[yKursor][xKursor] % 20 == 3 || bg[yKursor][xKursor] % 20 == 11){
                                        xKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 1 || bg[yKursor][xKursor] % 20 == 6 || bg[yKursor][xKursor] % 20 == 5) {
                                        yKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 8 || bg[yKursor][xKursor] % 20 == 4 || bg[yKursor][xKursor] % 20 == 12) {
                                        xKursor--;
                                    } else if (bg[yKursor][xKursor] % 20 == 7 || bg[yKursor][xKursor] % 20 == 10 || bg[yKursor][xKursor] % 20 == 9) {
                                        yKursor--;
                                    }
                                    if (yKursor <0 || xKursor<0 || yKursor>=h || xKursor>=w) {
                                        if (yKursor < 0) {
                                            yKursor = 0;
                                        } else if (yKursor >= h) {
                                            yKursor = h-1;
                                        } else if (xKursor < 0) {
                                            xKursor = 0;
                                        } else if (xKursor >= w) {
                                            xKursor = w-1;
                                        }
                                        if (xKursor+1 < w && bg[yKursor][xKursor+1] ==-3) {
                                            xKursor++;
                                            tako.transform = 0;
                                        } else if (yKursor+1 < h && bg[yKursor+1][xKursor] ==-3) {
                                            yKursor++;
                                            tako.transform = 1;
                                        } else if (xKursor - 1 >= 0 && bg[yKursor][xKursor-1] ==-3) {
                                            xKursor--;
                                            tako.transform = 2;
                                        } else if (yKursor-1 >= 0 && bg[yKursor-1][xKursor] ==-3) {
                                            yKursor--;
                                            tako.transform = 3;
                                        }
                                        tako.isJalan = true;
                                        jedaJalan = 4;
                                        transisiState = 8;
                                    }
                                    xMulai++;
                                    if(yMulai>0){
                                        startY = yMulai-1;
                                    }else{
                                        startY = 0;
                                    }
                                    if(h-yMulai>8){
                                        if(yMulai ==0){
                                            lastY = startY + 9;
                                        }else{
                                            lastY = startY + 10;
                                        }
                                    }else{
                                        lastY = h;
                                    }
                                    if(xMulai>0){
                                        startX = xMulai-1;
                                    }else{
                                        startX = 0;
                                    }
                                    if(w-xMulai>7){
                                        if(xMulai ==0){
                                            lastX = startX + 8;
                                        }else{
                                            lastX = startX + 9;
                                        }
                                    }else{
                                        lastX = w;
                                    }
                                    getTengah();
                                    getHadap();
                                }
                                break;
                            // Scroll to reveal columns on the left: offsets grow by 5 and xMulai
                            // drops by one at the end.
                            case 6:
                                if(jedaJalan>0){
                                    jedaJalan--;
                                    rel.xScroll+=5;
                                    relMerah.xScroll+=5;
                                    relBiru.xScroll+=5;
                                    dBg.xScroll+=5;
                                    kereta.xScroll+=5;
                                    lorong1.xScroll+=5;
                                    lorong2.xScroll+=5;
                                }else if(tako.isJalan){
                                    jedaJalan = 0;
                                    tako.isJalan = false;
                                    rel.xScroll = 0;
                                    relMerah.xScroll = 0;
                                    relBiru.xScroll = 0;
                                    dBg.xScroll = 0;
                                    kereta.xScroll = 0;
                                    lorong1.xScroll = 0;
                                    lorong2.xScroll = 0;
                                    transisiState = 1;
                                    if(bg[yKursor][xKursor] % 20 == 2 || bg[yKursor][xKursor] % 20 == 3 || bg[yKursor][xKursor] % 20 == 11){
                                        xKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 1 || bg[yKursor][xKursor] % 20 == 6 || bg[yKursor][xKursor] % 20 == 5) {
                                        yKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 8 || bg[yKursor][xKursor] % 20 == 4 || bg[yKursor][xKursor] % 20 == 12) {
                                        xKursor--;
                                    } else if (bg[yKursor][xKursor] % 20 == 7 || bg[yKursor][xKursor] % 20 == 10 || bg[yKursor][xKursor] % 20 == 9) {
                                        yKursor--;
                                    }
                                    if (yKursor <0 || xKursor<0 || yKursor>=h || xKursor>=w) {
                                        if (yKursor < 0) {
                                            yKursor = 0;
                                        } else if (yKursor >= h) {
                                            yKursor = h-1;
                                        } else if (xKursor < 0) {
                                            xKursor = 0;
                                        } else if (xKursor >= w) {
                                            xKursor = w-1;
                                        }
                                        if (xKursor+1 < w && bg[yKursor][xKursor+1] ==-3) {
                                            xKursor++;
                                            tako.transform = 0;
                                        } else if (yKursor+1 < h && bg[yKursor+1][xKursor] ==-3) {
                                            yKursor++;
                                            tako.transform = 1;
                                        } else if (xKursor - 1 >= 0 && bg[yKursor][xKursor-1] ==-3) {
                                            xKursor--;
                                            tako.transform = 2;
                                        } else if (yKursor-1 >= 0 && bg[yKursor-1][xKursor] ==-3) {
                                            yKursor--;
                                            tako.transform = 3;
                                        }
                                        tako.isJalan = true;
                                        jedaJalan = 4;
                                        transisiState = 8;
                                    }
                                    xMulai--;
                                    if(yMulai>0){
                                        startY = yMulai-1;
                                    }else{
                                        startY = 0;
                                    }
                                    if(h-yMulai>8){
                                        if(yMulai ==0){
                                            lastY = startY + 9;
                                        }else{
                                            lastY = startY + 10;
                                        }
                                    }else{
                                        lastY = h;
                                    }
                                    if(xMulai>0){
                                        startX = xMulai-1;
                                    }else{
                                        startX = 0;
                                    }
                                    if(w-xMulai>7){
                                        if(xMulai ==0){
                                            lastX = startX + 8;
                                        }else{
                                            lastX = startX + 9;
                                        }
                                    }else{
                                        lastX = w;
                                    }
                                    getTengah();
                                    getHadap();
                                }
                                break;
                            case 7:
                                // jedaJalan starts at 2: red on 2, none on 1, red on 0, then back
                                // to input at -1 with noError cleared.
                                if(jedaJalan % 2==0){
                                    gImage.drawRGB(rgbRed, 0, 128, 0, 0, 128, 160, true);
                                }
                                jedaJalan--;
                                if(jedaJalan<0){
                                    transisiState = 1;
                                    noError=false;
                                }
                                break;
                            // Final walk onto the goal, then the closing sequence starts:
                            // isFinish, ijo, the getPos target, the glide and freeze, which stops
                            // the clock.
                            case 8:
                                if(jedaJalan>0){
                                    jedaJalan--;
                                    tako.sJalan+=5;
                                    if(tako.transform==0){
                                        movX+=5;
                                    }else if(tako.transform==1){
                                        movY+=5;
                                    }else if(tako.transform==2){
                                        movX-=5;
                                    }else if(tako.transform==3){
                                        movY-=5;
                                    }
                                }else if(tako.isJalan){
                                    jedaJalan = 0;
                                    movX = 0;
                                    movY = 0;
                                    // getHadap here meets the goal mark, which matches no code, so
                                    // Tako keeps the facing chosen when it turned onto it.
                                    getHadap();
                                    tako.isJalan = false;
                                    tako.sJalan=0;
                                    transisiState = 1;
                                    xAkhir = xKursor;
                                    yAkhir = yKursor;
                                    isFinish = true;
                                    ijo = true;
                                    // getPos reads xKereta/yKereta, so the glide aims three cells
                                    // ahead of kereta's current cell.
                                    getPos();
                                    isGeser = true;
                                    freeze = true;
                                }
                                break;
                            case 9:
                                /* for game over*/
                                if(cSound == 10){
                                    // After 10 frames of jingle, normal music replaces it once;
                                    // cSound 11 stops further counting.
                                    sound.stopAll();
                                    sound.playBGM();
                                    cSound = 11;
                                }else if(cSound<10){
                                    cSound++;
                                }
                                // drawAtas returns 36 for a one-line title at y 10, and drawBody
                                // places the two lines at 66 and 84.
                                tempY = drawAtas(new String[]{"GAME OVER"},10);
                                tempY = drawBody(new String[]{"BETTER LUCK","NEXT TIME!"},tempY);
                                if(yKursor==0){
                                    gImage.setColor(0xed1c24);
                                    gImage.fillRect(2, 119, 124, 10);
                                }else{
                                    gImage.setColor(0xed1c24);
                                    gImage.fillRect(2, 139, 124, 10);
                                }
                                title.drawStringCenter("RETRY", 64, 120);
                                title.drawStringCenter("BACK", 64, 140);
                                // Two rows that wrap: 0 RETRY, 1 BACK.
                                if(isUpPressed()){
                                    yKursor--;
                                    if(yKursor<0){
                                        yKursor=1;
                                    }
                                }else if(isDownPressed()){
                                    yKursor++;
                                    if(yKursor>1){
                                        yKursor=0;
                                    }
                                }else if(isFirePressed()){
                                    transisiState =12;
                                }
                                break;
                            case 10:
                                /* FINISH LEVEL */
                                if(cSound==15){
                                    // After 15 frames the win jingle gives way to normal music.
                                    sound.stopAll();
                                    sound.playBGM();
                                    cSound = 16;
                                }else if(cSound<15){
                                    cSound++;
                                }
                                // A two-line title at y 10 also returns 36, so the score rows sit
                                // at 41, 52 and 65 and the stars at 76.
                                tempY = drawAtas(new String[]{"STAGE","CLEARED!!"},10);
                                putihText.drawStringRight("TIME LEFT:",100,tempY+5);
                                putihText.drawStringRight("NO ERROR:",100,tempY+16);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(2, tempY+26, 125, tempY+26);
                                putihText.drawStringRight("TOTAL SCORE:",100,tempY+29);
                                // Score is the seconds left, plus 50 when no wrong setting was
                                // confirmed. With 95 s left on level 1 it is 145, above 120, for
                                // three stars.
                                score=(int)(time-timeElapsed);
                                putihText.drawString(score+"",102,tempY+5);
                                if(noError){
                                    putihText.drawString("50",102,tempY+16);
                                    score+=50;
                                }else{
                                    putihText.drawString("0",102,tempY+16);
                                }
                                putihText.drawString(score+"",102,tempY+29);
                                // Thresholds are strict: exactly 120 on level 1 earns two stars.
                                if(score>dataBintang[levelMaen-1][0]){
                                    gImage.drawImage(iStar,47,tempY+40,0);
                                    gImage.drawImage(iStar,17,tempY+40,0);
                                    gImage.drawImage(iStar,77,tempY+40,0);
                                }else if(score>dataBintang[levelMaen-1][1]){
                                    gImage.drawImage(iStar,30,tempY+40,0);
                                    gImage.drawImage(iStar,60,tempY+40,0);
                                }else if(score>dataBintang[levelMaen-1][2]){
                                    gImage.drawImage(iStar,47,tempY+40,0);
                                }else{
                                    cBintang=0;
                                }
                                if(yKursor==0){
                                    gImage.setColor(0xed1c24);
                                    gImage.fillRect(2, 119, 124, 10);
                                }else{
                                    gImage.setColor(0xed1c24);
                                    gImage.fillRect(2, 139, 124, 10);
                                }
                                // Chapter-ending levels draw no NEXT, and their cursor stays on
                                // BACK.
                                if(levelMaen != 3&&levelMaen != 5&& levelMaen != 7){
                                    title.drawStringCenter("NEXT", 64, 120);
                                }
                                title.drawStringCenter("BACK", 64, 140);
                                // The notice blinks while the score beats the stored best;
                                // otherwise the stored best is shown.
                                if(score>scoreSave[levelMaen-1]){
                                    if(cHighscore%2==0){
                                        putihText.drawStringCenter("NEW HIGHSCORE!!", 64, tempY+68);
                                    }
                                    cHighscore++;
                                }else{
                                    putihText.drawStringCenter("HIGHSCORE: "+scoreSave[levelMaen-1], 64, tempY+68);
                                }
                                if(isUpPressed()){
                                    if(levelMaen != 3&& levelMaen!=5&& levelMaen!=7){
                                        yKursor--;
                                        if(yKursor<0){
                                            yKursor=1;
                                        }
                                    }
                                }else if(isDownPressed()){
                                    if(levelMaen != 3&& levelMaen!=5&& levelMaen!=7){
                                        yKursor++;
                                        if(yKursor>1){
                                            yKursor=0;
                                        }
                                    }
                                }else if(isFirePressed()){
                                    // Progress is stored only on a new best. The next level opens
                                    // only when this is the highest unlocked level, and not past
                                    // 7; clearing level 3 or 5 opens the next chapter.
                                    if(score>scoreSave[levelMaen-1]){
                                        scoreSave[levelMaen-1]=score;
                                        if(levelMaen==maxLevel && levelMaen!=7){
                                            maxLevel++;
                                        }
                                        if(levelMaen==3 && chapter==1){
                                            chapter = 2;
                                        }else if(levelMaen==5 && chapter==2){
                                            chapter=3;
                                        }
                                        saveData();
                                    }
                                    transisiState = 11;
                                    // The chapter-ending message shows on the way back to level
                                    // select.
                                    if(levelMaen == 3 || levelMaen == 5 || levelMaen == 7){
                                        notifier=true;
                                    }
                                }
                                break;
                            case 11:
                                if(drawDarkening()){
                                    // Row 1 (BACK) returns to level select; after a chapter-ending
                                    // level it enters at message step -1, -2 or -3 once.
                                    if(yKursor==1){
                                        if(!notifier){
                                            transisiState=0;
                                        }else{
                                            if(levelMaen == 3){
                                                transisiState = -1;
                                            }else if(levelMaen == 5){
                                                transisiState = -2;
                                            }else if(levelMaen == 7){
                                                transisiState = -3;
                                            }
                                            notifier =false;
                                        }
                                        opacityTransisi = 255;
                                        state = 4;
                                        for (i = 0; i < 8; i++) {
                                            for (j= 0; j < 7; j++) {
                                                if(i==0 || i == 7){
                                                    bg[i][j] = 2;
                                                }else{
                                                    bg[i][j] = -2;
                                                }
                                            }
                                        }
                                        xKursor = 0;
                                        yKursor = 0;
                                        sound.stopAll();
                                        sound.playMenu();
                                    }else if(yKursor==0){
                                        transisiState = 0;
                                        opacityTransisi = 255;
                                        state = 2;
                                        // Row 0 (NEXT) loads the following level directly, without
                                        // the story or rail pages shown when the level is picked
                                        // from level select.
                                        levelMaen++;
                                        prepareGame();
                                    }
                                }
                                break;
                            case 12:
                                 /* retry/back after game over */
                                if(drawDarkening()){
                                    // RETRY reloads the same level; BACK takes the level-select
                                    // path with its backdrop.
                                    if(yKursor==0){
                                        transisiState=0;
                                        opacityTransisi = 255;
                                        state = 2;
                                        prepareGame();
                                    }else if(yKursor==1){
                                        transisiState=0;
                                        opacityTransisi = 255;
                                        state = 4;
                                        for (i = 0; i < 8; i++) {
                                            for (j= 0; j < 7; j++) {
                                                if(i==0 || i == 7){
                                                    bg[i][j] = 2;
                                                }else{
                                                    bg[i][j] = -2;
                                                }
                                            }
                                        }
                                        xKursor = 0;
                                        yKursor = 0;
                                        sound.stopAll();
                                        sound.playMenu();
                                    }
                                }
                                break;
                        }
                        // The pager key pauses play at any sub-step; storing timeElapsed in
                        // timePaused lets resume continue the count.
                        if(isPagerPressed()){
                            timePaused=timeElapsed;
                            pauseGame();
                        }
                        break;
                    case 3:
                        /* MENU */
                        gImage.drawImage(iMenu, 0, 0, 0);
                        // The title image moves with yLogo while it slides in.
                        gImage.drawImage(iRailway, 22, yLogo, 0);
                        // Rows sit at y 74 + 11 × row. The bar and labels appear only once the
                        // title has settled (transisiState > 0).
                        for (i = 0; i < 4; i++) {
                            if(i==yKursor && transisiState >0){
                                gImage.setColor(0xed1c24);
                                gImage.fillRect(0, 74+i*11, 128, 10);
                            }
                        }
                        if(transisiState>0){
                            title.drawStringCenter("PLAY",64,75);
                            title.drawStringCenter("HELP",64,86);
                            title.drawStringCenter("ABOUT",64,97);
                            title.drawStringCenter("EXIT",64,108);
                        }
                        switch(transisiState){
                            case -1:
                                // The prompt shows for 10 frames and hides for 10, drawn over the
                                // row area.
                                if((cPress/10)%2==0){
                                    title.drawStringCenter("PRESS 5 TO CONT",64,76);
                                }
                                cPress++;
                                if(cPress==1001){
                                    cPress=0;
                                }
                                if(isFirePressed()){
                                    transisiState=1;
                                }
                                break;
                            case 0:
                                if(opacityTransisi!=0){
                                    if(drawLightening()){
                                        opacityTransisi = 0;
                                    }
                                }
                                // The title moves 15 px per frame from -83: after six frames it
                                // reaches 7, is clamped to 5, and the prompt step begins.
                                yLogo+=15;
                                if(yLogo>5){
                                    yLogo=5;
                                    transisiState = -1;
                                }
                                break;
                            case 1:
                                if(isDownPressed()){
                                    yKursor++;
                                    if(yKursor>3){
                                        yKursor=0;
                                    }
                                }else if(isUpPressed()){
                                    yKursor--;
                                    if(yKursor<0){
                                        yKursor=3;
                                    }
                                }else if(isFirePressed()){
                                    if(yKursor==0){
                                        /* PLAY */
                                        transisiState = 2;
                                    }else if(yKursor==1){
                                        /* HELP */
                                        idxTutor=0;
                                        // The help pages start on page 0 with the cursor on NEXT.
                                        transisiState = 3;
                                        dBg.setBg(taman);
                                        xKursor = 0;
                                        yKursor = 0;
                                    }else if(yKursor==2){
                                        /* ABOUT */
                                        transisiState = 4;
                                    }else if(yKursor==3){
                                        /* EXIT */
                                        transisiState = 5;
                                    }
                                }
                                break;
                            case 2:
                                // Fade out to chapter select, which opens on page 0 with the first
                                // background.
                                if(drawDarkening()){
                                    state = -1;
                                    opacityTransisi = 255;
                                    transisiState = 0;
                                    dBg.setBg(taman);
                                    idxChapter = 0;
                                    yKursor = 0;
                                    xKursor = 0;
                                }
                                break;
                            case 3:
                                // Help pages: rows 0 next, 1 previous, 2 back. Next is skipped on
                                // the last page (4) and previous on the first.
                                drawTutor();
                                if(isDownPressed()){
                                    yKursor++;
                                    if(yKursor>2){
                                        yKursor=0;
                                    }
                                    if(yKursor==0 && idxTutor==4){
                                        yKursor=1;
                                    }
                                    if(yKursor==1 && idxTutor==0){
                                        yKursor=2;
                                    }
                                }else if(isUpPressed()){
                                    yKursor--;
                                    if(yKursor<0){
                                        yKursor=2;
                                    }
                                    if(yKursor==0 && idxTutor==4){
                                        yKursor=2;
                                    }
                                    if(yKursor==1 && idxTutor==0){
                                        yKursor=0;
                                    }
                                }else if(isFirePressed()){
                                    if(yKursor==0){
                                        /*NEXT*/
                                        idxTutor++;
                                        // After paging, move the cursor off a row the new page
                                        // does not draw.
                                        if(yKursor==0 && idxTutor==4){
                                            yKursor=1;
                                        }
                                        if(yKursor==1 && idxTutor==0){
                                            yKursor=2;
                                        }
                                    }else if(yKursor==1){
                                        idxTutor--;
                                        if(yKursor==0 && idxTutor==4){
                                            yKursor=2;
                                        }
                                        if(yKursor==1 && idxTutor==0){
                                            yKursor=0;
                                        }
                                    }else if(yKursor==2){
                                        // Back to the menu with HELP lit.
                                        transisiState=1;
                                        xKursor = 0;
                                        yKursor = 1;
                                    }
                                }
                                break;
                            case 4:
                                // Credits panel; fire returns to the menu rows.
                                gImage.setColor(0x363636);
                                gImage.fillRect(2, 2, 124, 156);
                                title.drawStringCenterNaekTurun("RAILWAY RUSH", 64, 5);
                                putihText.drawStringCenter("LITE V 1.0.0", 64, 16);
                                gImage.setColor(0xffcc33);
                                gImage.fillRect(2, 27, 124, 2);
                                putihText.drawStringCenter("CREDITS", 64, 30);
                                gImage.setColor(0xffcc33);
                                gImage.fillRect(2, 40, 124, 2);
                                title.drawStringCenter("ALEX RIVERS",64,46);
                                gImage.drawImage(eldwin,4,54,0);
                                putihText.drawString("GAME DESIGN", 36, 59);
                                putihText.drawString("ARTS, MUSIC", 36, 70);
                                title.drawStringCenter("SAM RIVERS",64,93);
                                gImage.drawImage(jefvin,4,101,0);
                                putihText.drawString("PROGRAMMING", 36, 118);
                                putihText.drawStringCenter("VISIT OUR WEB:", 64, 137);
                                putihText.drawStringCenter("STUDIO.EXAMPLE", 64, 148);
                                if(isFirePressed()){
                                    transisiState=1;
                                }
                                gImage.setColor(0xfff799);
                                gImage.drawRect(0, 0, 127, 159);
                                gImage.setColor(0xffcc33);
                                gImage.drawRect(1, 1, 125, 157);
                                break;
                            case 5:
                                drawConfirmation(new String[]{"CONFIRMATION"}, new String[]{"ARE YOU SURE?"}, "YES", "NO", 10);
                                if(isUpPressed()){
                                    selectYesNo = true;
                                    // break leaves the sub-step switch, so fire is not read on a
                                    // frame that changed the selection.
                                    break;
                                }
                                if(isDownPressed()){
                                    selectYesNo = false;
                                    break;
                                }
                                if(isFirePressed()){
                                    if(selectYesNo){
                                        transisiState = 6;
                                    }else{
                                        transisiState = 1;
                                    }
                                }
                                break;
                            case 6:
                                /* FADE PRA EXIT */
                                if(drawDarkening()){
                                    // drawDarkening keeps returning true once black, so destroyApp
                                    // is requested again on each later frame if the MIDlet
                                    // refuses.
                                    try{
                                        parent.destroyApp(true);
                                    }catch(MIDletStateChangeException mse){
                                    }
                                }
                                break;
                        }
                        break;
                    // Level select: fixed backdrop, chapter title, boxes for unlocked levels, then
                    // the BACK row.
                    case 4:
                        /* PEMILIHAN LEVEL */
                        for (i = 0; i < 8; i++) {
                            // The backdrop is the 8 × 7 board written on entry, drawn with zero
                            // view offsets.
                            for (j = 0; j < 7; j++) {
                                if (bg[i][j] > 0) {
                                    dBg.drawTile(j, i, 0, 0, (bg[i][j] % 20 - 1) % 6);
                                    rel.drawTile(j, i,(bg[i][j] % 20 - 1) % 6);
                                } else {
                                    dBg.drawTaman(j, i, bg[i][j], 0, 0);
                                }
                            }
                        }
                        switch(idxChapter){
                            case 0:
                                title.drawStringCenterNaekTurun("THE FARM", 64, 6);
                                break;
                            case 1:
                                title.drawStringCenterNaekTurun("THE JUNGLE", 64, 6);
                                break;
                            case 2:
                                title.drawStringCenterNaekTurun("THE DESSERT", 64, 6);
                                break;
                        }
                        // Boxes show only unlocked levels. Chapter 0 covers levels 1-3 (scoreSave
                        // 0..2), chapter 1 levels 4-5 (3..4), chapter 2 levels 6-7 (5..6); labels
                        // restart at 1 in each chapter.
                        if(idxChapter==0){
                            for (i = 0; i < 3; i++) {
                                if(i+1<=maxLevel){
                                    gImage.drawImage(iBoxLevel, 4+i*40, 27, 0);
                                    title.drawStringCenter((i+1)+"", 22+i*40, 32);
                                    // Star count uses the strict thresholds: a stored 121 on level
                                    // 1 shows X3, and -99999 shows X0.
                                    if(scoreSave[i]>dataBintang[i][0]){
                                        cBintang=3;
                                    }else if(scoreSave[i]>dataBintang[i][1]){
                                        cBintang=2;
                                    }else if(scoreSave[i]>dataBintang[i][2]){
                                        cBintang=1;
                                    }else{
                                        cBintang=0;
                                    }
                                    putihText.drawString("X"+cBintang,20+i*40,44);
                                }
                            }
                            
                        }else if(idxChapter==1){
                            for (i = 0; i < 2; i++) {
                                if(i+1+3<=maxLevel){
                                    gImage.drawImage(iBoxLevel, 4+i*40, 27, 0);
                                    title.drawStringCenter((i+1)+"", 22+i*40, 32);
                                    if(scoreSave[i+3]>dataBintang[i+3][0]){
                                        cBintang=3;
                                    }else if(scoreSave[i+3]>dataBintang[i+3][1]){
                                        cBintang=2;
                                    }else if(scoreSave[i+3]>dataBintang[i+3][2]){
                                        cBintang=1;
                                    }else{
                                        cBintang=0;
                                    }
                                    putihText.drawString("X"+cBintang,20+i*40,44);
                                }
                            }
                        }else{
                            for (i = 0; i < 2; i++) {
                                if(i+1+5<=maxLevel){
                                    gImage.drawImage(iBoxLevel, 4+i*40, 27, 0);
                                    title.drawStringCenter((i+1)+"", 22+i*40, 32);
                                    if(scoreSave[i+5]>dataBintang[i+5][0]){
                                        cBintang=3;
                                    }else if(scoreSave[i+5]>dataBintang[i+5][1]){
                                        cBintang=2;
                                    }else if(scoreSave[i+5]>dataBintang[i+5][2]){
                                        cBintang=1;
                                    }else{
                                        cBintang=0;
                                    }
                                    putihText.drawString("X"+cBintang,20+i*40,44);
                                }
                            }
                        }
                        // Row 0 marks the chosen box; row 1 lights the BACK bar.
                        if(yKursor==0){
                            gImage.drawImage(iBoxLevelSelected, 4+xKursor*40, 27, 0);
                        }else{
                            gImage.setColor(0xed1c24);
                            gImage.fillRect(2, 128, 124, 10);
                        }
                        title.drawStringCenter("BACK", 64, 129);
                        switch(transisiState){
                            // Message steps: -6, -5 and -4 wait for fire on their notice, then
                            // open the level boxes.
                            case -6:
                                drawOK(new String[]{"INFORMATION"}, new String[]{"PLAY MORE ON","FULL VERSION"}, 10);
                                if(isFirePressed()){
                                    transisiState=1;
                                }
                                break;
                            case -5:
                                drawOK(new String[]{"INFORMATION"}, new String[]{"PLAY MORE ON","FULL VERSION.","NOW TRY","CHAPTER 3."}, 10);
                                if(isFirePressed()){
                                    transisiState=1;
                                }
                                break;
                            case -4:
                                drawOK(new String[]{"INFORMATION"}, new String[]{"PLAY MORE ON","FULL VERSION.","NOW TRY","CHAPTER 2."}, 10);
                                if(isFirePressed()){
                                    transisiState=1;
                                }
                                break;
                            // Steps -3, -2 and -1 fade in, then show the notice for having cleared
                            // level 7, 5 or 3.
                            case -3:
                                if(drawLightening()){
                                    opacityTransisi=0;
                                    transisiState=-6;
                                }
                                break;
                            case -2:
                                if(drawLightening()){
                                    opacityTransisi=0;
                                    transisiState=-5;
                                }
                                break;
                            case -1:
                                if(drawLightening()){
                                    opacityTransisi=0;
                                    transisiState=-4;
                                }
                                break;
                            case 0:
                                if(drawLightening()){
                                    opacityTransisi=0;
                                    transisiState=1;
                                }
                                break;
                            case 1:
                                // Left stops at the first box.
                                if(isLeftPressed() && yKursor == 0){
                                    xKursor--;
                                    if(xKursor<0){
                                        xKursor=0;
                                    }
                                }else if(isRightPressed() && yKursor == 0){
                                    // Right stops at the last unlocked box: chapter 0 with
                                    // maxLevel 2 caps at maxLevel - 1 = 1, chapter 1 with maxLevel
                                    // 4 caps at 0, chapter 2 with maxLevel 7 caps at 1.
                                    if(idxChapter==0){
                                        if(maxLevel>3){
                                            xKursor++;
                                            if(xKursor>2){
                                                xKursor=2;
                                            }
                                        }else{
                                            xKursor++;
                                            if(xKursor+1>maxLevel){
                                                xKursor=maxLevel-1;
                                            }
                                        }
                                    }else if(idxChapter==1){
                                        if(maxLevel>5){
                                            xKursor++;
                                            if(xKursor>1){
                                                xKursor=1;
                                            }
                                        }else{
                                            xKursor++;
                                            if(xKursor+1>maxLevel-3){
                                                xKursor=maxLevel-4;
                                            }
                                        }
                                    }else if(idxChapter==2){
                                        if(maxLevel>7){
                                            xKursor++;
                                            if(xKursor>1){
                                                xKursor=1;
                                            }
                                        }else{
                                            xKursor++;
                                            if(xKursor+1>maxLevel-5){
                                                xKursor=maxLevel-6;
                                            }
                                        }
                                    }
                                }else if(isDownPressed()){
                                    yKursor=1;
                                }else if(isUpPressed()){
                                    yKursor=0;
                                }else if(isFirePressed()){
                                    transisiState = 2;
                                }
                                break;
                            case 2:
                                // Fire fades out first; the choice is applied once the screen is
                                // black.
                                if(drawDarkening()){
                                    if(yKursor==1){
                                        transisiState=0;
                                        opacityTransisi = 255;
                                        state=-1;
                                        cPress=0;
                                        xKursor = 0;
                                        yKursor = 0;
                                    }else{
                                        sound.stopAll();
                                        sound.playBGM();
                                        opacityTransisi = 255;
                                        transisiState =0;
                                        // The box index maps to a level: chapter 0 adds 1, chapter
                                        // 1 adds 4, chapter 2 adds 6, so the second box of chapter
                                        // 1 is level 5.
                                        if(idxChapter==0){
                                            levelMaen = xKursor+1;
                                        }else if(idxChapter==1){
                                            levelMaen = xKursor+4;
                                        }else if(idxChapter==2){
                                            levelMaen = xKursor+6;
                                        }
                                        // Levels 1, 4 and 6 go through their intro page first, and
                                        // those pages call prepareGame themselves.
                                        if(levelMaen == 1){
                                            state =6;
                                            idxStory=0;
                                        }else if(levelMaen == 4){
                                            state=7;
                                        }else if(levelMaen==6){
                                            state=8;
                                        }else{
                                            prepareGame();
                                            state=2;
                                        }
                                    }
                                }
                                break;
                        }
                        break;
                    case 6:
                        // Three story pages with white fades, followed by three tutorial pages
                        // before level 1.
                        switch(idxStory){
                            case 0:
                                gImage.drawImage(iStory1, 0, 0, 0);
                                putihText.drawStringCenter("ONE DAY, TAKO", 64, 116);
                                putihText.drawStringCenter("IS WANDERING", 64, 127);
                                putihText.drawStringCenter("HAPPILY", 64, 138);
                                putihText.drawStringCenter("IN THE FOREST.", 64, 149);
                                break;
                            case 1:
                                gImage.drawImage(iStory2, 0, 0, 0);
                                putihText.drawStringCenter("SUDDENDLY,", 64, 116);
                                putihText.drawStringCenter("THERE IS AN", 64, 127);
                                putihText.drawStringCenter("EARTHQUAKE!", 64, 138);
                                break;
                            case 2:
                                gImage.drawImage(iStory3, 0, 0, 0);
                                putihText.drawStringCenter("OH NO!!", 64, 116);
                                putihText.drawStringCenter("THE EARTHQUAKE", 64, 127);
                                putihText.drawStringCenter("HAS SCRAMBLED", 64, 138);
                                putihText.drawStringCenter("THE RAILWAY!", 64, 149);
                                break;
                        }
                        switch(transisiState){
                            case 0:
                                if(drawLighteningWhite()){
                                    opacityTransisi = 0;
                                    transisiState = 1;
                                }
                                break;
                            case 1:
                                if(isFirePressed()){
                                    transisiState = 2;
                                }
                                break;
                            case 2:
                                if(drawDarkeningWhite()){
                                    opacityTransisi = 255;
                                    // After page 2, idxStory becomes 3, which matches no drawing
                                    // case, so only the tutorial panel is drawn from here on.
                                    if(idxStory>=2){
                                        idxTutor = 0;
                                        transisiState = 3;
                                        idxStory=3;
                                        xKursor = 0;
                                        yKursor = 0;
                                    }else{
                                        idxStory++;
                                        transisiState = 0;
                                    }
                                }
                                break;
                            case 3:
                                gImage.setColor(0x363636);
                                gImage.fillRect(2, 2, 124, 156);
                                gImage.setColor(0xed1c24);
                                // Row bars sit at 122 + 11 × row, under NEXT, PREV and I
                                // UNDERSTAND.
                                gImage.fillRect(2, 122+yKursor*11, 124, 10);
                                switch(idxTutor){
                                    case 0:
                                        title.drawStringCenterNaekTurun("TUTORIAL 1/3",64,5);
                                        gImage.setColor(0xffcc33);
                                        gImage.fillRect(2, 15, 124, 2);
                                        putihText.drawStringCenter("WELCOME!!!",64,18);
                                        gImage.setColor(0xffcc33);
                                        gImage.fillRect(2, 28, 124, 2);
                                        tako.drawNormal(54, 28);
                                        putihText.drawStringCenter("YOU WILL HELP",64,52);
                                        putihText.drawStringCenter("TAKO TO FIX THE",64,63);
                                        putihText.drawStringCenter("RAILWAY THAT",64,74);
                                        putihText.drawStringCenter("WAS SCRAMBLED",64,85);
                                        putihText.drawStringCenter("BECAUSE OF",64,96);
                                        putihText.drawStringCenter("EARTHQUAKE.",64,107);
                                        title.drawStringCenter("NEXT", 64, 123);
                                        title.drawStringCenter("I UNDERSTAND", 64, 145);
                                        break;
                                    case 1:
                                        title.drawStringCenterNaekTurun("TUTORIAL 2/3",64,5);
                                        gImage.setColor(0xffcc33);
                                        gImage.fillRect(2, 15, 124, 2);
                                        putihText.drawStringCenter("WELCOME!!!",64,18);
                                        gImage.setColor(0xffcc33);
                                        gImage.fillRect(2, 28, 124, 2);
                                        tako.drawNormal(54, 28);
                                        putihText.drawStringCenter("YOU CAN PAUSE",64,52);
                                        putihText.drawStringCenter("THE GAME BY",64,63);
                                        putihText.drawStringCenter("PRESSING #",64,74);
                                        putihText.drawStringCenter("IN THE MIDDLE",64,85);
                                        putihText.drawStringCenter("OF A GAME",64,96);
                                        title.drawStringCenter("NEXT", 64, 123);
                                        title.drawStringCenter("PREV", 64, 134);
                                        title.drawStringCenter("I UNDERSTAND", 64, 145);
                                        break;
                                    case 2:
                                        title.drawStringCenterNaekTurun("TUTORIAL 3/3",64,5);
                                        gImage.setColor(0xffcc33);
                                        gImage.fillRect(2, 15, 124, 2);
                                        putihText.drawStringCenter("NORMAL RAILWAY",64,18);
                                        gImage.setColor(0xffcc33);
                                        gImage.fillRect(2, 28, 124, 2);
                                        dBg.tengah=6;
                                        rel.tengah=6;
                                        for (i = 0; i < 7; i++) {
                                            dBg.drawTileMenu(i * 20, 30, 1);
                                            rel.drawTileMenu(i * 20, 28, 1);
                                        }
                                        putihText.drawStringCenter("PRESS LEFT TO",64,55);
                                        putihText.drawStringCenter("MOVE THE RAIL",64,66);
                                        putihText.drawStringCenter("TO TAKO'S",64,77);
                                        putihText.drawStringCenter("LEFT SIDE.",64,88);
                                        putihText.drawStringCenter("VICE VERSA.",64,99);
                                        title.drawStringCenter("PREV", 64, 134);
                                        title.drawStringCenter("I UNDERSTAND", 64, 145);
                                        break;
                                }
                                gImage.setColor(0xfff799);
                                gImage.drawRect(0, 0, 127, 159);
                                gImage.setColor(0xffcc33);
                                gImage.drawRect(1, 1, 125, 157);
                                // Same row rules as the help pages, with the last page at 2.
                                if(isDownPressed()){
                                    yKursor++;
                                    if(yKursor>2){
                                        yKursor=0;
                                    }
                                    if(yKursor==0 && idxTutor==2){
                                        yKursor=1;
                                    }
                                    if(yKursor==1 && idxTutor==0){
                                        yKursor=2;
                                    }
                                }else if(isUpPressed()){
                                    yKursor--;
                                    if(yKursor<0){
                                        yKursor=2;
                                    }
                                    if(yKursor==0 && idxTutor==2){
                                        yKursor=2;
                                    }
                                    if(yKursor==1 && idxTutor==0){
                                        yKursor=0;
                                    }
                                }else if(isFirePressed()){
                                    if(yKursor==0){
                                        /*NEXT*/
                                        idxTutor++;
                                        if(yKursor==0 && idxTutor==2){
                                            yKursor=1;
                                        }
                                        if(yKursor==1 && idxTutor==0){
                                            yKursor=2;
                                        }
                                    }else if(yKursor==1){
                                        idxTutor--;
                                        if(yKursor==0 && idxTutor==2){
                                            yKursor=2;
                                        }
                                        if(yKursor==1 && idxTutor==0){
                                            yKursor=0;
                                        }
                                    }else if(yKursor==2){
                                        /* PLAY */
                                        transisiState = 4;
                                    }
                                }
                                break;
                            case 4:
                                // Fade out, load level 1 and start play at its fade-in.
                                if(drawDarkening()){
                                    state=2;
                                    transisiState=0;
                                    opacityTransisi=255;
                                    prepareGame();
                                }
                                break;
                        }
                        break;
                    // Page shown before level 4 when it is picked from level select.
                    case 7:
                        gImage.setColor(0x363636);
                        gImage.fillRect(2, 2, 124, 156);
                        gImage.setColor(0xed1c24);
                        gImage.fillRect(2, 144, 124, 10);
                        title.drawStringCenterNaekTurun("TUTORIAL 1/1",64,5);
                        gImage.setColor(0xffcc33);
                        gImage.fillRect(2, 15, 124, 2);
                        putihText.drawStringCenter("BLUE RAILWAY",64,18);
                        gImage.setColor(0xffcc33);
                        gImage.fillRect(2, 28, 124, 2);
                        dBg.tengah=6;
                        relBiru.tengah=6;
                        for (i = 0; i < 7; i++) {
                            dBg.drawTileMenu(i * 20, 30, 1);
                            relBiru.drawTileMenu(i * 20, 28, 1);
                        }
                        putihText.drawStringCenter("PRESS LEFT OR",64,55);
                        putihText.drawStringCenter("RIGHT KEY TO",64,66);
                        putihText.drawStringCenter("ROTATE",64,77);
                        putihText.drawStringCenter("BLUE RAILWAY",64,88);
                        title.drawStringCenter("I UNDERSTAND", 64, 145);
                        gImage.setColor(0xfff799);
                        gImage.drawRect(0, 0, 127, 159);
                        gImage.setColor(0xffcc33);
                        gImage.drawRect(1, 1, 125, 157);
                        switch(transisiState){
                            case 0:
                                if(drawLightening()){
                                    transisiState=1;
                                    opacityTransisi=0;
                                }
                                break;
                            case 1:
                                // prepareGame runs before the fade while this page is still the
                                // one drawn, so the board is ready when play fades in.
                                if(isFirePressed()){
                                    transisiState=2;
                                    prepareGame();
                                }
                                break;
                            case 2:
                                if(drawDarkening()){
                                    state=2;
                                    transisiState=0;
                                    opacityTransisi=255;
                                }
                                break;
                        }
                        break;
                    // Page shown before level 6, with the same timing as the page before level 4.
                    case 8:
                        gImage.setColor(0x363636);
                        gImage.fillRect(2, 2, 124, 156);
                        gImage.setColor(0xed1c24);
                        gImage.fillRect(2, 144, 124, 10);
                        title.drawStringCenterNaekTurun("TUTORIAL 1/1",64,5);
                        gImage.setColor(0xffcc33);
                        gImage.fillRect(2, 15, 124, 2);
                        putihText.drawStringCenter("RED RAILWAY",64,18);
                        gImage.setColor(0xffcc33);
                        gImage.fillRect(2, 28, 124, 2);
                        dBg.tengah=6;
                        relMerah.tengah=6;
                        for (i = 0; i < 7; i++) {
                            dBg.drawTileMenu(i * 20, 30, 1);
                            relMerah.drawTileMenu(i * 20, 28, 1);
                        }
                        putihText.drawStringCenter("PRESS LEFT TO",64,55);
                        putihText.drawStringCenter("MOVE THE RAIL",64,66);
                        putihText.drawStringCenter("TO TAKO'S",64,77);
                        putihText.drawStringCenter("RIGHT SIDE.",64,88);
                        putihText.drawStringCenter("VICE VERSA.",64,99);
                        title.drawStringCenter("I UNDERSTAND", 64, 145);
                        gImage.setColor(0xfff799);
                        gImage.drawRect(0, 0, 127, 159);
                        gImage.setColor(0xffcc33);
                        gImage.drawRect(1, 1, 125, 157);
                        switch(transisiState){
                            case 0:
                                if(drawLightening()){
                                    transisiState=1;
                                    opacityTransisi=0;
                                }
                                break;
                            case 1:
                                if(isFirePressed()){
                                    transisiState=2;
                                    prepareGame();
                                }
                                break;
                            case 2:
                                if(drawDarkening()){
                                    state=2;
                                    transisiState=0;
                                    opacityTransisi=255;
                                }
                                break;
                        }
                    break;
                }
                // Font animation counters, wrapped to 0 past 10000.
                title.clock = title.clock>10000?0:title.clock+1;
                putihText.clock =putihText.clock>10000?0:putihText.clock+1;
                if(isRotated){
                    gOutput.drawRegion(iImage,0,0,128,160,Sprite.TRANS_ROT90,0,0,0);
                }else{
                    gOutput.drawImage(iImage, 0, 0, 0);
                }
            }
            // Releases are dropped only after the state has read its input, so a released key
            // counts in exactly one frame.
            released.removeAllElements();
            // flushGraphics shows the buffer that gOutput has just drawn into.
            flushGraphics();
            try {
				// Fixed 60 ms pause per frame; game motion is counted in frames.
				Thread.sleep(60);
			} catch (InterruptedException e) {
			}
        }
    }

	public void drawIsiBox() {
		// Paints the chapter-select panel: border, decoration tiles, chapter name, a star total
		// and progress for pages 0..2, a notice for pages 3..4, and the four option rows with the
		// cursor bar.
		gImage.setColor(0xFFF799);
		gImage.drawRect(0,0,127,159);
		gImage.setColor(0xFFCC33);
		gImage.drawRect(1,1,125,157);
		gImage.setColor(0x363636);
		gImage.fillRect(2,2,124,156);
		dBg.drawHewanMenu(2,88);
		dBg.drawHewanMenu(106,88);
		dBg.drawTamanMenu(2,68,-1);
		dBg.drawTamanMenu(106,68,-1);
		dBg.drawTamanMenu(22,88,-1);
		dBg.drawTamanMenu(86,88,-1);
		dBg.drawTamanMenu(2,48,-2);
		dBg.drawTamanMenu(106,48,-2);
		
		title.drawStringCenter("CHAPTER SELECT", 64, 5);		
		if(idxChapter < 4) {
			putihText.drawStringCenterNaekTurun("CHAPTER " + (idxChapter + 1), 64, 16);	
		}
		else if(idxChapter == 4) {
			putihText.drawStringCenterNaekTurun("ENDLESS", 64, 16);
		}
		else {
			putihText.drawStringCenterNaekTurun("BUY NOW!", 64, 16);
		}
		
		gImage.setColor(0xFFCC33);
		gImage.drawLine(2,25,125,25);
		
//BACA DATABINTANG
		if(idxChapter < 3) {
			// Star total for the chapter: each of its levels adds 3, 2 or 1 by the strict
			// thresholds.
			cBintang = 0;
			if(idxChapter == 0) {
				for(i = 0; i < 3; i++)
				{
					if(scoreSave[i] > dataBintang[i][0]) cBintang+=3;
					else if(scoreSave[i] > dataBintang[i][1]) cBintang+=2;
					else if(scoreSave[i] > dataBintang[i][2]) cBintang++;
				}
				// i is reused after the star loop as the count of unlocked levels in the chapter,
				// at least 1; once a later chapter is open, the chapter's full count is used.
				if(chapter <= 1) {
					// maxLevel is at most 7 here, so % 15 leaves it unchanged.
					i = maxLevel % 15;
					if(i <= 0) {
						i = 1;
					}
				}
				else {
					i = 3;
				}
			}
			else if(idxChapter == 1) {
				for(i = 3; i < 5; i++)
				{
					if(scoreSave[i] > dataBintang[i][0]) cBintang+=3;
					else if(scoreSave[i] > dataBintang[i][1]) cBintang+=2;
					else if(scoreSave[i] > dataBintang[i][2]) cBintang++;
				}
				if(chapter <= 2) {
					// Chapter 1 counts from level 4: maxLevel 5 gives 2, and maxLevel 3 gives 0,
					// which is raised to 1.
					i = (maxLevel - 3) % 15;
					if(i <= 0) {
						i = 1;
					}
				}
				else {
					i = 2;
				}
			}
			else if(idxChapter == 2) {
				for(i = 5; i < 7; i++)
				{
					if(scoreSave[i] > dataBintang[i][0]) cBintang+=3;
					else if(scoreSave[i] > dataBintang[i][1]) cBintang+=2;
					else if(scoreSave[i] > dataBintang[i][2]) cBintang++;
				}
				if(chapter <= 3) {
					i = (maxLevel - 5) % 15;
					if(i <= 0) {
						i = 1;
					}
				}
				else {
					i = 2;
				}
			}														
			gImage.drawImage(iStar, 25, 50, 0);	
			// The star total is shown against 45.
			putihText.drawString(cBintang+"/45",55,59);
			putihText.drawStringCenter("PROGRESS:",64,77);	
			// Page 0 with one level at three stars and maxLevel 2: 300 / 90 = 3 plus 100 / 28 = 3,
			// shown as "6 %". The two int terms are added before the string joins.
			putihText.drawStringCenter(((cBintang * 100) / 90) + (((i - 1) * 100) / 28) + " %",64,93);
		}
		else if(idxChapter < 5){
			// Pages 3 and 4 show a notice in place of progress.
			putihText.drawStringCenter("ONLY",64,55);	
			putihText.drawStringCenter("AVAILABLE",64,66);
			putihText.drawStringCenter("IN FULL",64,77);
			putihText.drawStringCenter("VERSION",64,88);
		}

		switch(idxChapter) {
			case 0:
			{
				putihText.drawStringCenter("THE FARM", 64, 33);
			}
			break;
			case 1:
			{
				putihText.drawStringCenter("THE JUNGLE", 64, 33);
			}
			break;
			case 2:
			{
				putihText.drawStringCenter("THE DESSERT", 64, 33);
			}
			break;
			case 3:
			{
				putihText.drawStringCenter("THE MIRROR", 64, 33);
			}
			break;
			case 4:
			{
				putihText.drawStringCenter("THE UNLIMITED", 64, 33);
				putihText.drawStringCenter("RAILWAY!", 64, 44);
			}
			break;
			case 5:
			{
				putihText.drawStringCenter("GET FULL", 64, 33);
				putihText.drawStringCenter("VERSION AND", 64, 44);
				putihText.drawStringCenter("UNLOCK 60", 64, 55);
				putihText.drawStringCenter("LEVELS!", 64, 66);
			}
			break;
		}
	
		gImage.setColor(0xFFCC33);
		gImage.drawLine(2,108,125,108);
		gImage.setColor(0xED1C24);
		// Row bars at 112 + 11 × row line up with the labels at 113, 124, 135 and 146.
		gImage.fillRect(2,112+(yKursor*11),124,10);
		// The last page offers buying instead of selecting.
		if(idxChapter < 5) {
			title.drawStringCenter("SELECT", 64, 113);
		}
		else {
			title.drawStringCenter("BUY!", 64, 113);
		}
		if(idxChapter != 5) {
			title.drawStringCenter("NEXT CHAPTER", 64, 124);
		}
		if(idxChapter != 0) {
			title.drawStringCenter("PREV CHAPTER", 64, 135);
		}
		title.drawStringCenter("BACK", 64, 146);
	}

	/**
	 * Sets Tako's facing from the entry table of the cursor cell: 2, 6, 10 right; 1, 4, 3 down; 8,
	 * 5, 9 left; 7, 12, 11 up. A cell with no rail code, such as the goal mark, leaves the facing
	 * as it was.
	 */
	public void getHadap()
	{
		if(bg[yKursor][xKursor] % 20 == 2 || bg[yKursor][xKursor] % 20 == 6 || bg[yKursor][xKursor] % 20 == 10)
		{
			tako.transform = 0;
		}
		else if(bg[yKursor][xKursor] % 20 == 1 || bg[yKursor][xKursor] % 20 == 4 || bg[yKursor][xKursor] % 20 == 3)
		{
			tako.transform = 1;
		}
		else if(bg[yKursor][xKursor] % 20 == 8 || bg[yKursor][xKursor] % 20 == 5 || bg[yKursor][xKursor] % 20 == 9)
		{
			tako.transform = 2;
		}
		else if(bg[yKursor][xKursor] % 20 == 7 || bg[yKursor][xKursor] % 20 == 12 || bg[yKursor][xKursor] % 20 == 11)
		{
			tako.transform = 3;
		}
	}

	/**
	 * Darkens the frame, draws the bordered panel and a one- or two-line title, and returns the y
	 * just below the title rule: y + 26, so 36 for y 10.
	 */
	public int drawAtas(String[] s, int y)
	{
		tempY = 0;
		gImage.drawRGB(rgbBack,0,128,0,0,128,160,true);
		gImage.setColor(0xFFF799);
		gImage.drawRect(0,0,127,159);
		gImage.setColor(0xFFCC33);
		gImage.drawRect(1,1,125,157);
		gImage.setColor(0x363636);
		gImage.fillRect(2,2,124,156);
		
		// A single line is drawn 14 px lower, where the second of two lines would sit, so the rule
		// position is the same either way.
		if(s.length == 1)
		{
			title.drawStringCenterNaekTurun(s[0], 64, y + 14);
			tempY += 24;
			
			gImage.setColor(0xFFCC33);
			gImage.fillRect(2,y + tempY,124,2);
			tempY += 2;
		}
		else
		{
			title.drawStringCenterNaekTurun(s[0], 64, y);
			title.drawStringCenterNaekTurun(s[1], 64, y + 14);
			tempY += 24;
			
			gImage.setColor(0xFFCC33);
			gImage.fillRect(2,y + tempY,124,2);
			tempY += 2;
		}
		return (y + tempY);
	}

	/**
	 * Centres the lines vertically around a point that depends on y, 18 px apart, and returns y +
	 * 18 × lines + 5. With y 36 and one line the text is drawn at 120 - 36 - 9 = 75 and 59 is
	 * returned.
	 */
	public int drawBody(String[] s, int y)
	{
		tempY = 0;
		
		for(i = 0; i < s.length; i++)
		{
			putihText.drawStringCenter(s[i],64,120 - y - (s.length * 18)/2 + (i * 18));
		}
		
		tempY += s.length * 9 * 2 + 5;
		
		return (y + tempY);
	}

	/**
	 * Title, body and two options; selectYesNo lights the upper option at y 119, else the lower
	 * one at 139.
	 */
	public void drawConfirmation(String[] judul, String[] s, String a, String b, int y)
	{
		tempY = drawBody(s, drawAtas(judul, y));
		if(selectYesNo)
		{
			gImage.setColor(0xED1C24);
			gImage.fillRect(2,119,124,10);
		}
		else
		{
			gImage.setColor(0xED1C24);
			gImage.fillRect(2,139,124,10);
		}
		title.drawStringCenter(a,64,120);
		title.drawStringCenter(b,64,140);
		
		tempY += 43;
	}

	/**
	 * Same layout on the paused layer through gPaused and the paused fonts; drawPause has already
	 * applied the darkening.
	 */
	public void drawConfirmationPaused(String[] judul, String[] s, String a, String b, int y)
	{
		tempY = drawBodyPaused(s, drawAtasPaused(judul, y));
		if(selectYesNo)
		{
			gPaused.setColor(0xED1C24);
			gPaused.fillRect(2,119,124,10);
		}
		else
		{
			gPaused.setColor(0xED1C24);
			gPaused.fillRect(2,139,124,10);
		}
		
		titlePaused.drawStringCenter(a,64,120);
		titlePaused.drawStringCenter(b,64,140);
		
		tempY += 43;
	}

	/**
	 * Same placement as drawBody, on the paused layer.
	 */
	public int drawBodyPaused(String[] s, int y)
	{
		tempY = 0;

		for(i = 0; i < s.length; i++)
		{
			putihPaused.drawStringCenter(s[i],64,120 - y - (s.length * 18)/2 + (i * 18));
		}
		
		tempY += s.length * 9 * 2 + 5;
		
		return (y + tempY);
	}

	/**
	 * One-button notice: a single lit OK bar at y 129, with the body placed as drawBody does.
	 */
	public void drawOK(String[] judul, String[] s, int y)
	{
		tempY = drawBody(s, drawAtas(judul, y));
		gImage.setColor(0xED1C24);
		gImage.fillRect(2,129,124,10);
		title.drawStringCenter("OK",64,130);
		
		tempY += 43;
	}

	/**
	 * Same as drawAtas on the paused layer, minus the darkening, which drawPause applies itself.
	 */
	public int drawAtasPaused(String[] s, int y)
	{
		tempY = 0;
		
		gPaused.setColor(0xFFF799);
		gPaused.drawRect(0,0,127,159);
		gPaused.setColor(0xFFCC33);
		gPaused.drawRect(1,1,125,157);
		gPaused.setColor(0x363636);
		gPaused.fillRect(2,2,124,156);
		
		if(s.length == 1)
		{
			titlePaused.drawStringCenterNaekTurun(s[0], 64, y + 14);
			tempY += 24;
			
			gPaused.setColor(0xFFCC33);
			gPaused.fillRect(2,y + tempY,124,2);
			tempY += 2;
		}
		else
		{
			titlePaused.drawStringCenterNaekTurun(s[0], 64, y);
			titlePaused.drawStringCenterNaekTurun(s[1], 64, y + 14);
			tempY += 24;
			
			gPaused.setColor(0xFFCC33);
			gPaused.fillRect(2,y + tempY,124,2);
			tempY += 2;
		}
		return (y + tempY);
	}

	public void drawPause()
	{
		// Rebuilds the pause layer each paused frame from the current iImage, darkened, so the
		// frame beneath stays visible.
		gPaused.drawImage(iImage,0,0,0);
		gPaused.drawRGB(rgbBack,0,128,0,0,128,160,true);

		// States 2 and 5 add the menu; with drawAtasPaused returning 36, the row bars fall at 57,
		// 68, 79 and 90.
		if(state == 2)
		{
			tempY = drawAtasPaused(new String[]{"GAME PAUSED"}, 10);
	
			gPaused.setColor(0xED1C24);
			gPaused.fillRect(2,tempY + 21 + (pauseKursor * 11),124,10);
			titlePaused.drawStringCenter("RESUME", 64, tempY + 22);
			titlePaused.drawStringCenter("RETRY", 64, tempY + 33);
			// SOUND is right-aligned to x 74 and its value starts at x 76, so ON and OFF follow
			// the same 2-px gap.
			titlePaused.drawStringRight("SOUND", 74, tempY + 44);
			if(soundOn)
			{
				titlePaused.drawString("ON", 76, tempY + 44);
			}
			else
			{
				titlePaused.drawString("OFF", 76, tempY + 44);
			}
			titlePaused.drawStringCenter("EXIT", 64, tempY + 55);
		}
		else if(state == 5)
		{
			tempY = drawAtasPaused(new String[]{"GAME PAUSED"}, 10);
	
			gPaused.setColor(0xED1C24);
			gPaused.fillRect(2,tempY + 21 + (pauseKursor * 11),124,10);
			titlePaused.drawStringCenter("RESUME", 64, tempY + 22);
			titlePaused.drawStringCenter("RETRY", 64, tempY + 33);
			titlePaused.drawStringRight("SOUND", 74, tempY + 44);
			if(soundOn)
			{
				titlePaused.drawString("ON", 76, tempY + 44);
			}
			else
			{
				titlePaused.drawString("OFF", 76, tempY + 44);
			}			
			titlePaused.drawStringCenter("EXIT", 64, tempY + 55);
		}
	}

	public void drawTutor()
	{
		// Draws one of five help pages with the cursor bar at 122 + 11 × row. The first page has
		// no PREV label and the last has no NEXT, matching the rows the menu skips.
		gImage.setColor(0x363636);
		gImage.fillRect(2,2,124,156);
		
		gImage.setColor(0xED1C24);
		gImage.fillRect(2,122+(yKursor*11),124,10);
		
		switch(idxTutor)
		{
			case 0:
			{
				title.drawStringCenterNaekTurun("TUTORIAL "+(idxTutor+1) + "/5", 64, 5);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,15,124,2);
				putihText.drawStringCenter("WELCOME!!!", 64, 18);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,28,124,2);
				tako.drawNormal(54,28);
				
				putihText.drawStringCenter("YOU WILL HELP", 64, 52);
				putihText.drawStringCenter("TAKO TO FIX THE", 64, 63);
				putihText.drawStringCenter("RAILWAY THAT", 64, 74);
				putihText.drawStringCenter("WAS SCRAMBLED", 64, 85);
				putihText.drawStringCenter("BECAUSE OF", 64, 96);
				putihText.drawStringCenter("EARTHQUAKE.", 64, 107);
				
				title.drawStringCenter("NEXT", 64, 123);
				title.drawStringCenter("BACK", 64, 145);
			}
			break;
			case 1:
			{
				title.drawStringCenterNaekTurun("TUTORIAL "+(idxTutor+1) + "/5", 64, 5);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,15,124,2);
				putihText.drawStringCenter("WELCOME!!!", 64, 18);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,28,124,2);
				tako.drawNormal(54,28);
				
				putihText.drawStringCenter("YOU CAN PAUSE", 64, 52);
				putihText.drawStringCenter("THE GAME BY", 64, 63);
				putihText.drawStringCenter("PRESSING #", 64, 74);
				putihText.drawStringCenter("IN THE MIDDLE", 64, 85);
				putihText.drawStringCenter("OF A GAME", 64, 96);
				
				title.drawStringCenter("NEXT", 64, 123);
				title.drawStringCenter("PREV", 64, 134);
				title.drawStringCenter("BACK", 64, 145);
			}
			break;
			case 2:
			{
				title.drawStringCenterNaekTurun("TUTORIAL "+(idxTutor+1) + "/5", 64, 5);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,15,124,2);
				
				putihText.drawStringCenter("NORMAL RAILWAY", 64, 18);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,28,124,2);
					
				// The rail demo pages set tengah to 6 before drawing seven 20-px tiles across the
				// panel.
				dBg.tengah = 6;
				rel.tengah = 6;
				for(i = 0; i < 7; i++)
				{
					dBg.drawTileMenu(i * 20,30,1);
					rel.drawTileMenu((i * 20),28,1);
				}
				
				putihText.drawStringCenter("PRESS LEFT TO", 64, 55);
				putihText.drawStringCenter("MOVE THE RAIL", 64, 66);
				putihText.drawStringCenter("TO TAKO'S", 64, 77);
				putihText.drawStringCenter("LEFT SIDE.", 64, 88);
				putihText.drawStringCenter("VICE VERSA.", 64, 99);
				
				title.drawStringCenter("NEXT", 64, 123);
				title.drawStringCenter("PREV", 64, 134);
				title.drawStringCenter("BACK", 64, 145);
			}
			break;
			case 3:
			{
				title.drawStringCenterNaekTurun("TUTORIAL "+(idxTutor+1) + "/5", 64, 5);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,15,124,2);
				
				putihText.drawStringCenter("BLUE RAILWAY", 64, 18);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,28,124,2);
					
				dBg.tengah = 6;
				relBiru.tengah = 6;
				for(i = 0; i < 7; i++)
				{
					dBg.drawTileMenu(i * 20,30,1);
					relBiru.drawTileMenu((i * 20),28,1);
				}
				
				putihText.drawStringCenter("PRESS LEFT OR", 64, 55);
				putihText.drawStringCenter("RIGHT KEY TO", 64, 66);
				putihText.drawStringCenter("ROTATE", 64, 77);
				putihText.drawStringCenter("BLUE RAILWAY", 64, 88);
								
				title.drawStringCenter("NEXT", 64, 123);
				title.drawStringCenter("PREV", 64, 134);
				title.drawStringCenter("BACK", 64, 145);
			}
			break;
			case 4:
			{
				title.drawStringCenterNaekTurun("TUTORIAL "+(idxTutor+1) + "/5", 64, 5);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,15,124,2);
				
				putihText.drawStringCenter("RED RAILWAY", 64, 18);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,28,124,2);
					
				dBg.tengah = 6;
				relMerah.tengah = 6;
				for(i = 0; i < 7; i++)
				{
					dBg.drawTileMenu(i * 20,30,1);
					relMerah.drawTileMenu((i * 20),28,1);
				}
				
				putihText.drawStringCenter("PRESS LEFT TO", 64, 55);
				putihText.drawStringCenter("MOVE THE RAIL", 64, 66);
				putihText.drawStringCenter("TO TAKO'S", 64, 77);
				putihText.drawStringCenter("RIGHT SIDE.", 64, 88);
				putihText.drawStringCenter("VICE VERSA.", 64, 99);
					
				title.drawStringCenter("PREV", 64, 134);
				title.drawStringCenter("BACK", 64, 145);
			}
			break;
		}
	
		gImage.setColor(0xFFF799);
		gImage.drawRect(0,0,127,159);
		gImage.setColor(0xFFCC33);
		gImage.drawRect(1,1,125,157);
		
	}

	public void start()
	{
		// The host calls startApp again on resume; the loop thread, already running, is started once.
		if (!t.isAlive()) t.start();
	}
}
