import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Holds one realized MIDI player per tune. All of them share the isMute flag and the single vc
 * field.
 */
public class BTWSoundPlayer {
	//Variable declaration
	private InputStream 	inBGM,inOwn, inWin, inMenu, inTewas, inPanic;
	private Player 			pBGM, pOwn, pWin, pMenu, pTewas, pPanic;
	private VolumeControl 	vc;
	private boolean 		isMute = false;
    					   
	public BTWSoundPlayer(){
    	// Each tune has a block of its own: if a step throws, only that player stays null.
    	try{

    		/*Background Music*/
    		inBGM = getClass().getResourceAsStream("/bgmPuzzle.mid");
    		pBGM = Manager.createPlayer(inBGM, "audio/midi");
    		pBGM.realize();
    		// A loop count of -1 repeats the tune without end. pOwn keeps the default of one play.
    		pBGM.setLoopCount(-1);

    	}catch(Exception e){ e.printStackTrace(); } try{
    		/*Logo Music*/
    		inOwn = getClass().getResourceAsStream("/LaguLogoOwnGames.mid");
    		pOwn = Manager.createPlayer(inOwn, "audio/midi");
    		pOwn.realize();

    	}catch(Exception e){ e.printStackTrace(); } try{
    		/*Win Music*/
    		inWin = getClass().getResourceAsStream("/menangPuzzle.mid");
    		pWin = Manager.createPlayer(inWin, "audio/midi");
    		pWin.realize();
    		pWin.setLoopCount(-1);
    		
    	}catch(Exception e){ e.printStackTrace(); } try{
    		/*Menu Music*/
    		inMenu = getClass().getResourceAsStream("/bgmRailway.mid");
    		pMenu = Manager.createPlayer(inMenu, "audio/midi");
    		pMenu.realize();
    		pMenu.setLoopCount(-1);
    		
    	}catch(Exception e){ e.printStackTrace(); } try{
    		/*Lose Music*/
    		inTewas = getClass().getResourceAsStream("/kalahPuzzle.mid");
    		pTewas = Manager.createPlayer(inTewas, "audio/midi");
    		pTewas.realize();
    		pTewas.setLoopCount(-1);
    		
    	}catch(Exception e){ e.printStackTrace(); } try{
    		/*Panic Music*/
    		inPanic = getClass().getResourceAsStream("/bgmPuzzlePanic.mid");
    		pPanic = Manager.createPlayer(inPanic, "audio/midi");
    		pPanic.realize();
    		pPanic.setLoopCount(-1);
    		
    		
    		
    		
    	}catch(Exception e){ e.printStackTrace(); }
    }
	
	//Logo Music
	public void playOwn(){ play(pOwn); } 
    public void stopOwn(){ stop(pOwn); } 
    
    //Background Music
    public void playBGM(){ play(pBGM); } 
    public void stopBGM(){ stop(pBGM); } 
    
    //Win Music
    public void playWin(){ play(pWin); } 
    public void stopWin(){ stop(pWin); } 
    
    //Menu Music
    public void playMenu(){ play(pMenu); } 
    public void stopMenu(){ stop(pMenu); } 
    
    //Lose Music
    public void playTewas(){ play(pTewas); } 
    public void stopTewas(){ stop(pTewas); } 
    
    //Panic Music
    public void playPanic(){ play(pPanic); } 
    public void stopPanic(){ stop(pPanic); } 
    
    public void stopAll() { //Stop semua efek suara
		stopOwn();
		stopBGM();
		stopWin();
		stopMenu();
		stopTewas();
		stopPanic();
    }
    
    /**
     * Everything is stopped before the flag is set, so nothing is left running while muted.
     */
    public void muteSound() { //Siap2 memutus semua suara dalam game
		stopAll();
		isMute = true;
    }
    
    /**
     * This only clears the flag and starts nothing. Music comes back on the next play call.
     */
    public void unMuteSound() { // membolehkan suara-suara dalam game untuk dinyalakan kembali
		isMute = false;
    }

    private void play(Player p){ 
		try { 	
			// A running player is stopped and deallocated first, so play always restarts it
			// through realize and prefetch.
			if(p != null && p.getState() == Player.STARTED) { //Jika player sedang berjalan
				p.stop();
		        p.deallocate();
			}  
			vc = (VolumeControl)p.getControl("VolumeControl");
			
			if (vc!=null){
				// While muted, the volume is 0 and start is skipped, but the player is still
				// realized and prefetched.
				if (isMute) { // Jika terjadi mute, volume di stel ke bawah
					vc.setLevel(0);
				} else { // Jika tidak mute, volume akan di stel pada volume di bawah
					vc.setLevel(30);
				}
			}
			p.realize();
			p.prefetch();
			p.setMediaTime(-1); 
			
			if(!isMute) { // Jika tidak terjadi mute, maka play
				p.start();
			} 
		} catch (Exception e) { } 
	} 
	
    private void stop(Player p){
    	try {
    		if(p != null) {
    			// Only a STARTED player is deallocated. A prefetched player that was never started
    			// keeps its resources.
    			if(p.getState() == Player.STARTED) {
    	            p.stop();
    	            p.deallocate();
    			}
    		}
    	} catch (Exception e) { }
    } 
}
