import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class CanvasRail extends GameCanvas implements Runnable
{
	private boolean isRotated;
	
	private int state;

	private int dFire;
	private int dLeft;
	private int dUp ;
	private int dRight ;
	private int dDown;
	
	private Image iImage;
	private Image iPaused;
	private Graphics gImage;
	private Graphics gOutput;
	private Graphics gText;
	private Graphics gPaused;
	private Graphics gPausedText;
	
	private Thread t;
	
	private RailwayRushMiniLite parent;
	private Vector pressed;
	private Vector released;
	
	/**
	 * posisi x & y di map*/
	private int xAkhir;
	private int yAkhir;
	private int h;
	private int w;
	private int tempX;
	private int tempY;
	private int xMulai;
	private int yMulai;
		
	private fontTitle title, titlePaused;
	private fontTitle putihText, putihPaused;
	
	//isi map
	private int isi[][];
	
	/**
	 * Dibutuhkan untuk render background dan map*/
	private int[][] bg;
	private int i;
	private int j;
	private int xTewas;
	private int yTewas;
	
	/**
	 * Asset gambar rel kereta*/
	private displayRel relBiru;
	private displayRel relMerah;
	private displayRel rel;
	
	/**
	 * Menampilkan background*/
	private displayBg dBg;
	
	/**
	 * Kursor pembangun rel	*/
	private int xKursor;
	private int yKursor;
	
	/**
	 * Obyek kereta*/
	
	private Gerbong lorong1;
	private Gerbong lorong2;
	private Kereta kereta;
	private Tako tako;
	
	private Random acak;
	
	/**
	 * Jeda untuk membangun rel*/
	private int jedaJalan;
	
	private int bener[][];
	
	//input level
	private String inputLevel;
	private String[] isiLevel;
	private String[] data;
	private int time;
	
	private int countDelay;
	private Image iLogo;
	private int xLampu;
	private int yLampu;
	private Image taman;
	private Image hutan;
	private Image mirror;
	private Image iBoxLevel;
	private Image iBoxLevelSelected;
	
	private boolean noError;
	private boolean isFinish;
	private boolean isGeser;
	
	private int vx;
	private int vy;
	private int xDest;
	private int yDest;
	private int xKereta;
	private int yKereta;
	private int xLorong1;
	private int yLorong1;
	private int xLorong2 ;
	private int yLorong2;
	private int[] rgbPixel;	
	private int startX;
	private int lastX;
	private int startY;
	private int lastY;
	private int movX;
	private int movY;
	private RecordStore rs = null;
	private byte[] recData;
	private int lenData;
	static final String REC_STORE = "RRushMiniL";
	private BTWSoundPlayer sound = new BTWSoundPlayer();
	private int cSound;
	private boolean selectYesNo;
	private long timeBegin;
	private long timeElapsed;
	private long timePaused;
	private boolean isPaused;
	
	private int[] rgbBack;
	private int[] rgbRed;
	
	private Image jefvin;
	private Image eldwin;
	private int pauseState;
	
	private int cPress;
	private int transisiState;
	private int opacity;
	private int opacityTransisi;
	
	private boolean ijo;
	private int random;	
	private Image west;
	private boolean freeze;
	private Image iMenu;
	private int dx;
	
	private int pauseKursor;
	private boolean soundOn;
	private int idxChapter;
	private int score;
	private Image iStar;
	
	private int idxTutor;
	private boolean stop;
	private Image iStory1;
	private Image iStory2;
	private Image iStory3;
	private int idxStory;
	private int yLogo;
	private boolean notifier;
	private Image iRailway;
	private String save;
	private String[] load;
	private int maxLevel;
	private int chapter;
	private int levelMaen;
	private int dataBintang[][];
	private int highScore;
	private int scoreSave[];
	private int cBintang;
	private int cHighscore;

	protected CanvasRail(RailwayRushMiniLite parent)
	{
		// false keeps key events delivered to the key handlers as well as to getKeyStates.
		super(false);
		selectYesNo = true;

		// lapisan hitam semi transparan
		j = 0xB4000000;
		// 20480 is 128 × 160, one ARGB value per pixel of the off-screen image; alpha 0xB4 gives
		// about 70% opacity.
		rgbBack = new int[20480];
		for(i = 0; i < 20480; i++)
		{
			rgbBack[i] = j;
		}
		// lapisan merah semi transparan
		j = 0xB4000000;
		// Setting the red channel to 0xCC on the same alpha gives 0xB4CC0000.
		j += 0xCC0000;
		rgbRed = new int[20480];
		for(i = 0; i < 20480; i++)
		{
			rgbRed[i] = j;
		}

		t = new Thread(this);
	
		this.setFullScreenMode(true);
		this.parent = parent;
		// Everything is drawn at 128 × 160 into these images; gImage and gText both draw into
		// iImage, and gPaused and gPausedText both draw into iPaused.
		iImage = Image.createImage(128, 160);
		iPaused = Image.createImage(128, 160);
		gImage = iImage.getGraphics();
		gText = iImage.getGraphics();
		gPaused = iPaused.getGraphics();
		gPausedText = iPaused.getGraphics();
		gOutput = this.getGraphics();
		
		state = 0;
		pressed = new Vector();
		released = new Vector();
		
		isi = new int[100][100];
		bg = new int[100][100];		
		rel = new displayRel(gImage,"/RelKereta.png");
		relBiru = new displayRel(gImage,"/RelKeretaBiru.png");
		relMerah = new displayRel(gImage,"/RelKeretaMerah.png");
		dBg = new displayBg(gImage);	
		bener = new int[100][100];
		acak = new Random();
		
		xMulai = 0;
		yMulai = 0;	
		
		tako = new Tako(gImage,new int[]{0 , 0 , 1 , 1},new int[]{1,2,1,3},new int[]{4,4,5,5},new int[]{5,6,5,7},new int[]{8,8,9,9},new int[]{8,10,8,11});		
		rgbPixel = new int[20480];
		movX = 0;
		movY = 0;	
		kereta = new Kereta(gImage);
		lorong1 = new Gerbong(gImage, true);
		lorong2 = new Gerbong(gImage, false);
				
		putihText		= new fontTitle(gText, "/textFont.png");
		putihPaused		= new fontTitle(gPausedText, "/textFont.png");
		
		title 			= new fontTitle(gText, "/titlefont.png");
		titlePaused 	= new fontTitle(gPausedText, "/titlefont.png");
		
		initImage();
		// Must follow initImage, which is what assigns taman; if any image failed to load, taman
		// is null here.
		dBg.setBg(taman);

		// Seven rows of three thresholds each, one row per entry of scoreSave, which also has
		// seven entries.
		dataBintang = new int[7][3];
		dataBintang[0] = new int[]{ 120, 80, 40 };
		dataBintang[1] = new int[]{ 120, 80, 40 };
		dataBintang[2] = new int[]{ 120, 80, 40 };
		dataBintang[3] = new int[]{ 85, 60, 55 };
		dataBintang[4] = new int[]{ 85, 60, 55 };
		dataBintang[5] = new int[]{ 65, 50, 25 };
		dataBintang[6] = new int[]{ 65, 50, 25 };
		
		scoreSave = new int[7];
		// Must run after scoreSave is allocated, because loadData writes into it.
		loadData();
	}

	/**
	 * Record 1 holds "highScore|chapter|maxLevel" followed by seven level scores. A missing store,
	 * missing record, bad number or more than seven scores all fall back to the defaults, where
	 * -99999 marks a level with no score.
	 */
	public void loadData()
	{
		if(RecordStore.listRecordStores() != null)
		{
			try
			{
				rs = RecordStore.openRecordStore(REC_STORE, true);
				save = getData(1);
				load = split(save,"|");
				highScore = Integer.parseInt(load[0]);
				chapter = Integer.parseInt(load[1]);
				maxLevel = Integer.parseInt(load[2]);
				for(int i = 3; i < load.length; i++)
				{
					scoreSave[i-3] = Integer.parseInt(load[i]);
				}
				
				rs.closeRecordStore();
			}
			catch(Exception E)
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
	 * The buffer is sized from the stored record, and lenData is the number of bytes actually
	 * copied.
	 */
	private String getData(int no) throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException
	{
	    recData = new byte[rs.getRecordSize(no)];
	    lenData = rs.getRecord(no, recData, 0);
	    // Decodes with the platform default encoding, the same one getBytes uses in saveData, so a
	    // saved string reads back unchanged.
	    return new String(recData, 0, lenData);
	}
	public void saveData()
	{
		if(RecordStore.listRecordStores() != null)
		{
			try
			{
				// Dropping the whole store makes the next addRecord land at ID 1 in a fresh store,
				// which is where loadData reads. Without this, repeated saves would add further
				// records and loadData would keep reading the first one.
				RecordStore.deleteRecordStore(REC_STORE);
			}
			catch(Exception Ex)
			{
				
			}
		}
		
		try 
		{
			rs = RecordStore.openRecordStore(REC_STORE, true);
			// For example, a first save gives
			// "0|1|1|-99999|-99999|-99999|-99999|-99999|-99999|-99999".
			save = highScore+"|"+chapter+"|"+maxLevel;
			for(int i = 0; i < 7; i++)
			{
				save += "|"+scoreSave[i];
			}
			recData = save.getBytes();
			rs.addRecord(recData, 0, recData.length);
			rs.closeRecordStore();
		}
		catch(Exception e)
		{
			
		}
		
	}
	
	public void initImage()
	{
		// One missing resource stops the loading at that point, and every image after it stays
		// null.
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

	
}
