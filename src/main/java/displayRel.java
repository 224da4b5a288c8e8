/*
 * Paints rail pieces from a 20-wide, 22-tall sprite sheet. Fixed-shape methods pick their own
 * frame (0 vertical, 1 horizontal, 2 to 5 the bends) and shift by iX and iY times p; the Rotari
 * methods take the frame from the caller. Grid methods take dy before dx.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class displayRel {
	private Graphics g;
	private int p;
	private Image iRel;
	private Sprite sRel;
	public int xScroll,yScroll;
	public int tengah;
	
	public displayRel(Graphics g,String sourceRel){
		this.g = g;
		// p scales the shift: iX = 1 moves a piece 2 pixels left and iY = -1 moves it 2 pixels
		// down.
		this.p = 2;
		try {
			iRel = Image.createImage(sourceRel);
		} catch (Exception e) {
		}
		sRel = new Sprite(iRel,20,22);
	}
	
	public void drawHorizontal(int x,int y,int iX,int iY, int dy,int dx){
		// Example: x = 4, dx = 1, iX = 1, no scroll and tengah 0 give pixel x 3*20 - 2 = 58; the
		// extra -2 in y lifts the 22-tall frame so its bottom meets the bottom of the 20-pixel
		// cell.
		sRel.setRefPixelPosition((x-dx)*20-iX*p+xScroll - tengah, (y-dy)*20-iY*p-2+yScroll);
		sRel.setFrame(1);
		sRel.paint(g);
	}
	
	public void drawVertical(int x,int y,int iX,int iY,int dy,int dx){
		sRel.setRefPixelPosition((x-dx)*20-iX*p+xScroll - tengah, (y-dy)*20-iY*p-2+yScroll);
		sRel.setFrame(0);
		sRel.paint(g);
	}
	
	public void drawLKiri(int x, int y,int iX,int iY,int dy,int dx){
		sRel.setRefPixelPosition((x-dx)*20-iX*p+xScroll - tengah, (y-dy)*20-iY*p-2+yScroll);
		sRel.setFrame(2);
		sRel.paint(g);
	}
	
	public void drawLKanan(int x, int y,int iX,int iY,int dy,int dx){
		sRel.setRefPixelPosition((x-dx)*20-iX*p+xScroll - tengah, (y-dy)*20-iY*p-2+yScroll);
		sRel.setFrame(3);
		sRel.paint(g);
	}
	
	public void drawLKebalikKiri(int x, int y,int iX,int iY,int dy,int dx){
		sRel.setRefPixelPosition((x-dx)*20-iX*p+xScroll - tengah, (y-dy)*20-iY*p-2+yScroll);
		sRel.setFrame(4);
		sRel.paint(g);
	}
	
	public void drawLKebalikKanan(int x, int y,int iX,int iY,int dy,int dx){
		sRel.setRefPixelPosition((x-dx)*20-iX*p+xScroll - tengah, (y-dy)*20-iY*p-2+yScroll);
		sRel.setFrame(5);
		sRel.paint(g);
	}
	
	public void drawHorizontalRotari(int x,int y,int r, int dy,int dx){
		sRel.setRefPixelPosition((x-dx)*20+xScroll - tengah, (y-dy)*20-2+yScroll);
		sRel.setFrame(r);
		sRel.paint(g);
	}
	
	public void drawLRotari(int x,int y,int r,int dy,int dx){
		sRel.setRefPixelPosition((x-dx)*20+xScroll - tengah, (y-dy)*20-2+yScroll);
		sRel.setFrame(r);
		sRel.paint(g);
	}
	
	public void drawTile(int x,int y,int frame){
		// No view origin is subtracted here, so x and y count cells from the map's top-left.
		sRel.setRefPixelPosition(x*20+xScroll - tengah, y*20+yScroll-2);
		sRel.setFrame(frame);
		sRel.paint(g);
	}
	
	public void drawTileMenu(int x,int y,int frame){
		sRel.setRefPixelPosition(x, y);
		sRel.setFrame(frame);
		sRel.paint(g);
	}
}
