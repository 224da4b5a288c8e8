/*
 * Paints background tiles from a 20x20 sheet given by setBg, which must run before any drawing
 * since sBg is only created there, plus a signal lamp loaded here. Grid methods place a tile at
 * (cell minus view origin) times 20 plus scroll, minus tengah, taking dy before dx; Menu methods
 * take pixels.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class displayBg {
	private Graphics g;
	private Image iBg;
	private Sprite sBg;
	public int xScroll,yScroll;
	private Image iLampu;
	private Sprite sLampu;
	/**
	 * For clock c from 0 to 15 the lamp shows frame 0 for eight ticks then frame 1 for eight; c
	 * outside that range overruns the array.
	 */
	private int[] lampu = {0,0,0,0,0,0,0,0,1,1,1,1,1,1,1,1};
	public int c; //clock
	
	private int[] iAnim = {9,9,10,10};
	/**
	 * cHewan is shared by drawHewan and drawHewanMenu, so four calls in a row show frames 9, 9,
	 * 10, 10 whichever method makes them.
	 */
	private int cHewan;
	public int tengah;
	
	public displayBg(Graphics g){
		this.g = g;
		try {
			iLampu = Image.createImage("/setopan.png");
		} catch (Exception e) {
		}
		sLampu = new Sprite(iLampu,18,21);
	}
	
	public void drawTile(int x, int y, int dy, int dx, int frame){
		sBg.setRefPixelPosition((x-dx)*20+xScroll - tengah, (y-dy)*20+yScroll);
		sBg.setFrame(frame);
		sBg.paint(g);
	}
	
	public void drawTileMenu(int x, int y, int frame){
		sBg.setRefPixelPosition(x, y);
		sBg.setFrame(frame);
		sBg.paint(g);
	}
	
	public void drawTaman(int x,int y, int idx, int dy,int dx){
		sBg.setRefPixelPosition((x-dx)*20+xScroll - tengah, (y-dy)*20+yScroll);
		sBg.setFrame(9+idx);
		sBg.paint(g);
	}
	
	public void drawHewan(int x,int y, int dy,int dx){
		sBg.setRefPixelPosition((x-dx)*20+xScroll - tengah, (y-dy)*20+yScroll);
		sBg.setFrame(iAnim[cHewan]);
		sBg.paint(g);
		cHewan++;
		if (cHewan > 3) {
			cHewan = 0;
		}
	}
	
	public void drawLampu(int x,int y, int dy,int dx,boolean b){
		sBg.setRefPixelPosition((x-dx)*20+xScroll - tengah, (y-dy)*20+yScroll);
		sBg.setFrame(6);
		sBg.paint(g);
		
		// When b is set the lamp holds frame 2 instead of following the clock.
		if (b) {
			sLampu.setRefPixelPosition((x-dx)*20+xScroll+2 - tengah, (y-dy)*20+yScroll-4);
			sLampu.setFrame(2);
			sLampu.paint(g);
		}else{
			sLampu.setRefPixelPosition((x-dx)*20+xScroll+2 - tengah, (y-dy)*20+yScroll-4);
			sLampu.setFrame(lampu[c]);
			sLampu.paint(g);
		}
		
	}
	
	public void setBg(Image i){
		this.iBg = i;
		this.sBg = new Sprite(iBg,20,20);
	}
	
	public void drawHewanMenu(int x,int y){
		sBg.setRefPixelPosition(x, y);
		sBg.setFrame(iAnim[cHewan]);
		sBg.paint(g);
		cHewan++;
		if (cHewan > 3) {
			cHewan = 0;
		}
	}
	
	public void drawTamanMenu(int x,int y, int idx){
		sBg.setRefPixelPosition(x, y);
		sBg.setFrame(9+idx);
		sBg.paint(g);
	}
}
