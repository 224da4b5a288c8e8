import java.util.Random;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * This is the game screen for one level at a time. prepareGame rebuilds its board, train and
 * window state from the level selected by levelMaen.
 */
public class CanvasRail extends GameCanvas implements Runnable {
    private int i;
    private int j;
    /**
     * bg, isi and bener are indexed [row][column] and share the same board size.
     */
    private int[][] bg;
    private int[][] isi;
    private int h, w;
    /**
     * This is the top-left cell of the window that follows the cursor.
     */
    private int xMulai, yMulai;
    private int lastX, lastY;
    /**
     * startX/startY and lastX/lastY bound the cell range, with the last values exclusive, as the
     * board's h and w are.
     */
    private int startX, startY;
    /**
     * bener holds the target state of each tile above 40, from 1 to 6, and 0 for every other cell.
     */
    private int[][] bener;

    private int random;
    
    private String inputLevel;
    private String [] isiLevel;
    private String [] data;
            
    private int tempX, tempY;
    
    private int xKursor, yKursor;
    private int xAkhir, yAkhir;
    
    private Random acak;

    private int xLampu, yLampu;
    private long timeElapsed;
    private long timePaused;

    private int xKereta, yKereta;
    private int xLorong1, yLorong1;
    private int xLorong2, yLorong2;

    private displayRel rel;
    private displayRel relBiru;
    private displayRel relMerah;
    private displayBg dBg;

    private Tako tako;
    private Kereta kereta;
    private Gerbong lorong1;
    private Gerbong lorong2;

    private int time;
    private int movX, movY;

    private boolean isFinish;
    private boolean isGeser;
    private boolean ijo;
    private boolean freeze;
    private boolean noError;
    
    private int dx;
    
    private int levelMaen;
    private int cSound;

