/*
 * Floats a "+N SEC" label up from (160, 80) by 10 pixels per act call until y reaches -20; reset
 * hides it and a zero time draws nothing.
 */
import javax.microedition.lcdui.Graphics;

public class UITime {
	private int x, y=-50;
	private int time;
	private fontTitle text;
	
	public UITime(Graphics g){
		this.text = new fontTitle(g,"/titlefont.png");
	}
	
	public void reset(){
		y=-50;
	}
	
	public void init(int time){
		this.time=time;
		this.x=160;
		this.y=80;
	}
	
	public void act(){
		if (y>-20) {
			y-=10;
			if (time != 0) {
				text.drawStringCenter("+" + time + " SEC", x, y);
			}
		}
	}
	
}
