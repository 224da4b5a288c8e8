/*
 * Draws one train car from a front sheet and a side sheet, turning grid cells into pixels as (cell
 * minus view origin) times 20, plus scroll, minus tengah, plus a fixed offset per facing. Each
 * draw steps that sprite one frame before painting, so repeated calls animate it.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Gerbong {
	private Graphics g;
	private Image iDepan, iSamping;
	private Sprite sDepan, sSamping;
	public int transform,xScroll,yScroll;
	private int geser;
	public int tengah;
	
	public Gerbong(Graphics g, boolean next){
		try{
			iDepan = Image.createImage("/gerbongDepan.png");
			iSamping = Image.createImage("/gerbongSamping.png");
		}catch(Exception e) { } 
		this.sDepan = new Sprite(iDepan, 19, 36);
		this.sSamping = new Sprite(iSamping, 41, 31);
		this.g = g;
		// With next set, both sprites start one frame ahead and geser stays 0; otherwise geser is
		// 2 and moves the car 2 pixels along its facing.
		if (next) {
			sDepan.nextFrame();
			sSamping.nextFrame();
		} else {
			geser=2;
		}
	}
	
	public void drawDepan(int x, int y, int dx, int dy){
		sDepan.setRefPixelPosition((x - dx) * 20 + 1 + xScroll - tengah, (y - dy) * 20 - 16 + yScroll + geser);
		sDepan.nextFrame();
		sDepan.paint(g);
	}
	
	public void drawBelakang(int x, int y, int dx, int dy){
		sDepan.setRefPixelPosition((x - dx) * 20 + 1 + xScroll - tengah, (y - dy) * 20 - 16 + yScroll - geser);
		sDepan.nextFrame();
		sDepan.paint(g);
	}
	
	public void drawSampingKanan(int x, int y, int dx, int dy){
		sSamping.setRefPixelPosition((x - dx) * 20 - 21 + xScroll - geser - tengah, (y - dy) * 20 - 11 + yScroll);
		sSamping.nextFrame();
		sSamping.paint(g);
	}
	
	public void drawSampingKiri(int x, int y, int dx, int dy){
		sSamping.setRefPixelPosition((x - dx) * 20 + xScroll + geser - tengah, (y - dy) * 20 - 11 + yScroll);
		sSamping.nextFrame();
		sSamping.paint(g);
	}
}
