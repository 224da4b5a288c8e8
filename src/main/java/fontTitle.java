/*
 * Draws text from one font strip by clipping to a glyph cell and drawing the whole strip shifted
 * so that glyph falls inside the clip. A character's index is its code minus 32, and countLength
 * sums charW widths to centre or right-align text.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class fontTitle {
	public int charS=0, charV=1;
	public int screenW=128, screenH=160;
	public int charH=8;
	/**
	 * Indexed by character code minus 32. With 91 entries, codes 32 to 122 have a width, as far
	 * as drawChar draws.
	 */
	public int[] charW = {8,8,8,8,
						  8,8,8,8,8,
						  8,8,8,8,8,
						  8,8,8,8,8,
						  8,8,8,8,8,8,
						  8,8,8,8,8,
						  8,8,8,8,8,
						  8,8,8,8,8,
						  8,8,8,8,8,8,8,8,
						  8,8,8,8,8,8,8,8,8,
						  8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,
						  8,8,8,8};
	
	private Image imgFont;
	private Graphics g;
	private int d1, d2;
	public int clock;
	
	public fontTitle (Graphics g, String source) {
		try {
			imgFont = Image.createImage(source);
		} catch (Exception e) { }  		
		this.g = g;
		this.d1 = 1;
		this.d2 = 2;
		this.clock=0;
	}
	public void drawChar(int cIndex,int x, int y, int w, int h) {
		// drawString, drawNaekTurun and countLength read charW first, which throws for codes
		// outside 32 to 122 before this check is reached.
		if (cIndex>90) return;
		int cx=(cIndex)*8;
		// clipRect only narrows the current clip, so it is first reset to the 128x160 screen; the
		// clip is left at the glyph cell afterwards.
		g.setClip(0, 0, screenW, screenH);
		g.clipRect(x, y, w, h);
		// Example: 'A' is code 65, index 33, so the strip starts 264 pixels left of x and its
		// columns 264 to 271 show through the clip.
		g.drawImage(imgFont, x-cx, y, Graphics.LEFT|Graphics.TOP);
	}
	
	public void drawString(String sTxt, int x, int y) {
		int len,i,w,cx,cIndex;
		cx=x; char c;
		len=sTxt.length();
		if (len==0) return;
		for(i=0;i<len;i++){
			c=sTxt.charAt(i);
			cIndex=c-32;
			w=charW[cIndex];
			drawChar(cIndex,cx,y,w,charH);
			cx+=w+charS;
		}
	}

	public int countLength(String sTxt) {
		int len,i,w,length,cIndex;
		len=sTxt.length();
		length=0; char c0;
		if (len==0) return 0;
		for(i=0;i<len;i++){
			c0=sTxt.charAt(i);
			cIndex=c0-32;
			w=charW[cIndex];
			length+=w;
		}
		return length;
	}
	
	public void drawStringCenter(String sTxt, int x, int y) {
		// Example: "+5 SEC" is six glyphs of width 8, 48 pixels, so it starts 24 pixels left of x.
		drawString(sTxt,x-countLength(sTxt)/2,y);
	}
	
	public void drawStringCenterNaekTurun(String sTxt, int x, int y) {
		drawNaekTurun(sTxt,x-countLength(sTxt)/2,y);
	}
	
	public void drawNaekTurun(String sTxt, int x, int y) {
		int len,i,w,cx,cIndex;
		cx=x; char c;
		len=sTxt.length();
		if (len==0) return;
		for(i=0;i<len;i++){
			c=sTxt.charAt(i);
			cIndex=c-32;
			w=charW[cIndex];
			// (clock + i) mod 4 lifts glyphs by 0, d1, d2, d1 pixels, so neighbours form a wave
			// that shifts as callers change clock.
			if ((clock+i)%4==0) {
				drawChar(cIndex,cx,y,w,charH);
			}else if((clock+i)%4==1){
				drawChar(cIndex,cx,y-d1,w,charH);
			}else if((clock+i)%4==2){
				drawChar(cIndex,cx,y-d2,w,charH);
			}else {
				drawChar(cIndex,cx,y-d1,w,charH);
			}
			cx+=w+charS;
		}
	}
	
	public void drawStringVertical(String sTxt, int x, int y) {
		int len,i,cIndex,cy;
		char c;
		len=sTxt.length();
		cy=y;
		if (len==0) return;
		for(i=0;i<len;i++){
			c=sTxt.charAt(i);
			cIndex=c-32;
			drawChar(cIndex,x,cy,16,charH);
			cy+=16+charV;
		}
	}

	public void drawStringRight(String sTxt, int x, int y) {
		drawString(sTxt,x-countLength(sTxt),y);
	}
	
	public void drawCharVertical(int cIndex,int x, int y, int w, int h) {
		if (cIndex>90) return;
		// The vertical strip places glyphs 50 pixels apart, so the image moves up by that amount.
		int cy=(cIndex)*50;
		g.setClip(0, 0, screenW, screenH);
		g.clipRect(x, y, w, h);
		g.drawImage(imgFont, x, y-cy, Graphics.LEFT|Graphics.TOP);
	}

}
