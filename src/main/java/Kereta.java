/*
 * Draws the locomotive from front, rear and side sheets at a grid cell, using the same
 * cell-to-pixel rule as the cars: (cell minus view origin) times 20, plus scroll, minus tengah,
 * plus a fixed offset per facing.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Kereta {
	private Graphics g;
	private Image iDepan, iBelakang, iSamping;
	private Sprite sDepan, sBelakang, sSamping;
	public int transform, xScroll, yScroll;
	public int tengah;
	
	public Kereta(Graphics g){
		try{
			iDepan = Image.createImage("/keretaDepan.png");
			iBelakang = Image.createImage("/keretaBelakang.png");
			iSamping = Image.createImage("/keretaSamping.png");
		}catch(Exception e) { } 
		this.sDepan = new Sprite(iDepan, 19, 36);
		this.sBelakang = new Sprite(iBelakang, 19, 36);
		this.sSamping = new Sprite(iSamping, 41, 33);
		this.g = g;
	}
	
	public void drawDepan(int x, int y, int dx, int dy){
		sDepan.setRefPixelPosition((x - dx) * 20 + 1 + xScroll - tengah, (y - dy) * 20 - 16 + yScroll);
		sDepan.nextFrame();
		sDepan.paint(g);
	}
	
	public void drawBelakang(int x, int y, int dx, int dy){
		sBelakang.setRefPixelPosition((x - dx) * 20 + 1 + xScroll - tengah, (y - dy) * 20 + yScroll);
		sBelakang.nextFrame();
		sBelakang.paint(g);
	}
	
	public void drawSampingKanan(int x, int y, int dx, int dy){
		sSamping.setTransform(Sprite.TRANS_NONE);
		sSamping.setRefPixelPosition((x - dx) * 20 - 21 + xScroll - tengah, (y - dy) * 20 - 13 + yScroll);
		sSamping.nextFrame();
		sSamping.paint(g);
	}
	
	public void drawSampingKiri(int x, int y, int dx, int dy){
		// The left view reuses the shared side sprite mirrored, so the right view must reset the
		// transform; its x offset is +39 instead of -21, so for x - dx = 3 the point is 99 rather
		// than 39 before scroll.
		sSamping.setTransform(Sprite.TRANS_MIRROR);
		sSamping.setRefPixelPosition((x - dx) * 20 + 39 + xScroll - tengah, (y - dy) * 20 - 13 + yScroll);
		sSamping.nextFrame();
		sSamping.paint(g);
	}
}
