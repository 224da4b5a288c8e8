import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Draws Tako on the same 20-pixel grid as Kereta and Gerbong, with the parameter order of
 * displayBg (dy before dx). One image holds 12 frames of 20 x 24: a front, a side and a back view
 * of four frames each, and every view has a standing and a walking sequence.
 */
public class Tako {
	private Graphics g;
	private Image iTako;
	private Sprite sTako;
	private int[] diamDepan, jalanDepan, diamSamping, jalanSamping, diamBelakang, jalanBelakang;
	private int[] urutan;
	/**
	 * transform is the heading: 0 right, 1 down, 2 left, 3 up. sJalan is how many pixels of the
	 * current step Tako has walked, and frame counts the draws after the train hit him, up to 5.
	 */
	public int transform, sJalan, frame;
	public int tengah;
	public boolean isJalan, ketabrak;
	
	public Tako(Graphics g, int[] diamDepan, int[] jalanDepan, int[] diamSamping, int[] jalanSamping, int[] diamBelakang, int[] jalanBelakang){
		try{
			iTako = Image.createImage("/tako.png");
		}catch(Exception e) { } 
		this.sTako = new Sprite(iTako, 20, 24);
		// The reference pixel is the frame's centre, so the mirrored side view lands where the
		// plain one does.
		sTako.defineReferencePixel(10, 12);
		this.g = g;
		this.diamDepan = diamDepan;
		this.jalanDepan = jalanDepan;
		this.diamSamping = diamSamping;
		this.jalanSamping = jalanSamping;
		this.diamBelakang = diamBelakang;
		this.jalanBelakang = jalanBelakang;
	}
	
	public void drawHadapHorizontalBawah(int x, int y, int dy, int dx){
		draw(x, y, dy, dx, isJalan ? jalanDepan : diamDepan, Sprite.TRANS_NONE);
	}
	
	public void drawHadapVerticalKanan(int x, int y, int dy, int dx){
		draw(x, y, dy, dx, isJalan ? jalanSamping : diamSamping, Sprite.TRANS_NONE);
	}
	
	public void drawHadapHorizontalAtas(int x, int y, int dy, int dx){
		draw(x, y, dy, dx, isJalan ? jalanBelakang : diamBelakang, Sprite.TRANS_NONE);
	}
	
	public void drawHadapVerticalKiri(int x, int y, int dy, int dx){
		draw(x, y, dy, dx, isJalan ? jalanSamping : diamSamping, Sprite.TRANS_MIRROR);
	}
	
	public void drawFinish(int x, int y, int dy, int dx){
		draw(x, y, dy, dx, diamDepan, Sprite.TRANS_NONE);
	}
	
	/**
	 * Takes the frame's top-left corner in raw pixels, with no scroll or tengah.
	 */
	public void drawNormal(int x, int y){
		pilih(diamDepan, Sprite.TRANS_NONE);
		sTako.setRefPixelPosition(x + 10, y + 12);
		sTako.nextFrame();
		sTako.paint(g);
	}
	
	private void draw(int x, int y, int dy, int dx, int[] sequence, int trans){
		pilih(sequence, trans);
		// Tako stands 4 pixels taller than his tile and is moved sJalan pixels along his heading.
		int xJalan = transform == 0 ? sJalan : transform == 2 ? -sJalan : 0;
		int yJalan = transform == 1 ? sJalan : transform == 3 ? -sJalan : 0;
		sTako.setRefPixelPosition((x - dx) * 20 + 10 + xJalan - tengah, (y - dy) * 20 + 8 + yJalan);
		sTako.nextFrame();
		sTako.paint(g);
		if (ketabrak && frame < 5) {
			frame++;
		}
	}
	
	private void pilih(int[] sequence, int trans){
		// A new sequence starts from its first frame; the same one runs on.
		if (urutan != sequence) {
			sTako.setFrameSequence(sequence);
			urutan = sequence;
		}
		sTako.setTransform(trans);
	}
}
