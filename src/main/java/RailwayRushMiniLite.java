import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class RailwayRushMiniLite extends MIDlet {
	private CanvasRail game;
	
	private Display d;
	
	public RailwayRushMiniLite() {
    	// The canvas is built once. startApp can run again after a pause and calls game.start()
    	// each time.
    	this.game = new CanvasRail(this);
    }
    
	protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        notifyDestroyed();
    }

    protected void pauseApp() {
        notifyPaused();
    }

	protected void startApp() throws MIDletStateChangeException {
		d = Display.getDisplay(this);
	    game.start();
	    d.setCurrent(game);
	}
}
