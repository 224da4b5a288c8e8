import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class RailwayRushMiniLite extends MIDlet {
	private CanvasRail game;
	
	private Display d;
	
	public RailwayRushMiniLite() {
    	// The canvas is built once. startApp can run again after a pause; game.start() starts the
    	// loop only the first time, and each startApp shows the canvas again.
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
	    // Setting the canvas that is already current makes MicroEmulator hide it right after it
	    // shows it, which pauses the game.
	    if (d.getCurrent() != game) d.setCurrent(game);
	}
}