    /**
     * Loads the level selected by levelMaen, resets the board and positions
     * the train, its lamp and the visible window of the map.
     */
    public void prepareGame() {
        cSound = 0;
        
        // Each level is one string. The header is "startX,startY,facing,endX,endY,rows,cols,time",
        // and each further "|x,y,tile,state" entry places one tile. For any other levelMaen,
        // inputLevel keeps its last value, so the previous level is loaded again.
        if (levelMaen == 2) {
            inputLevel = "7,11,3,15,6,12,16,150";
            inputLevel += "|7,5,11,0"
                        + "|8,5,2,0"
                        + "|9,5,2,-2"
                        + "|10,5,2,1"
                        + "|11,5,2,-3"
                        + "|12,5,2,1"
                        + "|13,5,2,-1"
                        + "|14,5,2,3"
                        + "|15,5,2,2"
                        + "|7,6,7,2"
                        + "|7,7,7,2"
                        + "|7,8,7,0"
                        + "|7,9,7,-1"
                        + "|7,10,7,-3"
                        + "|7,11,7,3";
        } else if (levelMaen == 1) {
            inputLevel = "7,11,3,8,0,12,16,140";
            inputLevel += "|7,0,7,3"
                        + "|7,1,7,-3"
                        + "|7,2,7,2"
                        + "|7,3,7,-2"
                        + "|7,4,7,2"
                        + "|7,5,7,-2"
                        + "|7,6,7,1"
                        + "|7,7,7,-1"
                        + "|7,8,7,1"
                        + "|7,9,7,-1"
                        + "|7,10,7,0"
                        + "|7,11,7,0";
        } else if (levelMaen == 3) {
            inputLevel = "0,4,0,29,3,16,30,360";
            inputLevel += "|21,2,11,-2"
                        + "|22,2,2,3"
                        + "|23,2,2,2"
                        + "|24,2,2,1"
                        + "|25,2,2,-1"
                        + "|26,2,2,0"
                        + "|27,2,2,3"
                        + "|28,2,2,2"
                        + "|29,2,2,1"
                        + "|21,3,7,1"
                        + "|0,4,2,0"
                        + "|1,4,2,0"
                        + "|2,4,2,-2"
                        + "|3,4,2,-3"
                        + "|4,4,2,-1"
                        + "|5,4,6,2"
                        + "|21,4,7,-2"
                        + "|22,4,5,-2"
                        + "|23,4,8,-3"
                        + "|24,4,8,-1"
                        + "|25,4,12,-2"
                        + "|1,5,5,2"
                        + "|2,5,12,1"
                        + "|3,5,51,5"
                        + "|4,5,46,6"
                        + "|5,5,1,3"
                        + "|21,5,7,-3"
                        + "|22,5,1,3"
                        + "|25,5,7,3"
                        + "|1,6,1,3"
                        + "|2,6,7,3"
                        + "|3,6,49,3"
                        + "|4,6,44,4"
                        + "|5,6,1,2"
                        + "|21,6,7,2"
                        + "|22,6,1,2"
                        + "|25,6,7,-1"
                        + "|1,7,1,2"
                        + "|2,7,7,0"
                        + "|5,7,1,1"
                        + "|21,7,9,1"
                        + "|22,7,4,3"
                        + "|25,7,7,-3"
                        + "|1,8,1,0"
                        + "|2,8,9,-1"
                        + "|3,8,8,-3"
                        + "|4,8,8,-2"
                        + "|5,8,4,3"
                        + "|25,8,7,-2"
                        + "|1,9,1,3"
                        + "|2,9,31,0"
                        + "|3,9,22,0"
                        + "|4,9,26,0"
                        + "|7,9,11,-3"
                        + "|8,9,6,-1"
                        + "|18,9,11,-3"
                        + "|19,9,6,2"
                        + "|22,9,31,0"
                        + "|23,9,22,0"
                        + "|24,9,26,0"
                        + "|25,9,7,3"
                        + "|1,10,1,-2"
                        + "|2,10,29,0"
                        + "|3,10,28,0"
                        + "|4,10,24,0"
                        + "|7,10,7,-2"
                        + "|8,10,1,0"
                        + "|12,10,11,2"
                        + "|13,10,2,3"
                        + "|14,10,6,2"
                        + "|18,10,7,-2"
                        + "|19,10,1,3"
                        + "|22,10,29,0"
                        + "|23,10,28,0"
                        + "|24,10,24,0"
                        + "|25,10,7,1"
                        + "|1,11,3,-3"
                        + "|2,11,2,-1"
                        + "|3,11,2,3"
                        + "|4,11,2,1"
                        + "|5,11,2,0"
                        + "|6,11,2,3"
                        + "|7,11,10,2"
                        + "|8,11,1,3"
                        + "|12,11,7,1"
                        + "|14,11,1,1"
                        + "|18,11,7,-1"
                        + "|19,11,3,-1"
                        + "|20,11,2,3"
                        + "|21,11,2,-1"
                        + "|22,11,2,-2"
                        + "|23,11,2,3"
                        + "|24,11,2,-2"
                        + "|25,11,10,3"
                        + "|8,12,1,2"
                        + "|12,12,7,-2"
                        + "|14,12,1,-2"
                        + "|18,12,7,3"
                        + "|8,13,3,2"
                        + "|9,13,2,3"
                        + "|10,13,2,-3"
                        + "|11,13,2,-1"
                        + "|12,13,10,-3"
                        + "|14,13,3,-3"
                        + "|15,13,2,-1"
                        + "|16,13,2,-3"
                        + "|17,13,2,-1"
                        + "|18,13,10,2";
        } else if (levelMaen == 4) {
            inputLevel = "19,3,2,18,5,20,20,355";
            inputLevel += "|2,3,5,3"
                        + "|3,3,8,-3"
                        + "|4,3,8,3"
                        + "|5,3,8,-3"
                        + "|6,3,8,-3"
                        + "|7,3,8,3"
                        + "|8,3,8,-3"
                        + "|9,3,8,3"
                        + "|10,3,8,-3"
                        + "|11,3,8,3"
                        + "|12,3,8,-3"
                        + "|13,3,8,3"
                        + "|14,3,8,-3"
                        + "|15,3,8,3"
                        + "|16,3,8,-3"
                        + "|17,3,8,3"
                        + "|18,3,8,-3"
                        + "|19,3,8,0"
                        + "|2,4,1,-3"
                        + "|2,5,1,3"
                        + "|8,5,51,4"
                        + "|9,5,42,1"
                        + "|10,5,42,1"
                        + "|11,5,42,1"
                        + "|12,5,42,1"
                        + "|13,5,42,1"
                        + "|14,5,42,1"
                        + "|15,5,42,1"
                        + "|16,5,42,1"
                        + "|17,5,46,3"
                        + "|19,5,11,-3"
                        + "|2,6,1,-3"
                        + "|8,6,47,2"
                        + "|17,6,41,2"
                        + "|19,6,7,3"
                        + "|2,7,1,3"
                        + "|8,7,47,2"
                        + "|10,7,45,3"
                        + "|11,7,48,1"
                        + "|12,7,48,1"
                        + "|13,7,48,1"
                        + "|14,7,48,1"
                        + "|15,7,48,1"
                        + "|16,7,48,1"
                        + "|17,7,44,5"
                        + "|19,7,7,3"
                        + "|2,8,43,5"
                        + "|3,8,42,1"
                        + "|4,8,42,1"
                        + "|5,8,42,1"
                        + "|6,8,42,1"
                        + "|7,8,42,1"
                        + "|8,8,50,3"
                        + "|10,8,41,2"
                        + "|19,8,7,3"
                        + "|10,9,43,4"
                        + "|11,9,42,1"
                        + "|12,9,42,1"
                        + "|13,9,42,1"
                        + "|14,9,42,1"
                        + "|15,9,46,5"
                        + "|19,9,7,3"
                        + "|15,10,41,2"
                        + "|19,10,7,3"
                        + "|2,11,45,5"
                        + "|3,11,48,1"
                        + "|4,11,48,1"
                        + "|5,11,48,1"
                        + "|6,11,48,1"
                        + "|7,11,48,1"
                        + "|8,11,52,4"
                        + "|10,11,45,3"
                        + "|11,11,48,1"
                        + "|12,11,48,1"
                        + "|13,11,48,1"
                        + "|14,11,48,1"
                        + "|15,11,44,6"
                        + "|19,11,7,3"
                        + "|2,12,1,3"
                        + "|8,12,47,2"
                        + "|10,12,41,2"
                        + "|19,12,7,3"
                        + "|2,13,1,3"
                        + "|8,13,47,2"
                        + "|10,13,43,6"
                        + "|11,13,42,1"
                        + "|12,13,42,1"
                        + "|13,13,42,1"
                        + "|14,13,42,1"
                        + "|15,13,42,1"
                        + "|16,13,42,1"
                        + "|17,13,46,5"
                        + "|19,13,7,3"
                        + "|2,14,1,3"
                        + "|8,14,47,2"
                        + "|17,14,41,2"
                        + "|19,14,7,3"
                        + "|2,15,1,3"
                        + "|8,15,49,3"
                        + "|9,15,48,1"
                        + "|10,15,48,1"
                        + "|11,15,48,1"
                        + "|12,15,48,1"
                        + "|13,15,48,1"
                        + "|14,15,48,1"
                        + "|15,15,48,1"
                        + "|16,15,48,1"
                        + "|17,15,44,4"
                        + "|19,15,7,3"
                        + "|2,16,1,3"
                        + "|19,16,7,3"
                        + "|2,17,1,3"
                        + "|19,17,7,3"
                        + "|2,18,3,-3"
                        + "|3,18,2,3"
                        + "|4,18,2,3"
                        + "|5,18,2,3"
                        + "|6,18,2,3"
                        + "|7,18,2,3"
                        + "|8,18,2,3"
                        + "|9,18,2,3"
                        + "|10,18,2,3"
                        + "|11,18,2,3"
                        + "|12,18,2,3"
                        + "|13,18,2,3"
                        + "|14,18,2,3"
                        + "|15,18,2,3"
                        + "|16,18,2,3"
                        + "|17,18,2,3"
                        + "|18,18,2,3"
                        + "|19,18,10,-3";
        } else if (levelMaen == 5) {
            inputLevel = "0,2,0,0,6,17,16,245";
            inputLevel += "|0,2,2,0"
                        + "|1,2,2,3"
                        + "|2,2,42,1"
                        + "|3,2,42,1"
                        + "|4,2,42,1"
                        + "|5,2,2,3"
                        + "|6,2,2,-3"
                        + "|7,2,2,2"
                        + "|8,2,42,1"
                        + "|9,2,42,1"
                        + "|10,2,42,1"
                        + "|11,2,42,1"
                        + "|12,2,42,1"
                        + "|13,2,2,1"
                        + "|14,2,6,-1"
                        + "|14,3,1,2"
                        + "|14,4,1,3"
                        + "|0,5,8,-3"
                        + "|1,5,48,1"
                        + "|2,5,8,3"
                        + "|3,5,48,1"
                        + "|4,5,8,2"
                        + "|5,5,48,1"
                        + "|6,5,8,1"
                        + "|7,5,52,5"
                        + "|9,5,45,5"
                        + "|10,5,48,1"
                        + "|11,5,48,1"
                        + "|12,5,48,1"
                        + "|13,5,48,1"
                        + "|14,5,4,-2"
                        + "|7,6,7,2"
                        + "|9,6,1,1"
                        + "|7,7,47,2"
                        + "|9,7,1,3"
                        + "|7,8,7,2"
                        + "|9,8,1,2"
                        + "|1,9,51,4"
                        + "|2,9,2,1"
                        + "|3,9,42,1"
                        + "|4,9,2,1"
                        + "|5,9,46,5"
                        + "|7,9,47,2"
                        + "|9,9,41,2"
                        + "|1,10,7,2"
                        + "|5,10,1,2"
                        + "|7,10,7,2"
                        + "|9,10,41,2"
                        + "|1,11,47,2"
                        + "|5,11,41,2"
                        + "|7,11,47,2"
                        + "|9,11,41,2"
                        + "|1,12,7,2"
                        + "|5,12,1,2"
                        + "|7,12,7,4"
                        + "|9,12,41,2"
                        + "|1,13,47,2"
                        + "|5,13,43,4"
                        + "|6,13,2,1"
                        + "|7,13,50,3"
                        + "|9,13,41,2"
                        + "|1,14,7,2"
                        + "|9,14,1,-3"
                        + "|1,15,49,4"
                        + "|2,15,8,2"
                        + "|3,15,48,1"
                        + "|4,15,8,2"
                        + "|5,15,48,1"
                        + "|6,15,8,2"
                        + "|7,15,8,1"
                        + "|8,15,48,1"
                        + "|9,15,4,2";
        } else if (levelMaen == 6) {
            inputLevel = "1,30,3,4,30,31,16,500";
            inputLevel += "|1,2,31,-3"
                    + "|2,2,22,2"
                    + "|3,2,22,1"
                    + "|4,2,22,2"
                    + "|5,2,22,1"
                    + "|6,2,22,2"
                    + "|7,2,22,1"
                    + "|8,2,22,2"
                    + "|9,2,22,1"
                    + "|10,2,22,2"
                    + "|11,2,22,1"
                    + "|12,2,22,2"
                    + "|13,2,22,1"
                    + "|14,2,26,2"
                    + "|1,3,27,3"
                    + "|14,3,21,-2"
                    + "|1,4,27,-3"
                    + "|3,4,45,3"
                    + "|4,4,48,1"
                    + "|5,4,48,1"
                    + "|6,4,48,1"
                    + "|7,4,48,1"
                    + "|8,4,48,1"
                    + "|9,4,48,1"
                    + "|10,4,48,1"
                    + "|11,4,48,1"
                    + "|12,4,52,5"
                    + "|14,4,21,-1"
                    + "|1,5,27,3"
                    + "|3,5,41,2"
                    + "|12,5,47,2"
                    + "|14,5,21,-2"
                    + "|1,6,27,-3"
                    + "|3,6,41,2"
                    + "|5,6,11,3"
                    + "|6,6,2,1"
                    + "|7,6,2,1"
                    + "|8,6,2,1"
                    + "|9,6,2,1"
                    + "|10,6,6,3"
                    + "|12,6,47,2"
                    + "|14,6,21,-1"
                    + "|1,7,27,3"
                    + "|3,7,41,2"
                    + "|5,7,7,2"
                    + "|10,7,1,2"
                    + "|12,7,47,2"
                    + "|14,7,21,-2"
                    + "|1,8,27,-3"
                    + "|3,8,41,2"
                    + "|5,8,7,1"
                    + "|7,8,51,5"
                    + "|8,8,46,6"
                    + "|10,8,1,1"
                    + "|12,8,47,2"
                    + "|14,8,21,-1"
                    + "|1,9,27,3"
                    + "|3,9,41,2"
                    + "|5,9,7,-3"
                    + "|7,9,47,1"
                    + "|8,9,41,1"
                    + "|10,9,1,-3"
                    + "|12,9,47,2"
                    + "|14,9,21,-2"
                    + "|1,10,27,-3"
                    + "|3,10,41,2"
                    + "|5,10,7,-2"
                    + "|7,10,47,1"
                    + "|8,10,41,1"
                    + "|10,10,1,-2"
                    + "|12,10,47,2"
                    + "|14,10,21,-1"
                    + "|1,11,27,3"
                    + "|3,11,41,2"
                    + "|5,11,7,-1"
                    + "|7,11,47,1"
                    + "|8,11,41,1"
                    + "|10,11,1,-1"
                    + "|12,11,47,2"
                    + "|14,11,21,-2"
                    + "|1,12,27,-3"
                    + "|3,12,41,2"
                    + "|5,12,7,3"
                    + "|7,12,47,1"
                    + "|8,12,41,1"
                    + "|10,12,1,3"
                    + "|12,12,47,2"
                    + "|14,12,21,-1"
                    + "|1,13,27,3"
                    + "|3,13,41,2"
                    + "|5,13,7,2"
                    + "|7,13,47,1"
                    + "|8,13,41,1"
                    + "|10,13,1,2"
                    + "|12,13,47,2"
                    + "|14,13,21,-2"
                    + "|1,14,27,-3"
                    + "|3,14,41,2"
                    + "|5,14,7,1"
                    + "|7,14,47,1"
                    + "|8,14,41,1"
                    + "|10,14,1,1"
                    + "|12,14,47,2"
                    + "|14,14,21,-1"
                    + "|1,15,27,3"
                    + "|3,15,41,2"
                    + "|5,15,7,-3"
                    + "|7,15,47,1"
                    + "|8,15,41,1"
                    + "|10,15,1,-3"
                    + "|12,15,47,2"
                    + "|14,15,21,-2"
                    + "|1,16,27,-3"
                    + "|3,16,41,2"
                    + "|5,16,7,-2"
                    + "|7,16,47,1"
                    + "|8,16,41,1"
                    + "|10,16,1,-2"
                    + "|12,16,47,2"
                    + "|14,16,21,-1"
                    + "|1,17,27,3"
                    + "|3,17,41,2"
                    + "|5,17,7,-1"
                    + "|7,17,47,1"
                    + "|8,17,41,1"
                    + "|10,17,1,-1"
                    + "|12,17,47,2"
                    + "|14,17,21,-2"
                    + "|1,18,27,-3"
                    + "|3,18,21,-3"
                    + "|5,18,7,3"
                    + "|7,18,47,1"
                    + "|8,18,41,1"
                    + "|10,18,1,3"
                    + "|12,18,47,2"
                    + "|14,18,21,-1"
                    + "|1,19,27,3"
                    + "|3,19,21,3"
                    + "|5,19,7,2"
                    + "|7,19,47,1"
                    + "|8,19,41,1"
                    + "|10,19,1,2"
                    + "|12,19,47,2"
                    + "|14,19,21,-2"
                    + "|1,20,27,-3"
                    + "|3,20,21,-3"
                    + "|5,20,7,1"
                    + "|7,20,47,1"
                    + "|8,20,41,1"
                    + "|10,20,1,1"
                    + "|12,20,47,2"
                    + "|14,20,21,-1"
                    + "|1,21,27,3"
                    + "|3,21,21,3"
                    + "|5,21,7,-3"
                    + "|7,21,47,1"
                    + "|8,21,41,1"
                    + "|10,21,1,-3"
                    + "|12,21,47,2"
                    + "|14,21,21,-2"
                    + "|1,22,27,-3"
                    + "|3,22,21,-3"
                    + "|5,22,7,-2"
                    + "|7,22,47,1"
                    + "|8,22,41,1"
                    + "|10,22,1,-2"
                    + "|12,22,47,2"
                    + "|14,22,21,-1"
                    + "|1,23,27,3"
                    + "|3,23,21,3"
                    + "|5,23,7,-1"
                    + "|7,23,47,1"
                    + "|8,23,41,1"
                    + "|10,23,1,-1"
                    + "|12,23,47,2"
                    + "|14,23,21,-2"
                    + "|1,24,27,-3"
                    + "|3,24,21,-3"
                    + "|5,24,7,3"
                    + "|7,24,47,1"
                    + "|8,24,41,1"
                    + "|10,24,1,3"
                    + "|12,24,47,2"
                    + "|14,24,21,-1"
                    + "|1,25,27,3"
                    + "|3,25,21,3"
                    + "|5,25,7,2"
                    + "|7,25,49,3"
                    + "|8,25,44,4"
                    + "|10,25,3,2"
                    + "|11,25,2,-1"
                    + "|12,25,10,-1"
                    + "|14,25,21,-2"
                    + "|1,26,27,-3"
                    + "|3,26,21,-3"
                    + "|5,26,7,1"
                    + "|14,26,21,-1"
                    + "|1,27,27,3"
                    + "|3,27,21,3"
                    + "|5,27,29,2"
                    + "|6,27,28,1"
                    + "|7,27,28,2"
                    + "|8,27,28,3"
                    + "|9,27,28,2"
                    + "|10,27,28,1"
                    + "|11,27,28,2"
                    + "|12,27,28,3"
                    + "|13,27,28,2"
                    + "|14,27,24,1"
                    + "|1,28,27,-3"
                    + "|3,28,21,-3"
                    + "|1,29,27,0"
                    + "|3,29,21,3"
                    + "|5,29,5,0"
                    + "|6,29,8,0"
                    + "|7,29,8,0"
                    + "|8,29,8,0"
                    + "|9,29,8,0"
                    + "|10,29,8,0"
                    + "|11,29,8,0"
                    + "|12,29,8,0"
                    + "|13,29,8,0"
                    + "|14,29,8,0"
                    + "|15,29,8,0"
                    + "|1,30,27,0"
                    + "|3,30,21,-3"
                    + "|5,30,1,0";
        } else if (levelMaen == 7) {
            inputLevel = "0,8,0,24,9,12,25,255";
            inputLevel += "|1,2,11,2"
                    + "|2,2,2,3"
                    + "|3,2,6,2"
                    + "|5,2,31,-2"
                    + "|6,2,22,-3"
                    + "|7,2,26,-1"
                    + "|9,2,11,2"
                    + "|10,2,6,2"
                    + "|14,2,51,5"
                    + "|15,2,46,5"
                    + "|18,2,11,-1"
                    + "|19,2,2,-1"
                    + "|20,2,6,1"
                    + "|1,3,7,1"
                    + "|3,3,1,1"
                    + "|5,3,27,-1"
                    + "|7,3,21,-2"
                    + "|9,3,7,-1"
                    + "|10,3,1,1"
                    + "|14,3,47,2"
                    + "|15,3,41,2"
                    + "|18,3,7,2"
                    + "|20,3,1,1"
                    + "|1,4,7,2"
                    + "|3,4,1,2"
                    + "|5,4,27,2"
                    + "|7,4,21,-1"
                    + "|9,4,7,-2"
                    + "|10,4,1,-2"
                    + "|14,4,47,2"
                    + "|15,4,41,2"
                    + "|18,4,7,2"
                    + "|20,4,1,1"
                    + "|1,5,7,3"
                    + "|3,5,1,3"
                    + "|5,5,27,-1"
                    + "|7,5,21,1"
                    + "|9,5,7,-2"
                    + "|10,5,3,-1"
                    + "|11,5,2,-3"
                    + "|12,5,6,3"
                    + "|14,5,47,2"
                    + "|15,5,41,2"
                    + "|17,5,11,2"
                    + "|18,5,10,2"
                    + "|20,5,3,2"
                    + "|21,5,6,2"
                    + "|1,6,7,2"
                    + "|3,6,1,2"
                    + "|5,6,27,2"
                    + "|7,6,21,2"
                    + "|9,6,7,-2"
                    + "|10,6,5,-2"
                    + "|11,6,8,-3"
                    + "|12,6,4,3"
                    + "|14,6,47,2"
                    + "|15,6,41,2"
                    + "|17,6,7,1"
                    + "|21,6,1,3"
                    + "|1,7,7,1"
                    + "|3,7,1,1"
                    + "|5,7,27,-3"
                    + "|6,7,25,2"
                    + "|7,7,24,1"
                    + "|9,7,7,2"
                    + "|10,7,1,3"
                    + "|14,7,47,2"
                    + "|15,7,41,2"
                    + "|17,7,7,1"
                    + "|21,7,1,3"
                    + "|0,8,2,0"
                    + "|1,8,10,0"
                    + "|3,8,3,-1"
                    + "|4,8,2,-2"
                    + "|5,8,30,1"
                    + "|6,8,23,2"
                    + "|7,8,22,1"
                    + "|8,8,22,2"
                    + "|9,8,10,1"
                    + "|10,8,3,2"
                    + "|11,8,2,2"
                    + "|12,8,2,1"
                    + "|13,8,2,2"
                    + "|14,8,50,5"
                    + "|15,8,43,5"
                    + "|16,8,42,1"
                    + "|17,8,10,1"
                    + "|21,8,3,3"
                    + "|22,8,2,3"
                    + "|23,8,2,3"
                    + "|24,8,2,3"
                    + "|0,10,2,0"
                    + "|1,10,2,0"
                    + "|2,10,2,0"
                    + "|3,10,2,0"
                    + "|4,10,2,0"
                    + "|5,10,2,0"
                    + "|6,10,2,0"
                    + "|7,10,2,0"
                    + "|8,10,2,0"
                    + "|9,10,2,0"
                    + "|10,10,2,0"
                    + "|11,10,2,0"
                    + "|12,10,2,0"
                    + "|13,10,2,0"
                    + "|14,10,2,0"
                    + "|15,10,2,0"
                    + "|16,10,2,0"
                    + "|17,10,2,0"
                    + "|18,10,2,0"
                    + "|19,10,2,0"
                    + "|20,10,2,0"
                    + "|21,10,2,0"
                    + "|22,10,2,0"
                    + "|23,10,2,0"
                    + "|24,10,2,0";
                    
        }
        
        // All per-level state is reset here, so a level can be restarted or replaced without
        // creating a new canvas.
        tako.isJalan = false;
        noError = true;
            
        isFinish = false;
        freeze = false;
        isGeser = false;
        ijo = false;
        tako.ketabrak = false;
        
        tako.frame = 0;
        timePaused = 0;

        dx = 0;
        
        // All four layers share the same scroll origin, so they are reset together to keep them
        // aligned.
        dBg.xScroll = 0;
        dBg.yScroll = 0;
        
        rel.xScroll = 0;
        rel.yScroll = 0;
        
        relBiru.xScroll = 0;
        relBiru.yScroll = 0;
        
        relMerah.xScroll = 0;
        relMerah.yScroll = 0;
        
        // The window starts at the top-left. The loops below move it from there toward the cursor.
        movX = 0;
        movY = 0;

        yMulai = 0;
        xMulai = 0;

        tako.sJalan = 0;
        
        // The whole 100 by 100 area is cleared, not just h by w, because the previous level may
        // have been larger. The fill below treats any bg > 0 as track, so a leftover tile would
        // survive into the new level. This means every grid must be at least 100 by 100, and h, w
        // and all level coordinates must stay below 100.
        for( i = 0; i < 100; i++) {
            for( j = 0; j < 100; j++) {                
                bg[i][j] = 0;
                isi[i][j] = 0;
                bener[i][j] = 0;
            }
        }

        // A header with no entries still works: the board is then made only of scenery from the
        // fill below.
        isiLevel = split(inputLevel, "|");
        
        // Level 1's header "7,11,3,8,0,12,16,140" puts the start at column 7, row 11, facing 3.
        // The end cell is (8,0) and the board is 12 rows by 16 columns, with 140 for time.
        data = split(isiLevel[0], ",");
        xKursor = Integer.parseInt(data[0]);
        yKursor = Integer.parseInt(data[1]);
        xKereta = xKursor;
        yKereta = yKursor;

        // The train and both cars start with the same facing as tako.
        tako.transform = Integer.parseInt(data[2]);
        kereta.transform = tako.transform;
        lorong1.transform = tako.transform;
        lorong2.transform = tako.transform;
        
        xAkhir = Integer.parseInt(data[3]);
        yAkhir = Integer.parseInt(data[4]);
        // h counts rows (y) and w counts columns (x). The fill loop and the window limits both
        // depend on this order.
        h = Integer.parseInt(data[5]);
        w = Integer.parseInt(data[6]);
        time = Integer.parseInt(data[7]);
        
        // Index 0 of isiLevel is the header, so the tile entries start at 1. Each entry needs four
        // comma-separated integers, or parseInt throws.
        for( i = 1; i < isiLevel.length; i++) {
            data = split(isiLevel[i], ",");
            
            tempX = Integer.parseInt(data[0]);
            tempY = Integer.parseInt(data[1]);
            
            // The level string lists x before y, but every grid is indexed [y][x]. Swapping the
            // two would transpose the board. An entry outside h by w is still stored, but the fill
            // and bener passes below never visit it.
            bg[tempY][tempX] = Integer.parseInt(data[2]);
            isi[tempY][tempX] = Integer.parseInt(data[3]);
        }
        
        // This pass covers only the h by w board. Cells outside it stay at the zeros set above.
        for(i = 0; i < h; i++) {
            for(j = 0; j < w; j++) {
                if (bg[i][j] > 0) {
                    // Only tiles above 40 get a nonzero target in bener; tiles 1 to 40 get 0. For
                    // 41 to 52 the formula gives 1 to 6. For example, 51 gives ((11 - 1) % 6) + 1
                    // = 5, 42 gives 2, 48 gives 2 and 41 gives 1.
                    if (bg[i][j] > 40)
                        bener[i][j] = ((bg[i][j] % 20) - 1) % 6 + 1;
                    else
                        bener[i][j] = 0;
                } else {
                    // empty cells get a random scenery tile
                    random = acak.nextInt(21);

                    // nextInt(21) yields 0 to 20. Only 20 leaves the cell at 0 (1 chance in 21).
                    // The other 20 values map to -1, -2 or -3 through (random % 3) * -1 - 1. For
                    // example, 4 gives -2.
                    if (random == 20)
                        bg[i][j] = 0;
                    else
                        bg[i][j] = (random % 3) * -1 - 1;
                }
            }
        }

        // move the cursor two cells along the track from the start
        for(i = 0; i < 2; i++) {
            // Each cell the cursor passes over gets its isi set to its bener value, so the first
            // two cells from the start begin in their target state. For ordinary tiles (bg 40 or
            // less) that value is 0.
            isi[yKursor][xKursor] = bener[yKursor][xKursor];
            
            // The direction comes from bg % 20, so a tile above 40 steers like its base tile: 42
            // and 2 both move right. If the value matches no group, the cursor stays put and the
            // next pass rewrites the same cell. In level 1 the cursor goes from (7,11) on tile 7
            // up to (7,10), then to (7,9).
            if (bg[yKursor][xKursor] % 20 == 2 ||
                bg[yKursor][xKursor] % 20 == 3 ||
                bg[yKursor][xKursor] % 20 == 11)
                xKursor++;
            else if (bg[yKursor][xKursor] % 20 == 1 ||
                bg[yKursor][xKursor] % 20 == 6 ||
                bg[yKursor][xKursor] % 20 == 5)
                yKursor++;
            else if (bg[yKursor][xKursor] % 20 == 8 ||
                bg[yKursor][xKursor] % 20 == 4 ||
                bg[yKursor][xKursor] % 20 == 12)
                xKursor--;
            else if (bg[yKursor][xKursor] % 20 == 7 ||
                bg[yKursor][xKursor] % 20 == 10 ||
                bg[yKursor][xKursor] % 20 == 9)
                yKursor--;
        }

        // timeElapsed is reset after the board is built. timePaused was already cleared above.
        timeElapsed = 0;

        // The two cars sit 2 and 4 cells behind the train, opposite to the direction it faces. The
        // lamp sits one cell to the side. For any transform outside 0 to 3, these six positions
        // keep the values from the previous level. xLorong and yLorong may be negative here,
        // because they are only stored. xLampu and yLampu are used as grid indices below, so the
        // level's start cell must keep the lamp inside the grid.
        switch (kereta.transform) {
            case 0:
                xLorong1 = xKereta - 2;
                xLorong2 = xKereta - 4;
                yLorong1 = yKereta;
                yLorong2 = yKereta;
                xLampu = xKereta;
                yLampu = yKereta + 1;
                break;
            case 1:
                xLorong1 = xKereta;
                xLorong2 = xKereta;
                yLorong1 = yKereta - 2;
                yLorong2 = yKereta - 4;
                xLampu = xKereta - 1;
                yLampu = yKereta;
                break;
            case 2:
                xLorong1 = xKereta + 2;
                xLorong2 = xKereta + 4;
                yLorong1 = yKereta;
                yLorong2 = yKereta;
                xLampu = xKereta;
                yLampu = yKereta - 1;
                break;
            case 3:
                xLorong1 = xKereta;
                xLorong2 = xKereta;
                yLorong1 = yKereta + 2;
                yLorong2 = yKereta + 4;
                xLampu = xKereta + 1;
                yLampu = yKereta;
                break;
        }

        // These loops slide the window so the cursor sits 4 rows below its top edge, as long as
        // more than 8 rows remain below the top. In level 6 (h = 31), the cursor ends at row 28
        // and yMulai stops at 23, because 31 - 23 is no longer > 8.
        while ((h - yMulai) > 8 && (yKursor - yMulai) > 4)
            yMulai++;

        while (yMulai > 0 && (yKursor - yMulai) < 4)
            yMulai--;

        // This does the same for columns: the cursor is held 3 columns in from the left edge while
        // more than 7 columns remain. In level 3 the cursor ends at column 2, so xMulai stays 0.
        while ((w - xMulai) > 7 && (xKursor - xMulai) > 3)
            xMulai++;

        while (xMulai > 0 && (xKursor - xMulai) < 3)
            xMulai--;

        // One extra row above the window is included when there is one, and the range never goes
        // below row 0.
        if (yMulai > 0)
            startY = yMulai - 1;
        else
            startY = 0;

        // In this branch lastY always ends up as yMulai + 9, whether or not an extra row was added
        // above. Otherwise it is clamped to h. For level 6, yMulai = 23 gives startY = 22 and
        // lastY = 31.
        if (h - yMulai > 8)
            if (yMulai == 0)
                lastY = startY + 9;
            else
                lastY = startY + 10;
        else
            lastY = h;

        if (xMulai > 0)
            startX = xMulai - 1;
        else
            startX = 0;

        // In this branch lastX always ends up as xMulai + 8; otherwise it is clamped to w. At
        // xMulai = 0 the range is columns 0 to 8.
        if (w - xMulai > 7)
            if (xMulai == 0)
                lastX = startX + 8;
            else
                lastX = startX + 9;
        else
            lastX = w;

        getTengah();

        getab();

        // These two markers are written after the scenery fill. The fill rewrites every cell with
        // bg <= 0 inside h by w, and -4 and -3 are both <= 0, so writing them earlier would let
        // the fill replace them with random scenery. They are also written last, so they overwrite
        // any track value already at those cells.
        bg[yLampu][xLampu] = -4;
        bg[yAkhir][xAkhir] = -3;
    }
}
