import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * The game screen and its single loop. Each frame handles input for the current state, draws into
 * a 128 x 160 off-screen image, copies it out (rotated on landscape screens) and sleeps 60 ms.
 * States: -1 chapter choice, 0 sound question, 1 logo, 2 play, 3 main menu, 4 level choice, 6
 * story and first tutorial, 7 blue rail page, 8 red rail page. Each state keeps its own sub-steps
 * in transisiState.
 */
public class CanvasRail extends GameCanvas implements Runnable{
    private RailwayRushMiniLite parent;
    private Image iImage,iPaused;
    private Graphics gImage,gOutput;
    private boolean isRotated;
    private int state;
    private Vector released;
    /**
     * bg holds a code per cell, indexed [row][column]: 1..12 normal rail, 21..32 red, 41..52 blue.
     * 0 and negative codes are not rail; -3 and -4 get special handling. isi holds the player's
     * current setting for each rail cell.
     */
    private int[][] isi,bg;
    private int i,j;
    private displayRel rel,relBiru,relMerah;
    private displayBg dBg;
    private int xKursor,yKursor;
    private Tako tako;
    private int jedaJalan;
    /**
     * bener holds, per cell, the value isi must equal before Tako may leave that cell.
     */
    private int[][] bener;
    /**
     * xMulai/yMulai is the top-left cell of the view, and startX..lastX by startY..lastY are the
     * cells actually drawn. w and h are the map size in cells.
     */
    private int time, //detik
                xAkhir,yAkhir,h,w,tempY,
                xMulai,yMulai,
                transisiState,opacityTransisi,
                startX,lastX,
                startY,lastY,movX,movY;
    /**
     * timeBegin is a millisecond timestamp, while timeElapsed and timePaused are whole seconds.
     */
    private long timeBegin,timeElapsed,timePaused;
    private boolean isPaused;
    private Kereta kereta;
    private Gerbong lorong1, lorong2;
    /**
     * Grid cells (column, row) of the train and its two carriages.
     */
    private int xKereta, yKereta, xLorong1, yLorong1, xLorong2, yLorong2;
    private boolean isFinish, isGeser;
    private int[] rgbRed, rgbBack;
    private fontTitle putihText,title,titlePaused;
    private boolean selectYesNo;
    private int xLampu, yLampu;
    private boolean ijo;
    private int countDelay;
    private Image iLogo,taman,hutan,mirror,west;
    private boolean freeze,noError;
    private int dx,idxChapter;
    private Image iBoxLevel,iBoxLevelSelected;
    private int pauseKursor;
    private boolean soundOn;
    private Image iStar;
    private int score,idxTutor;
    private Image iMenu;
    private boolean stop;
    private Image iStory1,iStory2,iStory3,iRailway;
    private int idxStory,yLogo;
    private boolean notifier;
    /**
     * Best score per level, indexed by level - 1.
     */
    private int[] scoreSave;
    /**
     * maxLevel is the highest unlocked level and is never raised past 7 here. chapter is the
     * number of open chapters, and levelMaen is the level being played.
     */
    private int maxLevel,chapter,levelMaen;
    /**
     * Three descending star thresholds per level, indexed by level - 1.
     */
    private int[][] dataBintang;
    private int cBintang,cHighscore;
    private BTWSoundPlayer sound=new BTWSoundPlayer();
    private int cSound;
    private Image jefvin,eldwin;
    private int pauseState;
    private int xTewas,yTewas,cPress;

    /**
     * The whole game loop; it never returns.
     */
    public void run() {
        while(true){
            // While paused, the game scene is not updated, and iPaused is shown instead of iImage.
            if(isPaused){
                drawPause();
                // Pause menu input exists only during play (state 2).
                if(state == 2){
                    switch(pauseState){
                        case 0:
                            /* PAUSE */
                            if(isDownPressed()){
                                // There are four entries, wrapping at both ends: 0 resume, 1
                                // restart, 2 sound toggle, 3 quit.
                                pauseKursor++;
                                if(pauseKursor>3){
                                    pauseKursor=0;
                                }
                            }else if(isUpPressed()){
                                pauseKursor--;
                                if(pauseKursor<0){
                                    pauseKursor=3;
                                }
                            }else if(isFirePressed()){
                                if(pauseKursor == 0){
                                    // The second count restarts from now; the clock adds
                                    // timePaused back on top.
                                    timeBegin=System.currentTimeMillis();
                                    // If no time was left when the game was paused, the panic tune
                                    // resumes instead of the normal one.
                                    if(time-timePaused <=0){
                                        sound.playPanic();
                                    }else{
                                        sound.playBGM();
                                    }
                                    isPaused = false;
                                }else if(pauseKursor == 1){
                                    pauseState = 1;
                                }else if(pauseKursor == 2){
                                    soundOn = !soundOn;
                                }else if(pauseKursor == 3){
                                    pauseState = 2;
                                }
                            }
                            break;
                        case 1:
                            /* RESTART LEVEL */
                            drawConfirmationPaused(new String[]{"CONFIRMATION"}, new String[]{"ARE YOU SURE?"}, "YES", "NO", 10);
                            if(isUpPressed()){
                                selectYesNo = true;
                            }else if(isDownPressed()){
                                selectYesNo = false;
                            }else if(isFirePressed()){
                                if(selectYesNo){
                                    // Restart replays the same level: prepareGame sets it up again
                                    // and play fades in from step 0.
                                    state = 2;
                                    transisiState = 0;
                                    sound.playBGM();
                                    prepareGame();
                                    isPaused = false;
                                }else{
                                    pauseState = 0;
                                }
                            }
                            break;
                        case 2:
                            /* QUIT GAME */
                            drawConfirmationPaused(new String[]{"CONFIRMATION"}, new String[]{"ARE YOU SURE?"}, "YES", "NO", 10);
                            if(isUpPressed()){
                                selectYesNo = true;
                            }else if(isDownPressed()){
                                selectYesNo = false;
                            }else if(isFirePressed()){
                                if(selectYesNo){
                                    /* back to level selection */
                                    sound.stopAll();
                                    // Quitting goes to level selection with the menu tune.
                                    sound.playMenu();
                                    transisiState = 0;
                                    opacityTransisi = 255;
                                    state = 4;
                                    // This is the same 8 x 7 backdrop used for level selection.
                                    for (i = 0; i < 8; i++) {
                                        for (j= 0; j < 7; j++) {
                                            if(i==0 || i == 7){
                                                bg[i][j] = 2;
                                            }else{
                                                bg[i][j] = -2;
                                            }
                                        }
                                    }
                                    xKursor = 0;
                                    yKursor = 0;
                                    isPaused = false;
                                }else{
                                    pauseState = 0;
                                }
                            }
                            break;
                    }
                }
                // The sound setting is applied on every paused frame, so the toggle takes effect
                // at once.
                if(soundOn){
                    sound.unMuteSound();
                }else{
                    sound.muteSound();
                }
                // The clock counters wrap to 0 after 10000.
                titlePaused.clock = titlePaused.clock>10000?0:titlePaused.clock+1;
                // On a landscape screen the 128 x 160 frame is drawn rotated 90 degrees.
                if(isRotated){
                    gOutput.drawRegion(iPaused,0,0,128,160,Sprite.TRANS_ROT90,0,0,0);
                }else{
                    gOutput.drawImage(iPaused, 0, 0, 0);
                }
            }else{
                switch(state){
                    case -1:
                        /* PEMILIHAN CHAPTER */
                        drawIsiBox();
                        switch(transisiState){
                            case 0:
                                if(drawLightening()){
                                    opacityTransisi = 0;
                                    transisiState = 1;
                                }
                                break;
                            case 1:
                                // Chapter screen rows: 0 enter, 1 next chapter, 2 previous
                                // chapter, 3 back. Next is skipped on the last index (5), and
                                // previous on the first (0).
                                if(isDownPressed()){
                                    yKursor++;
                                    if(yKursor==1 && idxChapter==5){
                                        yKursor=2;
                                    }
                                    if(yKursor==2 && idxChapter==0){
                                        yKursor=3;
                                    }
                                    if(yKursor>3){
                                        yKursor=0;
                                    }
                                }else if(isUpPressed()){
                                    yKursor--;
                                    if(yKursor==1 && idxChapter==5){
                                        yKursor=0;
                                    }
                                    if(yKursor==2 && idxChapter==0){
                                        yKursor=1;
                                    }
                                    if(yKursor<0){
                                        yKursor=3;
                                    }
                                }else if(isFirePressed()){
                                    if(yKursor==0){
                                        // An index below chapter can be entered. Indices 3 and 4
                                        // show the full-version notice, and 5 opens the store
                                        // page. Any other locked index asks the player to finish
                                        // chapter `chapter` first.
                                        if(idxChapter<chapter){
                                            transisiState = 2;
                                        }else if(idxChapter==3 || idxChapter==4){
                                            transisiState = 4;
                                        }else if(idxChapter==5){
                                            try{
                                                // After the request goes to the platform, stop is
                                                // set and hideNotify() is called. If
                                                // ConnectionNotFoundException is thrown, the screen
                                                // stays as it is.
                                                parent.platformRequest("http://store.example/publisher/studio/");
                                                stop = true;
                                                hideNotify();
                                            }catch(ConnectionNotFoundException e){
                                            }
                                        }else{
                                            transisiState = 3;
                                        }
                                    }else if(yKursor==2){
                                        idxChapter--;
                                        if(idxChapter<0){
                                            idxChapter=0;
                                        }
                                        // Background per chapter index; 4 reuses taman and 5
                                        // reuses mirror.
                                        switch(idxChapter){
                                            case 0:
                                                dBg.setBg(taman);
                                                break;
                                            case 1:
                                                dBg.setBg(hutan);
                                                break;
                                            case 2:
                                                dBg.setBg(west);
                                                break;
                                            case 3:
                                                dBg.setBg(mirror);
                                                break;
                                            case 4:
                                                dBg.setBg(taman);
                                                break;
                                            case 5:
                                                dBg.setBg(mirror);
                                                break;
                                        }
                                        // After paging, the cursor moves off an entry that has
                                        // just become unavailable: reaching index 0 moves it to
                                        // next, and reaching index 5 moves it to previous.
                                        if(yKursor==1 && idxChapter==5){
                                            yKursor=2;
                                        }
                                        if(yKursor==2 && idxChapter==0){
                                            yKursor=1;
                                        }
                                    }else if(yKursor==1){
                                        idxChapter++;
                                        if(idxChapter>5){
                                            idxChapter=5;
                                        }
                                        switch(idxChapter){
                                            case 0:
                                                dBg.setBg(taman);
                                                break;
                                            case 1:
                                                dBg.setBg(hutan);
                                                break;
                                            case 2:
                                                dBg.setBg(west);
                                                break;
                                            case 3:
                                                dBg.setBg(mirror);
                                                break;
                                            case 4:
                                                dBg.setBg(taman);
                                                break;
                                            case 5:
                                                dBg.setBg(mirror);
                                                break;
                                        }
                                        if(yKursor==1 && idxChapter==5){
                                            yKursor=2;
                                        }
                                        if(yKursor==2 && idxChapter==0){
                                            yKursor=1;
                                        }
                                    }else if(yKursor==3){
                                        transisiState = 2;
                                    }
                                }
                                break;
                            case 2:
                                if(drawDarkening()){
                                    opacityTransisi = 255;
                                    transisiState = 0;
                                    if(yKursor==0){
                                        // Index 4 never enters level selection from here.
                                        if(idxChapter!=4){
                                            state = 4;
                                            for (i = 0; i < 8; i++) {
                                                for (j= 0; j < 7; j++) {
                                                    if(i==0 || i == 7){
                                                        bg[i][j] = 2;
                                                    }else{
                                                        bg[i][j] = -2;
                                                    }
                                                }
                                            }
                                            xKursor = 0;
                                            yKursor = 0;
                                            // Index 3 opens level selection through step -1, which
                                            // ends on an information box.
                                            if(idxChapter==3){
                                                transisiState = -1;
                                            }else{
                                                transisiState = 0;
                                            }
                                        }
                                    }else if(yKursor==3){
                                        state = 3;
                                        yLogo=-83;
                                        xKursor = 0;
                                        yKursor = 0;
                                    }
                                }
                                break;
                            case 3:
                                drawOK(new String[]{"INFORMATION"}, new String[]{"FINISH CHAPTER",chapter+" FIRST!"}, 10);
                                if(isFirePressed()){
                                    transisiState=1;
                                }
                                break;
                            case 4:
                                drawOK(new String[]{"INFORMATION"}, new String[]{"ONLY AVAILABLE","IN FULL VERSION"}, 10);
                                if(isFirePressed()){
                                    transisiState=1;
                                }
                                break;
                        }
                        break;
                    case 0:
                        /* SOUND ON-OFF */
                        if(getWidth()>getHeight()){
                            isRotated=true;
                        }else{
                            isRotated=false;
                        }
                        drawConfirmation(new String[]{"SOUND","CONFIGURATION"}, new String[]{"TURN SOUND ON?"}, "YES", "NO", 10);
                        switch(transisiState){
                            case 0:
                                if(drawLightening()){
                                    transisiState = 1;
                                    opacityTransisi = 0;
                                }
                                break;
                            case 1:
                                if(isUpPressed()){
                                    selectYesNo = true;
                                }
                                if(isDownPressed()){
                                    selectYesNo = false;
                                }
                                if(isFirePressed()){
                                    if(selectYesNo){
                                        sound.unMuteSound();
                                        soundOn=true;
                                    }else{
                                        sound.muteSound();
                                        soundOn=false;
                                    }
                                    transisiState = 2;
                                }
                                break;
                            case 2:
                                if(drawDarkening()){
                                    transisiState = 0;
                                    opacityTransisi = 255;
                                    state = 1;
                                }
                                break;
                        }
                        break;
                    case 1:
                        /* LOGO */
                        gImage.setColor(0xffcc33);
                        gImage.fillRect(0, 0, 128, 160);
                        gImage.drawImage(iLogo, 21, 32, 0);
                        switch(transisiState){
                            case 0:
                                if(drawLightening()){
                                    transisiState = 1;
                                    opacityTransisi = 0;
                                    // The logo is held for 30 frames; with at least 60 ms of sleep
                                    // each, that is at least 1.8 s.
                                    countDelay = 30;
                                    sound.playOwn();
                                }
                                break;
                            case 1:
                                if(countDelay<=0){
                                    transisiState = 2;
                                }else{
                                    countDelay--;
                                }
                                break;
                            case 2:
                                if(drawDarkening()){
                                    state = 3;
                                    cPress=0;
                                    transisiState = 0;
                                    opacityTransisi = 255;
                                    // yLogo starts at -83, so the title slides in from above the
                                    // screen.
                                    yLogo=-83;
                                    sound.playMenu();
                                }
                                break;
                        }
                        break;
                    case 2:
                        /* PERMAINAN */
                        for (i = startY; i < lastY; i++) {
                            for (j = startX; j < lastX; j++) {
                                 if(bg[i][j] >0){
                                    // Every rail code folds into one of six tile shapes through
                                    // (code % 20 - 1) % 6, whatever its colour. For example, 28
                                    // gives 8, then 7 % 6 = 1, the same shape as 2 and 8.
                                    dBg.drawTile(j, i,yMulai, xMulai, (bg[i][j] % 20-1)%6);
                                 }else if(bg[i][j] ==-4){
                                    // dBg.c advances once for each lamp drawn and wraps after 15.
                                    dBg.drawLampu(j, i,yMulai, xMulai, ijo);
                                    dBg.c++;
                                    if(dBg.c>15){
                                        dBg.c=0;
                                    }
                                 }else if(bg[i][j]==0){
                                    dBg.drawHewan(j, i,yMulai, xMulai);
                                 }else{
                                    dBg.drawTaman(j, i, bg[i][j],yMulai, xMulai);
                                 }
                            }
                        }
                        // Rails are drawn in a second pass, after every background tile in the
                        // window.
                        for (i = startY; i < lastY; i++) {
                            for (j = startX; j < lastX; j++) {
                                 if(bg[i][j] < 20){
                                    if(bg[i][j] == 2 || bg[i][j] == 8){
                                        // For normal and red pieces, isi is passed as an offset
                                        // along one axis; which axis depends on the code.
                                        rel.drawHorizontal(j,i, 0, isi[i][j], yMulai,xMulai);
                                    }else if(bg[i][j] == 1 || bg[i][j] == 7){
                                        rel.drawVertical(j,i, isi[i][j], 0, yMulai,xMulai);
                                    }else if(bg[i][j] == 6){
                                        rel.drawLKebalikKanan(j,i, 0, isi[i][j], yMulai, xMulai);
                                    }else if(bg[i][j] == 12){
                                        rel.drawLKebalikKanan(j,i, isi[i][j], 0, yMulai, xMulai);
                                    }else if(bg[i][j] == 4){
                                        rel.drawLKanan(j,i, isi[i][j], 0, yMulai, xMulai);
                                    }else if(bg[i][j] == 10){
                                        rel.drawLKanan(j,i, 0, isi[i][j], yMulai, xMulai);
                                    }else if(bg[i][j] == 5){
                                        rel.drawLKebalikKiri(j,i, 0, isi[i][j], yMulai, xMulai);
                                    }else if(bg[i][j] == 11){
                                        rel.drawLKebalikKiri(j,i, isi[i][j], 0, yMulai, xMulai);
                                    }else if(bg[i][j] == 3){
                                        rel.drawLKiri(j,i, isi[i][j], 0, yMulai, xMulai);
                                    }else if(bg[i][j] == 9){
                                        rel.drawLKiri(j,i, 0, isi[i][j], yMulai, xMulai);
                                    }
                                 }else if(bg[i][j] < 40){
                                    if(bg[i][j] == 22 || bg[i][j] == 28){
                                        relMerah.drawHorizontal(j,i, 0, isi[i][j], yMulai,xMulai);
                                    }else if(bg[i][j] == 21 || bg[i][j] == 27){
                                        relMerah.drawVertical(j,i, isi[i][j], 0, yMulai,xMulai);
                                    }else if(bg[i][j] == 26){
                                        relMerah.drawLKebalikKanan(j,i, 0, isi[i][j], yMulai, xMulai);
                                    }else if(bg[i][j] == 32){
                                        relMerah.drawLKebalikKanan(j,i, isi[i][j], 0, yMulai, xMulai);
                                    }else if(bg[i][j] == 24){
                                        relMerah.drawLKanan(j,i, isi[i][j], 0, yMulai, xMulai);
                                    }else if(bg[i][j] == 30){
                                        relMerah.drawLKanan(j,i, 0, isi[i][j], yMulai, xMulai);
                                    }else if(bg[i][j] == 25){
                                        relMerah.drawLKebalikKiri(j,i, 0, isi[i][j], yMulai, xMulai);
                                    }else if(bg[i][j] == 31){
                                        relMerah.drawLKebalikKiri(j,i, isi[i][j], 0, yMulai, xMulai);
                                    }else if(bg[i][j] == 23){
                                        relMerah.drawLKiri(j,i, isi[i][j], 0, yMulai, xMulai);
                                    }else if(bg[i][j] == 29){
                                        relMerah.drawLKiri(j,i, 0, isi[i][j], yMulai, xMulai);
                                    }
                                 }else if(bg[i][j] == 42 || bg[i][j] == 48 || bg[i][j] == 41 || bg[i][j] == 47){
                                    // Blue pieces take isi - 1: 0..1 for straights, 2..5 for
                                    // curves.
                                    relBiru.drawHorizontalRotari(j, i, isi[i][j]-1, yMulai, xMulai);
                                 }else if(bg[i][j] == 43 || bg[i][j] == 44 || bg[i][j] == 45 || bg[i][j] == 46 ||
                                         bg[i][j] == 49 || bg[i][j] == 50 || bg[i][j] == 51 || bg[i][j] == 52){
                                    relBiru.drawLRotari(j,i, isi[i][j]-1, yMulai, xMulai);
                                 }
                            }
                        }
                        if(isFinish){
                            tako.drawFinish(xAkhir, yAkhir,yMulai, xMulai);
                        }else{
                            // After a crash, Tako is drawn at the crash cell rather than at the
                            // cursor.
                            if(tako.ketabrak){
                                switch(tako.transform){
                                    case 0:
                                        tako.drawHadapHorizontalBawah(xTewas, yTewas,yMulai, xMulai);
                                        break;
                                    case 1:
                                        tako.drawHadapVerticalKanan(xTewas, yTewas,yMulai, xMulai);
                                        break;
                                    case 2:
                                        tako.drawHadapHorizontalAtas(xTewas, yTewas,yMulai, xMulai);
                                        break;
                                    case 3:
                                        tako.drawHadapVerticalKiri(xTewas, yTewas,yMulai, xMulai);
                                        break;
                                }
                            }else{
                                switch(tako.transform){
                                    case 0:
                                        tako.drawHadapHorizontalBawah(xKursor, yKursor,yMulai, xMulai);
                                        break;
                                    case 1:
                                        tako.drawHadapVerticalKanan(xKursor, yKursor,yMulai, xMulai);
                                        break;
                                    case 2:
                                        tako.drawHadapHorizontalAtas(xKursor, yKursor,yMulai, xMulai);
                                        break;
                                    case 3:
                                        tako.drawHadapVerticalKiri(xKursor, yKursor,yMulai, xMulai);
                                        break;
                                }
                            }
                            // After a crash, tako.frame reaching 5 starts game over. The test on
                            // transisiState 9 and 12 stops this from firing again, and restarting
                            // the sound, on every frame while the game-over box is up.
                            if(tako.frame==5 && transisiState !=9 && transisiState!=12){
                                /* GAME OVER */
                                xKursor = -1;
                                yKursor = 0;
                                transisiState = 9;
                                sound.stopAll();
                                sound.playTewas();
                            }
                        }
                        // The train stays parked and is only drawn while time remains and freeze
                        // is not set. It starts running when the clock reaches zero or when Tako
                        // reaches the exit, which sets freeze. From transisiState 9 (game over)
                        // onward, nothing in this branch is drawn or moved.
                        if((time-timeElapsed>0 && !freeze) || transisiState >=9){
                            /* kereta diam, hanya digambar */
                            if(transisiState<9){
                                switch(kereta.transform){
                                    case 0:
                                        kereta.drawSampingKanan(xKereta, yKereta,xMulai, yMulai);
                                        dBg.drawLampu(xLampu,yLampu, yMulai, xMulai, ijo);
                                        break;
                                    case 1:
                                        kereta.drawDepan(xKereta, yKereta,xMulai, yMulai);
                                        break;
                                    case 2:
                                        kereta.drawSampingKiri(xKereta, yKereta,xMulai, yMulai);
                                        break;
                                    case 3:
                                        kereta.drawBelakang(xKereta, yKereta,xMulai, yMulai);
                                        break;
                                }
                            }
                        }else{
                            if(isGeser){
                                geser();
                            }
                            // Tako has finished and geser() is done, so the train and both
                            // carriages run the track with the camera following the train.
                            if(isFinish && !isGeser){
                                /* GEMBOK LANGSUNG */
                                if(yLorong1<0 || xLorong1<0 || yLorong1>=h || xLorong1>=w){
                                    /* dari negatif */
                                    if(xLorong1<0){
                                        xLorong1++;
                                    }else if(yLorong1<0){
                                        yLorong1++;
                                    }else if(xLorong1>=w){
                                        xLorong1--;
                                    }else if(yLorong1>=h){
                                        yLorong1--;
                                    }
                                }else{
                                    // transform is the heading: 0 right, 1 down, 2 left, 3 up.
                                    // Value 5 means the mover has left the grid and is neither
                                    // drawn nor moved.
                                    switch(lorong1.transform){
                                        case 0:
                                            lorong1.drawSampingKanan(xLorong1, yLorong1,xMulai, yMulai);
                                            // Only heading 0 redraws the lamp after the sprite, so
                                            // the lamp stays on top of a right-facing sprite.
                                            dBg.drawLampu(xLampu,yLampu, yMulai, xMulai, ijo);
                                            break;
                                        case 1:
                                            lorong1.drawDepan(xLorong1, yLorong1,xMulai, yMulai);
                                            break;
                                        case 2:
                                            lorong1.drawSampingKiri(xLorong1, yLorong1,xMulai, yMulai);
                                            break;
                                        case 3:
                                            lorong1.drawBelakang(xLorong1, yLorong1,xMulai, yMulai);
                                            break;
                                    }
                                    if(lorong1.transform !=5){
                                        // Every mover uses this track rule. The code of the cell
                                        // it stands on, taken mod 20 so red (21..32) and blue
                                        // (41..52) pieces follow it too, gives the side it leaves
                                        // by: 2, 3 and 11 leave right; 1, 6 and 5 leave down; 8, 4
                                        // and 12 leave left; 7, 10 and 9 leave up.
                                        if(bg[yLorong1][xLorong1]%20==2 || bg[yLorong1][xLorong1] % 20==3 || bg[yLorong1][xLorong1] % 20==11){
                                            xLorong1++;
                                        }else if(bg[yLorong1][xLorong1] % 20==1 || bg[yLorong1][xLorong1] % 20==6 || bg[yLorong1][xLorong1] % 20==5){
                                            yLorong1++;
                                        }else if(bg[yLorong1][xLorong1] % 20==8 || bg[yLorong1][xLorong1] % 20==4 || bg[yLorong1][xLorong1] % 20==12){
                                            xLorong1--;
                                        }else if(bg[yLorong1][xLorong1] % 20==7 || bg[yLorong1][xLorong1] % 20==10 || bg[yLorong1][xLorong1] % 20==9){
                                            yLorong1--;
                                        }
                                    }
                                    // This bounds test must stay between the step and the heading
                                    // lookup. Once a mover is off the grid, transform 5 keeps both
                                    // lookups from indexing bg out of range.
                                    if(yLorong1<0 || xLorong1<0 || yLorong1>=h || xLorong1>=w){
                                        lorong1.transform = 5;
                                    }
                                    if(lorong1.transform !=5){
                                        // The new heading comes from the code of the cell just
                                        // entered: 2, 6 and 10 are entered moving right, 1, 4 and
                                        // 3 moving down, 8, 5 and 9 moving left, 7, 12 and 11
                                        // moving up. With the exit rule above, codes n and n+6 are
                                        // the same piece travelled the other way. For example, 3
                                        // turns a downward run to the right, and 9 turns a
                                        // leftward run upward.
                                        if(bg[yLorong1][xLorong1] % 20==2 || bg[yLorong1][xLorong1] % 20==6 || bg[yLorong1][xLorong1] % 20==10){
                                            /* kanan */
                                            lorong1.transform = 0;
                                        }else if(bg[yLorong1][xLorong1] % 20==1 || bg[yLorong1][xLorong1] % 20==4 || bg[yLorong1][xLorong1] % 20==3){
                                            /* bawah */
                                            lorong1.transform = 1;
                                        }else if(bg[yLorong1][xLorong1] % 20==8 || bg[yLorong1][xLorong1] % 20==5 || bg[yLorong1][xLorong1] % 20==9){
                                            /* kiri */
                                            lorong1.transform = 2;
                                        }else if(bg[yLorong1][xLorong1] % 20==7 || bg[yLorong1][xLorong1] % 20==12 || bg[yLorong1][xLorong1] % 20==11){
                                            lorong1.transform = 3;
                                        }
                                    }
                                }
                                if(xLorong2<0 || yLorong2<0 || xLorong2>=w || yLorong2>=h){
                                    if(xLorong2<0){
                                        xLorong2++;
                                    }else if(yLorong2<0){
                                        yLorong2++;
                                    }else if(xLorong2>=w){
                                        xLorong2--;
                                    }else if(yLorong2>=h){
                                        yLorong2--;
                                    }
                                }else{
                                    switch(lorong2.transform){
                                        case 0:
                                            lorong2.drawSampingKanan(xLorong2, yLorong2,xMulai, yMulai);
                                            dBg.drawLampu(xLampu,yLampu, yMulai, xMulai, ijo);
                                            break;
                                        case 1:
                                            lorong2.drawDepan(xLorong2, yLorong2,xMulai, yMulai);
                                            break;
                                        case 2:
                                            lorong2.drawSampingKiri(xLorong2, yLorong2,xMulai, yMulai);
                                            break;
                                        case 3:
                                            lorong2.drawBelakang(xLorong2, yLorong2,xMulai, yMulai);
                                            break;
                                    }
                                    if(lorong2.transform !=5){
                                        if(bg[yLorong2][xLorong2]%20==2 || bg[yLorong2][xLorong2] % 20==3 || bg[yLorong2][xLorong2] % 20==11){
                                            xLorong2++;
                                        }else if(bg[yLorong2][xLorong2] % 20==1 || bg[yLorong2][xLorong2] % 20==6 || bg[yLorong2][xLorong2] % 20==5){
                                            yLorong2++;
                                        }else if(bg[yLorong2][xLorong2] % 20==8 || bg[yLorong2][xLorong2] % 20==4 || bg[yLorong2][xLorong2] % 20==12){
                                            xLorong2--;
                                        }else if(bg[yLorong2][xLorong2] % 20==7 || bg[yLorong2][xLorong2] % 20==10 || bg[yLorong2][xLorong2] % 20==9){
                                            yLorong2--;
                                        }
                                    }
                                    if(yLorong2<0 || xLorong2<0 || xLorong2>=w || yLorong2>=h){
                                        lorong2.transform = 5;
                                    }
                                    // The else branch runs once the second carriage has run off
                                    // the grid (transform 5), and that is the win condition.
                                    if(lorong2.transform !=5){
                                        if (bg[yLorong2][xLorong2] % 20 == 2 || bg[yLorong2][xLorong2] % 20 == 6 || bg[yLorong2][xLorong2] % 20 == 10) {
                                            /* kanan */
                                            lorong2.transform = 0;
                                        } else if (bg[yLorong2][xLorong2] % 20 == 1 || bg[yLorong2][xLorong2] % 20 == 4 || bg[yLorong2][xLorong2] % 20 == 3) {
                                            /* bawah */
                                            lorong2.transform = 1;
                                        } else if (bg[yLorong2][xLorong2] % 20 == 8 || bg[yLorong2][xLorong2] % 20 == 5 || bg[yLorong2][xLorong2] % 20 == 9) {
                                            /* kiri */
                                            lorong2.transform = 2;
                                        } else if (bg[yLorong2][xLorong2] % 20 == 7 || bg[yLorong2][xLorong2] % 20 == 12 || bg[yLorong2][xLorong2] % 20 == 11) {
                                            lorong2.transform = 3;
                                        }
                                    }else{
                                        /* MENANG!!! */
                                        xKursor = -1;
                                        // Levels 3, 5 and 7 have no NEXT entry, so the cursor
                                        // starts on BACK.
                                        if(levelMaen == 3 || levelMaen ==5 || levelMaen == 7){
                                            yKursor = 1;
                                        }else{
                                            yKursor = 0;
                                        }
                                        transisiState = 10;
                                        // cHighscore drives the blinking "NEW HIGHSCORE!!" line;
                                        // starting from 0 makes it visible on the first frame.
                                        cHighscore = 0;
                                        sound.stopAll();
                                        sound.playWin();
                                    }
                                }
                                switch(kereta.transform){
                                    case 0:
                                        kereta.drawSampingKanan(xKereta, yKereta,xMulai, yMulai);
                                        dBg.drawLampu(xLampu,yLampu, yMulai, xMulai, ijo);
                                        break;
                                    case 1:
                                        kereta.drawDepan(xKereta, yKereta,xMulai, yMulai);
                                        break;
                                    case 2:
                                        kereta.drawSampingKiri(xKereta, yKereta,xMulai, yMulai);
                                        break;
                                    case 3:
                                        kereta.drawBelakang(xKereta, yKereta,xMulai, yMulai);
                                        break;
                                }
                                if(kereta.transform !=5){
                                    if(bg[yKereta][xKereta]%20==2 || bg[yKereta][xKereta] % 20==3 || bg[yKereta][xKereta] % 20==11){
                                        xKereta++;
                                    }else if(bg[yKereta][xKereta] % 20==1 || bg[yKereta][xKereta] % 20==6 || bg[yKereta][xKereta] % 20==5){
                                        yKereta++;
                                    }else if(bg[yKereta][xKereta] % 20==8 || bg[yKereta][xKereta] % 20==4 || bg[yKereta][xKereta] % 20==12){
                                        xKereta--;
                                    }else if(bg[yKereta][xKereta] % 20==7 || bg[yKereta][xKereta] % 20==10 || bg[yKereta][xKereta] % 20==9){
                                        yKereta--;
                                    }
                                }
                                if(xKereta<0 ||yKereta<0 || xKereta>=w || yKereta>=h){
                                    kereta.transform =5;
                                }
                                if(kereta.transform !=5){
                                    if(bg[yKereta][xKereta] % 20 ==2 || bg[yKereta][xKereta] % 20 ==6 || bg[yKereta][xKereta] % 20 ==10){
                                        /* kanan */
                                        kereta.transform = 0;
                                    }else if(bg[yKereta][xKereta] % 20==1 || bg[yKereta][xKereta] % 20==4 || bg[yKereta][xKereta] % 20==3){
                                        /* bawah */
                                        kereta.transform = 1;
                                    }else if(bg[yKereta][xKereta] % 20==8 || bg[yKereta][xKereta] % 20==5 || bg[yKereta][xKereta] % 20==9){
                                        /* kiri */
                                        kereta.transform = 2;
                                    }else if(bg[yKereta][xKereta] % 20==7 || bg[yKereta][xKereta] % 20==12 || bg[yKereta][xKereta] % 20==11){
                                        kereta.transform = 3;
                                    }
                                }
                                // The camera follows the train. The view is 8 rows by 7 columns of
                                // 20 px tiles. yMulai and xMulai move until the train sits on view
                                // row 4 and view column 3, but never scroll past the map edge.
                                // Example: with h = 12 and yKereta = 9, yMulai ends at 4, because
                                // 12 - 4 = 8 stops the first loop.
                                while(h-yMulai>8 && yKereta-yMulai>4){
                                    yMulai++;
                                }
                                while(yMulai>0 && yKereta-yMulai<4){
                                    yMulai--;
                                }
                                while(w-xMulai>7 && xKereta-xMulai>3){
                                    xMulai++;
                                }
                                while(xMulai>0 && xKereta-xMulai<3){
                                    xMulai--;
                                }
                                // The draw window keeps one spare row above the view when yMulai >
                                // 0 and one below it, so a row sliding in during a 20 px scroll is
                                // already painted. Example: yMulai = 3 with h = 20 draws rows
                                // 2..11 (startY 2, lastY 12), and yMulai = 0 draws rows 0..8. When
                                // the map ends inside the window, lastY is clamped to h.
                                if(yMulai>0){
                                    startY = yMulai-1;
                                }else{
                                    startY = 0;
                                }
                                if(h-yMulai>8){
                                    if(yMulai ==0){
                                        lastY = startY + 9;
                                    }else{
                                        lastY = startY + 10;
                                    }
                                }else{
                                    lastY = h;
                                }
                                // Columns follow the same rule for a 7-column view: 8 columns from
                                // xMulai = 0, otherwise 9 columns starting one left of xMulai,
                                // with lastX clamped to w.
                                if(xMulai>0){
                                    startX = xMulai-1;
                                }else{
                                    startX = 0;
                                }
                                if(w-xMulai>7){
                                    if(xMulai ==0){
                                        lastX = startX + 8;
                                    }else{
                                        lastX = startX + 9;
                                    }
                                }else{
                                    lastX = w;
                                }
                                getTengah();
                            }else{
                                /* SEBELUM/SUDAH MELACAK */
                                ijo = true;
                                /* gembok 1 */
                                if(yLorong1<0 || xLorong1<0 || yLorong1>=h || xLorong1>=w){
                                    /* dari negatif */
                                    if(!tako.ketabrak){
                                        // Once Tako has been hit, off-grid carriages stop walking
                                        // in, so the scene freezes while the crash plays out.
                                        if(xLorong1<0){
                                            xLorong1++;
                                        }else if(yLorong1<0){
                                            yLorong1++;
                                        }else if(xLorong1>=w){
                                            xLorong1--;
                                        }else if(yLorong1>=h){
                                            yLorong1--;
                                        }
                                    }
                                }else{
                                    switch(lorong1.transform){
                                        case 0:
                                            lorong1.drawSampingKanan(xLorong1, yLorong1,xMulai, yMulai);
                                            dBg.drawLampu(xLampu,yLampu, yMulai, xMulai, ijo);
                                            break;
                                        case 1:
                                            lorong1.drawDepan(xLorong1, yLorong1,xMulai, yMulai);
                                            break;
                                        case 2:
                                            lorong1.drawSampingKiri(xLorong1, yLorong1,xMulai, yMulai);
                                            break;
                                        case 3:
                                            lorong1.drawBelakang(xLorong1, yLorong1,xMulai, yMulai);
                                            break;
                                    }
                                    if(!tako.ketabrak){
                                        if(lorong1.transform !=5){
                                            if(bg[yLorong1][xLorong1]%20==2 || bg[yLorong1][xLorong1]%20==3 || bg[yLorong1][xLorong1]%20==11){
                                                xLorong1++;
                                            }else if(bg[yLorong1][xLorong1]%20==1 || bg[yLorong1][xLorong1]%20==6 || bg[yLorong1][xLorong1]%20==5){
                                                yLorong1++;
                                            }else if(bg[yLorong1][xLorong1]%20==8 || bg[yLorong1][xLorong1]%20==4 || bg[yLorong1][xLorong1]%20==12){
                                                xLorong1--;
                                            }else if(bg[yLorong1][xLorong1]%20==7 || bg[yLorong1][xLorong1]%20==10 || bg[yLorong1][xLorong1]%20==9){
                                                yLorong1--;
                                            }
                                        }
                                        if(xLorong1< 0 || yLorong1<0 || xLorong1>=w || yLorong1>=h){
                                            lorong1.transform=5;
                                        }
                                        if(lorong1.transform !=5){
                                            if(bg[yLorong1][xLorong1] % 20==2 || bg[yLorong1][xLorong1] % 20==6 || bg[yLorong1][xLorong1] % 20==10){
                                                /* kanan */
                                                lorong1.transform = 0;
                                            }else if(bg[yLorong1][xLorong1] % 20==1 || bg[yLorong1][xLorong1] % 20==4 || bg[yLorong1][xLorong1] % 20==3){
                                                /* bawah */
                                                lorong1.transform = 1;
                                            }else if(bg[yLorong1][xLorong1] % 20==8 || bg[yLorong1][xLorong1] % 20==5 || bg[yLorong1][xLorong1] % 20==9){
                                                /* kiri */
                                                lorong1.transform = 2;
                                            }else if(bg[yLorong1][xLorong1] % 20==7 || bg[yLorong1][xLorong1] % 20==12 || bg[yLorong1][xLorong1] % 20==11){
                                                lorong1.transform = 3;
                                            }
                                        }
                                    }
                                }
                                /* gembok kedua */
                                if(yLorong2<0 || xLorong2<0 || yLorong2>=h || xLorong2>=w){
                                    /* dari negatif */
                                    if(!tako.ketabrak){
                                        if (xLorong2 < 0) {
                                            xLorong2++;
                                        } else if (yLorong2 < 0) {
                                            yLorong2++;
                                        } else if (xLorong2 >= w) {
                                            xLorong2--;
                                        } else if (yLorong2 >= h) {
                                            yLorong2--;
                                        }
                                    }
                                }else{
                                    switch(lorong2.transform){
                                        case 0:
                                            lorong2.drawSampingKanan(xLorong2, yLorong2,xMulai, yMulai);
                                            dBg.drawLampu(xLampu,yLampu, yMulai, xMulai, ijo);
                                            break;
                                        case 1:
                                            lorong2.drawDepan(xLorong2, yLorong2,xMulai, yMulai);
                                            break;
                                        case 2:
                                            lorong2.drawSampingKiri(xLorong2, yLorong2,xMulai, yMulai);
                                            break;
                                        case 3:
                                            lorong2.drawBelakang(xLorong2, yLorong2,xMulai, yMulai);
                                            break;
                                    }
                                    if(!tako.ketabrak){
                                        if(lorong2.transform !=5){
                                            if(bg[yLorong2][xLorong2] % 20==2 || bg[yLorong2][xLorong2] % 20==3 || bg[yLorong2][xLorong2] % 20==11){
                                                xLorong2++;
                                            }else if(bg[yLorong2][xLorong2] % 20==1 || bg[yLorong2][xLorong2] % 20==6 || bg[yLorong2][xLorong2] % 20==5){
                                                yLorong2++;
                                            }else if(bg[yLorong2][xLorong2] % 20==8 || bg[yLorong2][xLorong2] % 20==4 || bg[yLorong2][xLorong2] % 20==12){
                                                xLorong2--;
                                            }else if(bg[yLorong2][xLorong2] % 20==7 || bg[yLorong2][xLorong2] % 20==10 || bg[yLorong2][xLorong2] % 20==9){
                                                yLorong2--;
                                            }
                                        }
                                        if(yLorong2 <0 || xLorong2<0 || yLorong2>=h || xLorong2>=w){
                                            lorong2.transform = 5;
                                        }
                                        if(lorong2.transform !=5){
                                            if(bg[yLorong2][xLorong2] % 20==2 || bg[yLorong2][xLorong2] % 20==6 || bg[yLorong2][xLorong2] % 20==10){
                                                /* kanan */
                                                lorong2.transform = 0;
                                            }else if(bg[yLorong2][xLorong2] % 20==1 || bg[yLorong2][xLorong2] % 20==4 || bg[yLorong2][xLorong2] % 20==3){
                                                /* bawah */
                                                lorong2.transform = 1;
                                            }else if(bg[yLorong2][xLorong2] % 20==8 || bg[yLorong2][xLorong2] % 20==5 || bg[yLorong2][xLorong2] % 20==9){
                                                /* kiri */
                                                lorong2.transform = 2;
                                            }else if(bg[yLorong2][xLorong2] % 20==7 || bg[yLorong2][xLorong2] % 20==12 || bg[yLorong2][xLorong2] % 20==11){
                                                lorong2.transform = 3;
                                            }
                                        } else{
                                            /* STAGE CLEARED */
                                            xKursor = 0;
                                            if(levelMaen == 3 || levelMaen ==5 || levelMaen == 7){
                                                yKursor = 1;
                                            }else{
                                                yKursor = 0;
                                            }
                                            transisiState = 10;
                                        }
                                    }
                                }
                                // After the crash the train is neither drawn nor moved, and the
                                // carriages stay where they stopped.
                                if(!tako.ketabrak){
                                    switch(kereta.transform){
                                        case 0:
                                            kereta.drawSampingKanan(xKereta, yKereta,xMulai, yMulai);
                                            dBg.drawLampu(xLampu,yLampu, yMulai, xMulai, ijo);
                                            break;
                                        case 1:
                                            kereta.drawDepan(xKereta, yKereta,xMulai, yMulai);
                                            break;
                                        case 2:
                                            kereta.drawSampingKiri(xKereta, yKereta,xMulai, yMulai);
                                            break;
                                        case 3:
                                            kereta.drawBelakang(xKereta, yKereta,xMulai, yMulai);
                                            break;
                                    }
                                    if(kereta.transform !=5){
                                        if(bg[yKereta][xKereta]%20==2 || bg[yKereta][xKereta]%20==3 || bg[yKereta][xKereta]%20==11){
                                            xKereta++;
                                        }else if(bg[yKereta][xKereta]%20==1 || bg[yKereta][xKereta]%20==6 || bg[yKereta][xKereta]%20==5){
                                            yKereta++;
                                        }else if(bg[yKereta][xKereta]%20==8 || bg[yKereta][xKereta]%20==4 || bg[yKereta][xKereta]%20==12){
                                            xKereta--;
                                        }else if(bg[yKereta][xKereta]%20==7 || bg[yKereta][xKereta]%20==10 || bg[yKereta][xKereta]%20==9){
                                            yKereta--;
                                        }
                                    }
                                    if(xKereta<0 || yKereta <0 || xKereta>=w || yKereta>=h){
                                        kereta.transform=5;
                                    }
                                    if(kereta.transform !=5){
                                        if(bg[yKereta][xKereta] % 20 ==2 || bg[yKereta][xKereta] % 20 ==6 || bg[yKereta][xKereta] % 20 ==10){
                                            /* kanan */
                                            kereta.transform = 0;
                                        }else if(bg[yKereta][xKereta] % 20==1 || bg[yKereta][xKereta] % 20==4 || bg[yKereta][xKereta] % 20==3){
                                            /* bawah */
                                            kereta.transform = 1;
                                        }else if(bg[yKereta][xKereta] % 20==8 || bg[yKereta][xKereta] % 20==5 || bg[yKereta][xKereta] % 20==9){
                                            /* kiri */
                                            kereta.transform = 2;
                                        }else if(bg[yKereta][xKereta] % 20==7 || bg[yKereta][xKereta] % 20==12 || bg[yKereta][xKereta] % 20==11){
                                            kereta.transform = 3;
                                        }
                                    }
                                    // Only the train is tested against Tako's cell, after its
                                    // step. The crash cell is copied to xTewas/yTewas because
                                    // xKursor is set to -1 at game over.
                                    if(xKereta == xKursor && yKereta == yKursor){
                                        tako.ketabrak = true;
                                        xTewas = xKursor;
                                        yTewas = yKursor;
                                    }
                                }
                            }
                        }
                        // The clock advances only after the countdown (transisiState > 0), while
                        // time remains and freeze is off. timeElapsed is rebuilt each frame as
                        // whole seconds since timeBegin, plus timePaused carried from before the
                        // last pause. Example: paused at 30 s and resumed, then 5 s later
                        // timeElapsed is 35.
                        if(transisiState>0){
                            /*TIMER*/
                            if(!freeze && time-timeElapsed>0){
                                timeElapsed = System.currentTimeMillis() - timeBegin;
                                timeElapsed=(long)timeElapsed/1000;
                                timeElapsed=timeElapsed+timePaused;
                            }else if(time-timeElapsed<=0 && dx<=600){
                                title.drawStringRight("TIME'S UP!!!",0+dx, 32);
                                title.drawString("TIME'S UP!!!",320-dx, 192);
                                if(dx==0){
                                    sound.stopAll();
                                    sound.playPanic();
                                }
                                dx+=40;
                            }
                        }
                        // The time left is shown as mm:ss with zero padding. For example, 75 s
                        // left shows 01:15.
                        title.drawStringRight(((time-timeElapsed)/60<10?"0":"")+(time-timeElapsed)/60+":"+((time-timeElapsed)%60<10?"0":"")+(time-timeElapsed)%60, 126, 3);
                        switch(transisiState){
                            case -1:
                                gImage.drawRGB(rgbBack, 0, 128, 0, 0, 128, 160, true);
                                // The countdown starts at countDelay = 19. Values 19..15 show 3,
                                // 14..10 show 2, 9..5 show 1, and 4..0 show GO!!!. At -1 play
                                // begins. timeBegin is set at that moment, so the countdown costs
                                // no game time.
                                if(countDelay/5>0){
                                    title.drawStringCenter(""+countDelay/5, 64, 72);
                                }else{
                                    title.drawStringCenter("GO!!!", 64, 72);
                                    if(countDelay<0){
                                        timeBegin = System.currentTimeMillis();
                                        transisiState = 1;
                                    }
                                }
                                countDelay--;
                                break;
                            case 0:
                                // rgbBack is alpha-blended over the scene (processAlpha true)
                                // during the fade-in and the countdown.
                                gImage.drawRGB(rgbBack, 0, 128, 0, 0, 128, 160, true);
                                if(drawLightening()){
                                    opacityTransisi=0;
                                    transisiState=-1;
                                    countDelay = 19;
                                }
                                break;
                            case 1:
                                // Rails only change while Tako stands still (isJalan false).
                                switch(tako.transform){
                                    case 0:
                                        /* Menghadap kanan */
                                        if(bg[yKursor][xKursor]<20){
                                            if(isLeftPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]++;
                                            }else if(isRightPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]--;
                                            }
                                        }else if(bg[yKursor][xKursor]<40){
                                            if(isRightPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]++;
                                            }else if(isLeftPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]--;
                                            }
                                        }
                                        break;
                                    case 1:
                                        /* menghadap bawah */
                                        if(bg[yKursor][xKursor]<20){
                                            if(isLeftPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]--;
                                            }else if(isRightPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]++;
                                            }
                                        }else if(bg[yKursor][xKursor]<40){
                                            if(isRightPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]--;
                                            }else if(isLeftPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]++;
                                            }
                                        }
                                        break;
                                    case 2:
                                        /* menghadap kiri */
                                        if(bg[yKursor][xKursor]<20){
                                            if(isRightPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]++;
                                            }else if(isLeftPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]--;
                                            }
                                        }else if(bg[yKursor][xKursor]<40){
                                            if(isLeftPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]++;
                                            }else if(isRightPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]--;
                                            }
                                        }
                                        break;
                                    case 3:
                                        /* menghadap atas */
                                        if(bg[yKursor][xKursor]<20){
                                            if(isLeftPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]++;
                                            }else if(isRightPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]--;
                                            }
                                        }else if(bg[yKursor][xKursor]<40){
                                            if(isRightPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]++;
                                            }else if(isLeftPressed() && !tako.isJalan){
                                                isi[yKursor][xKursor]--;
                                            }
                                        }
                                        break;
                                }
                                // Blue straight pieces flip between isi 1 and 2, and blue curves
                                // cycle through 3..6. Both wrap in either direction.
                                if(bg[yKursor][xKursor] == 41 || bg[yKursor][xKursor] == 42 || bg[yKursor][xKursor] == 48 || bg[yKursor][xKursor] == 47){
                                    if(isLeftPressed() && !tako.isJalan){
                                        isi[yKursor][xKursor]--;
                                    }else if(isRightPressed() && !tako.isJalan){
                                        isi[yKursor][xKursor]++;
                                    }
                                    if(isi[yKursor][xKursor] > 2){
                                        isi[yKursor][xKursor]=1;
                                    }else if(isi[yKursor][xKursor] < 1){
                                        isi[yKursor][xKursor]=2;
                                    }
                                }else if(bg[yKursor][xKursor] == 43 || bg[yKursor][xKursor] == 44 || bg[yKursor][xKursor] == 45 || bg[yKursor][xKursor] == 46 ||
                                        bg[yKursor][xKursor] == 49 || bg[yKursor][xKursor] == 50 || bg[yKursor][xKursor] == 51 || bg[yKursor][xKursor] == 52){
                                    if(isLeftPressed() && !tako.isJalan){
                                        isi[yKursor][xKursor]--;
                                    }else if(isRightPressed() && !tako.isJalan){
                                        isi[yKursor][xKursor]++;
                                    }
                                    if(isi[yKursor][xKursor] > 6){
                                        isi[yKursor][xKursor]=3;
                                    }else if(isi[yKursor][xKursor] < 3){
                                        isi[yKursor][xKursor]=6;
                                    }
                                }
                                // Normal and red offsets are clamped to -5..5 rather than wrapped.
                                // Blue is left out because its range is already fixed above.
                                if(isi[yKursor][xKursor]>5 && bg[yKursor][xKursor]<40){
                                    isi[yKursor][xKursor]=5;
                                }else if(isi[yKursor][xKursor]<-5 && bg[yKursor][xKursor]<40){
                                    isi[yKursor][xKursor]=-5;
                                }
                                // Tako may go on only when the setting under it equals bener
                                // exactly. A mismatch goes to state 7, which removes the no-error
                                // bonus. Fire does nothing once the level is finished.
                                if(isFirePressed() && !tako.isJalan && !isFinish){
                                    if(isi[yKursor][xKursor] == bener[yKursor][xKursor]){
                                        jedaJalan=4;
                                        tako.isJalan = true;
                                        // A correct move picks how it is shown, based on the cell
                                        // Tako stands on before the step. If Tako is below view
                                        // row 4 and more rows lie beyond, the world scrolls one
                                        // row (3); above row 4 with rows above it, the reverse
                                        // (4). Columns work the same way around view column 3 (5
                                        // and 6). Otherwise Tako walks on screen (2).
                                        if(h-yMulai>8 && yKursor-yMulai>4){
                                            transisiState = 3;
                                        }else if(yMulai>0 && yKursor-yMulai<4){
                                            transisiState = 4;
                                        }else if(w-xMulai>7 && xKursor-xMulai>3){
                                            transisiState = 5;
                                        }else if(xMulai>0 && xKursor-xMulai<3){
                                            transisiState = 6;
                                        }else{
                                            transisiState = 2;
                                        }
                                    }else{
                                        transisiState = 7;
                                        jedaJalan = 2;
                                    }
                                }
                                break;
                            case 2:
                                // Each step lasts 4 frames of 5 px, 20 px in all, which is one
                                // tile. movX/movY and sJalan carry the partial offset until the
                                // step is complete.
                                if(jedaJalan>0){
                                    jedaJalan--;
                                    tako.sJalan+=5;
                                    if(tako.transform==0){
                                        movX+=5;
                                    }else if(tako.transform==1){
                                        movY+=5;
                                    }else if(tako.transform==2){
                                        movX-=5;
                                    }else if(tako.transform==3){
                                        movY-=5;
                                    }
                                }else if(tako.isJalan){
                                    jedaJalan = 0;
                                    movX = 0;
                                    movY = 0;
                                    tako.isJalan = false;
                                    tako.sJalan=0;
                                    transisiState = 1;
                                    // The cursor moves only after the animation ends, following
                                    // the exit side of the tile Tako is leaving.
                                    if(bg[yKursor][xKursor] % 20 == 2 || bg[yKursor][xKursor] % 20 == 3 || bg[yKursor][xKursor] % 20 == 11){
                                        xKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 1 || bg[yKursor][xKursor] % 20 == 6 || bg[yKursor][xKursor] % 20 == 5) {
                                        yKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 8 || bg[yKursor][xKursor] % 20 == 4 || bg[yKursor][xKursor] % 20 == 12) {
                                        xKursor--;
                                    } else if (bg[yKursor][xKursor] % 20 == 7 || bg[yKursor][xKursor] % 20 == 10 || bg[yKursor][xKursor] % 20 == 9) {
                                        yKursor--;
                                    }
                                    // Stepping off the grid means the rail has been followed to
                                    // its end. The cursor is pulled back onto the edge cell it
                                    // left, then steps onto the neighbouring -3 cell, checking
                                    // right, down, left and up in that order, and faces it. State
                                    // 8 animates this last step.
                                    if (yKursor <0 || xKursor<0 || yKursor>=h || xKursor>=w) {
                                        if (yKursor < 0) {
                                            yKursor = 0;
                                        } else if (yKursor >= h) {
                                            yKursor = h-1;
                                        } else if (xKursor < 0) {
                                            xKursor = 0;
                                        } else if (xKursor >= w) {
                                            xKursor = w-1;
                                        }
                                        if (xKursor+1 < w && bg[yKursor][xKursor+1] ==-3) {
                                            xKursor++;
                                            tako.transform = 0;
                                        } else if (yKursor+1 < h && bg[yKursor+1][xKursor] ==-3) {
                                            yKursor++;
                                            tako.transform = 1;
                                        } else if (xKursor - 1 >= 0 && bg[yKursor][xKursor-1] ==-3) {
                                            xKursor--;
                                            tako.transform = 2;
                                        } else if (yKursor-1 >= 0 && bg[yKursor-1][xKursor] ==-3) {
                                            yKursor--;
                                            tako.transform = 3;
                                        }
                                        // The final step reuses the 4-frame walk, and its end in
                                        // state 8 marks the level as reached.
                                        tako.isJalan = true;
                                        jedaJalan = 4;
                                        transisiState = 8;
                                    }
                                    getab();
                                    getTengah();
                                }
                                break;
                            case 3:
                                if(jedaJalan>0){
                                    jedaJalan--;
                                    // Scrolling moves every layer by the same 5 px a frame so the
                                    // world slides as one piece. After 4 frames (20 px) the
                                    // offsets return to 0 and the view origin moves one whole tile
                                    // instead.
                                    rel.yScroll-=5;
                                    relMerah.yScroll-=5;
                                    relBiru.yScroll-=5;
                                    dBg.yScroll-=5;
                                    kereta.yScroll-=5;
                                    lorong1.yScroll-=5;
                                    lorong2.yScroll-=5;
                                }else if(tako.isJalan){
                                    jedaJalan = 0;
                                    tako.isJalan = false;
                                    rel.yScroll = 0;
                                    relMerah.yScroll = 0;
                                    relBiru.yScroll = 0;
                                    dBg.yScroll = 0;
                                    kereta.yScroll = 0;
                                    lorong1.yScroll = 0;
                                    lorong2.yScroll = 0;
                                    transisiState = 1;
                                    if(bg[yKursor][xKursor] % 20 == 2 || bg[yKursor][xKursor] % 20 == 3 || bg[yKursor][xKursor] % 20 == 11){
                                        xKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 1 || bg[yKursor][xKursor] % 20 == 6 || bg[yKursor][xKursor] % 20 == 5) {
                                        yKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 8 || bg[yKursor][xKursor] % 20 == 4 || bg[yKursor][xKursor] % 20 == 12) {
                                        xKursor--;
                                    } else if (bg[yKursor][xKursor] % 20 == 7 || bg[yKursor][xKursor] % 20 == 10 || bg[yKursor][xKursor] % 20 == 9) {
                                        yKursor--;
                                    }
                                    if (yKursor <0 || xKursor<0 || yKursor>=h || xKursor>=w) {
                                        if (yKursor < 0) {
                                            yKursor = 0;
                                        } else if (yKursor >= h) {
                                            yKursor = h-1;
                                        } else if (xKursor < 0) {
                                            xKursor = 0;
                                        } else if (xKursor >= w) {
                                            xKursor = w-1;
                                        }
                                        if (xKursor+1 < w && bg[yKursor][xKursor+1] ==-3) {
                                            xKursor++;
                                            tako.transform = 0;
                                        } else if (yKursor+1 < h && bg[yKursor+1][xKursor] ==-3) {
                                            yKursor++;
                                            tako.transform = 1;
                                        } else if (xKursor - 1 >= 0 && bg[yKursor][xKursor-1] ==-3) {
                                            xKursor--;
                                            tako.transform = 2;
                                        } else if (yKursor-1 >= 0 && bg[yKursor-1][xKursor] ==-3) {
                                            yKursor--;
                                            tako.transform = 3;
                                        }
                                        tako.isJalan = true;
                                        jedaJalan = 4;
                                        transisiState = 8;
                                    }
                                    // The origin moves only after the offsets are zeroed, so the
                                    // picture stays where it is while the cell indices change.
                                    yMulai++;
                                    if(yMulai>0){
                                        startY = yMulai-1;
                                    }else{
                                        startY = 0;
                                    }
                                    if(h-yMulai>8){
                                        if(yMulai ==0){
                                            lastY = startY + 9;
                                        }else{
                                            lastY = startY + 10;
                                        }
                                    }else{
                                        lastY = h;
                                    }
                                    if(xMulai>0){
                                        startX = xMulai-1;
                                    }else{
                                        startX = 0;
                                    }
                                    if(w-xMulai>7){
                                        if(xMulai ==0){
                                            lastX = startX + 8;
                                        }else{
                                            lastX = startX + 9;
                                        }
                                    }else{
                                        lastX = w;
                                    }
                                    getab();
                                    getTengah();
                                }
                                break;
                            case 4:
                                if(jedaJalan>0){
                                    jedaJalan--;
                                    rel.yScroll+=5;
                                    relMerah.yScroll+=5;
                                    relBiru.yScroll+=5;
                                    dBg.yScroll+=5;
                                    kereta.yScroll+=5;
                                    lorong1.yScroll+=5;
                                    lorong2.yScroll+=5;
                                }else if(tako.isJalan){
                                    jedaJalan = 0;
                                    tako.isJalan = false;
                                    rel.yScroll = 0;
                                    relMerah.yScroll = 0;
                                    relBiru.yScroll = 0;
                                    dBg.yScroll = 0;
                                    kereta.yScroll = 0;
                                    lorong1.yScroll = 0;
                                    lorong2.yScroll = 0;
                                    transisiState = 1;
                                    if(bg[yKursor][xKursor] % 20 == 2 || bg[yKursor][xKursor] % 20 == 3 || bg[yKursor][xKursor] % 20 == 11){
                                        xKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 1 || bg[yKursor][xKursor] % 20 == 6 || bg[yKursor][xKursor] % 20 == 5) {
                                        yKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 8 || bg[yKursor][xKursor] % 20 == 4 || bg[yKursor][xKursor] % 20 == 12) {
                                        xKursor--;
                                    } else if (bg[yKursor][xKursor] % 20 == 7 || bg[yKursor][xKursor] % 20 == 10 || bg[yKursor][xKursor] % 20 == 9) {
                                        yKursor--;
                                    }
                                    if (yKursor <0 || xKursor<0 || yKursor>=h || xKursor>=w) {
                                        if (yKursor < 0) {
                                            yKursor = 0;
                                        } else if (yKursor >= h) {
                                            yKursor = h-1;
                                        } else if (xKursor < 0) {
                                            xKursor = 0;
                                        } else if (xKursor >= w) {
                                            xKursor = w-1;
                                        }
                                        if (xKursor+1 < w && bg[yKursor][xKursor+1] ==-3) {
                                            xKursor++;
                                            tako.transform = 0;
                                        } else if (yKursor+1 < h && bg[yKursor+1][xKursor] ==-3) {
                                            yKursor++;
                                            tako.transform = 1;
                                        } else if (xKursor - 1 >= 0 && bg[yKursor][xKursor-1] ==-3) {
                                            xKursor--;
                                            tako.transform = 2;
                                        } else if (yKursor-1 >= 0 && bg[yKursor-1][xKursor] ==-3) {
                                            yKursor--;
                                            tako.transform = 3;
                                        }
                                        tako.isJalan = true;
                                        jedaJalan = 4;
                                        transisiState = 8;
                                    }
                                    yMulai--;
                                    if(yMulai>0){
                                        startY = yMulai-1;
                                    }else{
                                        startY = 0;
                                    }
                                    if(h-yMulai>8){
                                        if(yMulai ==0){
                                            lastY = startY + 9;
                                        }else{
                                            lastY = startY + 10;
                                        }
                                    }else{
                                        lastY = h;
                                    }
                                    if(xMulai>0){
                                        startX = xMulai-1;
                                    }else{
                                        startX = 0;
                                    }
                                    if(w-xMulai>7){
                                        if(xMulai ==0){
                                            lastX = startX + 8;
                                        }else{
                                            lastX = startX + 9;
                                        }
                                    }else{
                                        lastX = w;
                                    }
                                    getab();
                                    getTengah();
                                }
                                break;
                            case 5:
                                if(jedaJalan>0){
                                    jedaJalan--;
                                    rel.xScroll-=5;
                                    relMerah.xScroll-=5;
                                    relBiru.xScroll-=5;
                                    dBg.xScroll-=5;
                                    kereta.xScroll-=5;
                                    lorong1.xScroll-=5;
                                    lorong2.xScroll-=5;
                                }else if(tako.isJalan){
                                    jedaJalan = 0;
                                    tako.isJalan = false;
                                    rel.xScroll = 0;
                                    relMerah.xScroll = 0;
                                    relBiru.xScroll = 0;
                                    dBg.xScroll = 0;
                                    kereta.xScroll = 0;
                                    lorong1.xScroll = 0;
                                    lorong2.xScroll = 0;
                                    transisiState = 1;
                                    if(bg[yKursor][xKursor] % 20 == 2 || bg[yKursor][xKursor] % 20 == 3 || bg[yKursor][xKursor] % 20 == 11){
                                        xKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 1 || bg[yKursor][xKursor] % 20 == 6 || bg[yKursor][xKursor] % 20 == 5) {
                                        yKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 8 || bg[yKursor][xKursor] % 20 == 4 || bg[yKursor][xKursor] % 20 == 12) {
                                        xKursor--;
                                    } else if (bg[yKursor][xKursor] % 20 == 7 || bg[yKursor][xKursor] % 20 == 10 || bg[yKursor][xKursor] % 20 == 9) {
                                        yKursor--;
                                    }
                                    if (yKursor <0 || xKursor<0 || yKursor>=h || xKursor>=w) {
                                        if (yKursor < 0) {
                                            yKursor = 0;
                                        } else if (yKursor >= h) {
                                            yKursor = h-1;
                                        } else if (xKursor < 0) {
                                            xKursor = 0;
                                        } else if (xKursor >= w) {
                                            xKursor = w-1;
                                        }
                                        if (xKursor+1 < w && bg[yKursor][xKursor+1] ==-3) {
                                            xKursor++;
                                            tako.transform = 0;
                                        } else if (yKursor+1 < h && bg[yKursor+1][xKursor] ==-3) {
                                            yKursor++;
                                            tako.transform = 1;
                                        } else if (xKursor - 1 >= 0 && bg[yKursor][xKursor-1] ==-3) {
                                            xKursor--;
                                            tako.transform = 2;
                                        } else if (yKursor-1 >= 0 && bg[yKursor-1][xKursor] ==-3) {
                                            yKursor--;
                                            tako.transform = 3;
                                        }
                                        tako.isJalan = true;
                                        jedaJalan = 4;
                                        transisiState = 8;
                                    }
                                    xMulai++;
                                    if(yMulai>0){
                                        startY = yMulai-1;
                                    }else{
                                        startY = 0;
                                    }
                                    if(h-yMulai>8){
                                        if(yMulai ==0){
                                            lastY = startY + 9;
                                        }else{
                                            lastY = startY + 10;
                                        }
                                    }else{
                                        lastY = h;
                                    }
                                    if(xMulai>0){
                                        startX = xMulai-1;
                                    }else{
                                        startX = 0;
                                    }
                                    if(w-xMulai>7){
                                        if(xMulai ==0){
                                            lastX = startX + 8;
                                        }else{
                                            lastX = startX + 9;
                                        }
                                    }else{
                                        lastX = w;
                                    }
                                    getTengah();
                                    getab();
                                }
                                break;
                            case 6:
                                if(jedaJalan>0){
                                    jedaJalan--;
                                    rel.xScroll+=5;
                                    relMerah.xScroll+=5;
                                    relBiru.xScroll+=5;
                                    dBg.xScroll+=5;
                                    kereta.xScroll+=5;
                                    lorong1.xScroll+=5;
                                    lorong2.xScroll+=5;
                                }else if(tako.isJalan){
                                    jedaJalan = 0;
                                    tako.isJalan = false;
                                    rel.xScroll = 0;
                                    relMerah.xScroll = 0;
                                    relBiru.xScroll = 0;
                                    dBg.xScroll = 0;
                                    kereta.xScroll = 0;
                                    lorong1.xScroll = 0;
                                    lorong2.xScroll = 0;
                                    transisiState = 1;
                                    if(bg[yKursor][xKursor] % 20 == 2 || bg[yKursor][xKursor] % 20 == 3 || bg[yKursor][xKursor] % 20 == 11){
                                        xKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 1 || bg[yKursor][xKursor] % 20 == 6 || bg[yKursor][xKursor] % 20 == 5) {
                                        yKursor++;
                                    } else if (bg[yKursor][xKursor] % 20 == 8 || bg[yKursor][xKursor] % 20 == 4 || bg[yKursor][xKursor] % 20 == 12) {
                                        xKursor--;
                                    } else if (bg[yKursor][xKursor] % 20 == 7 || bg[yKursor][xKursor] % 20 == 10 || bg[yKursor][xKursor] % 20 == 9) {
                                        yKursor--;
                                    }
                                    if (yKursor <0 || xKursor<0 || yKursor>=h || xKursor>=w) {
                                        if (yKursor < 0) {
                                            yKursor = 0;
                                        } else if (yKursor >= h) {
                                            yKursor = h-1;
                                        } else if (xKursor < 0) {
                                            xKursor = 0;
                                        } else if (xKursor >= w) {
                                            xKursor = w-1;
                                        }
                                        if (xKursor+1 < w && bg[yKursor][xKursor+1] ==-3) {
                                            xKursor++;
                                            tako.transform = 0;
                                        } else if (yKursor+1 < h && bg[yKursor+1][xKursor] ==-3) {
                                            yKursor++;
                                            tako.transform = 1;
                                        } else if (xKursor - 1 >= 0 && bg[yKursor][xKursor-1] ==-3) {
                                            xKursor--;
                                            tako.transform = 2;
                                        } else if (yKursor-1 >= 0 && bg[yKursor-1][xKursor] ==-3) {
                                            yKursor--;
                                            tako.transform = 3;
                                        }
                                        tako.isJalan = true;
                                        jedaJalan = 4;
                                        transisiState = 8;
                                    }
                                    xMulai--;
                                    if(yMulai>0){
                                        startY = yMulai-1;
                                    }else{
                                        startY = 0;
                                    }
                                    if(h-yMulai>8){
                                        if(yMulai ==0){
                                            lastY = startY + 9;
                                        }else{
                                            lastY = startY + 10;
                                        }
                                    }else{
                                        lastY = h;
                                    }
                                    if(xMulai>0){
                                        startX = xMulai-1;
                                    }else{
                                        startX = 0;
                                    }
                                    if(w-xMulai>7){
                                        if(xMulai ==0){
                                            lastX = startX + 8;
                                        }else{
                                            lastX = startX + 9;
                                        }
                                    }else{
                                        lastX = w;
                                    }
                                    getTengah();
                                    getab();
                                }
                                break;
                            case 7:
                                // jedaJalan = 2 flashes red on frames 2 and 0. At -1 play resumes
                                // and noError is cleared, so the 50-point bonus is lost.
                                if(jedaJalan % 2==0){
                                    gImage.drawRGB(rgbRed, 0, 128, 0, 0, 128, 160, true);
                                }
                                jedaJalan--;
                                if(jedaJalan<0){
                                    transisiState = 1;
                                    noError=false;
                                }
                                break;
                            case 8:
                                if(jedaJalan>0){
                                    jedaJalan--;
                                    tako.sJalan+=5;
                                    if(tako.transform==0){
                                        movX+=5;
                                    }else if(tako.transform==1){
                                        movY+=5;
                                    }else if(tako.transform==2){
                                        movX-=5;
                                    }else if(tako.transform==3){
                                        movY-=5;
                                    }
                                }else if(tako.isJalan){
                                    jedaJalan = 0;
                                    movX = 0;
                                    movY = 0;
                                    getab();
                                    tako.isJalan = false;
                                    tako.sJalan=0;
                                    transisiState = 1;
                                    // On arrival, the final cell is kept in xAkhir/yAkhir. freeze
                                    // then lets the train start, and isGeser makes geser() run
                                    // each frame until it is cleared.
                                    xAkhir = xKursor;
                                    yAkhir = yKursor;
                                    isFinish = true;
                                    ijo = true;
                                    getPos();
                                    isGeser = true;
                                    freeze = true;
                                }
                                break;
                            case 9:
                                /* for game over*/
                                if(cSound == 10){
                                    sound.stopAll();
                                    sound.playBGM();
                                    cSound = 11;
                                }else if(cSound<10){
                                    cSound++;
                                }
                                tempY = drawAtas(new String[]{"GAME OVER"},10);
                                tempY = drawBody(new String[]{"BETTER LUCK","NEXT TIME!"},tempY);
                                // Row 0 is RETRY and row 1 is BACK, highlighted at y 119 and 139.
                                if(yKursor==0){
                                    gImage.setColor(0xed1c24);
                                    gImage.fillRect(2, 119, 124, 10);
                                }else{
                                    gImage.setColor(0xed1c24);
                                    gImage.fillRect(2, 139, 124, 10);
                                }
                                title.drawStringCenter("RETRY", 64, 120);
                                title.drawStringCenter("BACK", 64, 140);
                                if(isUpPressed()){
                                    yKursor--;
                                    if(yKursor<0){
                                        yKursor=1;
                                    }
                                }else if(isDownPressed()){
                                    yKursor++;
                                    if(yKursor>1){
                                        yKursor=0;
                                    }
                                }else if(isFirePressed()){
                                    // RETRY and BACK both wait for the fade in step 12.
                                    transisiState =12;
                                }
                                break;
                            case 10:
                                /* FINISH LEVEL */
                                if(cSound==15){
                                    sound.stopAll();
                                    sound.playBGM();
                                    cSound = 16;
                                }else if(cSound<15){
                                    cSound++;
                                }
                                tempY = drawAtas(new String[]{"STAGE","CLEARED!!"},10);
                                putihText.drawStringRight("TIME LEFT:",100,tempY+5);
                                putihText.drawStringRight("NO ERROR:",100,tempY+16);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(2, tempY+26, 125, tempY+26);
                                putihText.drawStringRight("TOTAL SCORE:",100,tempY+29);
                                // The score is the whole seconds left, plus 50 if no wrong move
                                // was made. For example, 42 s left with no errors gives 92.
                                score=(int)(time-timeElapsed);
                                putihText.drawString(score+"",102,tempY+5);
                                if(noError){
                                    putihText.drawString("50",102,tempY+16);
                                    score+=50;
                                }else{
                                    putihText.drawString("0",102,tempY+16);
                                }
                                putihText.drawString(score+"",102,tempY+29);
                                // Each level's star thresholds are in descending order: above [0]
                                // gives three stars, above [1] two, above [2] one. Level selection
                                // rates saved scores with the same rule.
                                if(score>dataBintang[levelMaen-1][0]){
                                    gImage.drawImage(iStar,47,tempY+40,0);
                                    gImage.drawImage(iStar,17,tempY+40,0);
                                    gImage.drawImage(iStar,77,tempY+40,0);
                                }else if(score>dataBintang[levelMaen-1][1]){
                                    gImage.drawImage(iStar,30,tempY+40,0);
                                    gImage.drawImage(iStar,60,tempY+40,0);
                                }else if(score>dataBintang[levelMaen-1][2]){
                                    gImage.drawImage(iStar,47,tempY+40,0);
                                }else{
                                    cBintang=0;
                                }
                                if(yKursor==0){
                                    gImage.setColor(0xed1c24);
                                    gImage.fillRect(2, 119, 124, 10);
                                }else{
                                    gImage.setColor(0xed1c24);
                                    gImage.fillRect(2, 139, 124, 10);
                                }
                                // Levels 3, 5 and 7 close their chapter, so NEXT is hidden and
                                // up/down cannot move the cursor off BACK.
                                if(levelMaen != 3&&levelMaen != 5&& levelMaen != 7){
                                    title.drawStringCenter("NEXT", 64, 120);
                                }
                                title.drawStringCenter("BACK", 64, 140);
                                if(score>scoreSave[levelMaen-1]){
                                    if(cHighscore%2==0){
                                        putihText.drawStringCenter("NEW HIGHSCORE!!", 64, tempY+68);
                                    }
                                    cHighscore++;
                                }else{
                                    putihText.drawStringCenter("HIGHSCORE: "+scoreSave[levelMaen-1], 64, tempY+68);
                                }
                                if(isUpPressed()){
                                    if(levelMaen != 3&& levelMaen!=5&& levelMaen!=7){
                                        yKursor--;
                                        if(yKursor<0){
                                            yKursor=1;
                                        }
                                    }
                                }else if(isDownPressed()){
                                    if(levelMaen != 3&& levelMaen!=5&& levelMaen!=7){
                                        yKursor++;
                                        if(yKursor>1){
                                            yKursor=0;
                                        }
                                    }
                                }else if(isFirePressed()){
                                    // Progress advances only when the score beats the stored one.
                                    // The next level unlocks (7 is the last), clearing 3 opens
                                    // chapter 2, clearing 5 opens chapter 3, and the data is
                                    // saved.
                                    if(score>scoreSave[levelMaen-1]){
                                        scoreSave[levelMaen-1]=score;
                                        if(levelMaen==maxLevel && levelMaen!=7){
                                            maxLevel++;
                                        }
                                        if(levelMaen==3 && chapter==1){
                                            chapter = 2;
                                        }else if(levelMaen==5 && chapter==2){
                                            chapter=3;
                                        }
                                        saveData();
                                    }
                                    // notifier sends the fade toward a notice screen after a
                                    // chapter-closing level.
                                    transisiState = 11;
                                    if(levelMaen == 3 || levelMaen == 5 || levelMaen == 7){
                                        notifier=true;
                                    }
                                }
                                break;
                            case 11:
                                if(drawDarkening()){
                                    // Row 1 is BACK to level selection, and row 0 is NEXT level.
                                    if(yKursor==1){
                                        if(!notifier){
                                            transisiState=0;
                                        }else{
                                            // In level selection, -1 fades in and then shows
                                            // notice -4, -2 leads to -5, and -3 leads to -6.
                                            if(levelMaen == 3){
                                                transisiState = -1;
                                            }else if(levelMaen == 5){
                                                transisiState = -2;
                                            }else if(levelMaen == 7){
                                                transisiState = -3;
                                            }
                                            notifier =false;
                                        }
                                        opacityTransisi = 255;
                                        state = 4;
                                        // Level selection reuses bg as an 8 x 7 backdrop: rail
                                        // code 2 along the top and bottom rows, -2 everywhere
                                        // else. This overwrites the level map, so every route back
                                        // into play goes through prepareGame.
                                        for (i = 0; i < 8; i++) {
                                            for (j= 0; j < 7; j++) {
                                                if(i==0 || i == 7){
                                                    bg[i][j] = 2;
                                                }else{
                                                    bg[i][j] = -2;
                                                }
                                            }
                                        }
                                        xKursor = 0;
                                        yKursor = 0;
                                        sound.stopAll();
                                        sound.playMenu();
                                    }else if(yKursor==0){
                                        transisiState = 0;
                                        opacityTransisi = 255;
                                        state = 2;
                                        // NEXT never crosses a chapter boundary because it is
                                        // hidden on levels 3, 5 and 7, so idxChapter stays valid
                                        // for the new level.
                                        levelMaen++;
                                        prepareGame();
                                    }
                                }
                                break;
                            case 12:
                                 /* retry/back after game over */
                                if(drawDarkening()){
                                    // Retry replays the same level through prepareGame.
                                    if(yKursor==0){
                                        transisiState=0;
                                        opacityTransisi = 255;
                                        state = 2;
                                        prepareGame();
                                    }else if(yKursor==1){
                                        transisiState=0;
                                        opacityTransisi = 255;
                                        state = 4;
                                        for (i = 0; i < 8; i++) {
                                            for (j= 0; j < 7; j++) {
                                                if(i==0 || i == 7){
                                                    bg[i][j] = 2;
                                                }else{
                                                    bg[i][j] = -2;
                                                }
                                            }
                                        }
                                        xKursor = 0;
                                        yKursor = 0;
                                        sound.stopAll();
                                        sound.playMenu();
                                    }
                                }
                                break;
                        }
                        if(isPagerPressed()){
                            // timePaused keeps the whole seconds used so far. On resume, timeBegin
                            // is reset, so time spent paused is not counted.
                            timePaused=timeElapsed;
                            pauseGame();
                        }
                        break;
                    case 3:
                        /* MENU */
                        gImage.drawImage(iMenu, 0, 0, 0);
                        gImage.drawImage(iRailway, 22, yLogo, 0);
                        for (i = 0; i < 4; i++) {
                            if(i==yKursor && transisiState >0){
                                gImage.setColor(0xed1c24);
                                gImage.fillRect(0, 74+i*11, 128, 10);
                            }
                        }
                        if(transisiState>0){
                            title.drawStringCenter("PLAY",64,75);
                            title.drawStringCenter("HELP",64,86);
                            title.drawStringCenter("ABOUT",64,97);
                            title.drawStringCenter("EXIT",64,108);
                        }
                        switch(transisiState){
                            case -1:
                                // The prompt blinks on a 20-frame cycle, 10 frames shown and 10
                                // hidden. cPress wraps at 1001.
                                if((cPress/10)%2==0){
                                    title.drawStringCenter("PRESS 5 TO CONT",64,76);
                                }
                                cPress++;
                                if(cPress==1001){
                                    cPress=0;
                                }
                                if(isFirePressed()){
                                    transisiState=1;
                                }
                                break;
                            case 0:
                                // The fade-in and the title slide run together; the fade is
                                // skipped once opacity has reached 0.
                                if(opacityTransisi!=0){
                                    if(drawLightening()){
                                        opacityTransisi = 0;
                                    }
                                }
                                // The title moves 15 px a frame from -83 and stops at 5: six
                                // frames take it to 7, which is clamped to 5.
                                yLogo+=15;
                                if(yLogo>5){
                                    yLogo=5;
                                    transisiState = -1;
                                }
                                break;
                            case 1:
                                if(isDownPressed()){
                                    yKursor++;
                                    if(yKursor>3){
                                        yKursor=0;
                                    }
                                }else if(isUpPressed()){
                                    yKursor--;
                                    if(yKursor<0){
                                        yKursor=3;
                                    }
                                }else if(isFirePressed()){
                                    if(yKursor==0){
                                        /* PLAY */
                                        transisiState = 2;
                                    }else if(yKursor==1){
                                        /* HELP */
                                        idxTutor=0;
                                        transisiState = 3;
                                        dBg.setBg(taman);
                                        xKursor = 0;
                                        yKursor = 0;
                                    }else if(yKursor==2){
                                        /* ABOUT */
                                        transisiState = 4;
                                    }else if(yKursor==3){
                                        /* EXIT */
                                        transisiState = 5;
                                    }
                                }
                                break;
                            case 2:
                                if(drawDarkening()){
                                    state = -1;
                                    opacityTransisi = 255;
                                    transisiState = 0;
                                    dBg.setBg(taman);
                                    idxChapter = 0;
                                    yKursor = 0;
                                    xKursor = 0;
                                }
                                break;
                            case 3:
                                drawTutor();
                                // Help rows: 0 next page, 1 previous page, 2 back. Next is skipped
                                // on the last page (idxTutor 4), and previous on the first (0).
                                if(isDownPressed()){
                                    yKursor++;
                                    if(yKursor>2){
                                        yKursor=0;
                                    }
                                    if(yKursor==0 && idxTutor==4){
                                        yKursor=1;
                                    }
                                    if(yKursor==1 && idxTutor==0){
                                        yKursor=2;
                                    }
                                }else if(isUpPressed()){
                                    yKursor--;
                                    if(yKursor<0){
                                        yKursor=2;
                                    }
                                    if(yKursor==0 && idxTutor==4){
                                        yKursor=2;
                                    }
                                    if(yKursor==1 && idxTutor==0){
                                        yKursor=0;
                                    }
                                }else if(isFirePressed()){
                                    if(yKursor==0){
                                        /*NEXT*/
                                        idxTutor++;
                                        if(yKursor==0 && idxTutor==4){
                                            yKursor=1;
                                        }
                                        if(yKursor==1 && idxTutor==0){
                                            yKursor=2;
                                        }
                                    }else if(yKursor==1){
                                        idxTutor--;
                                        if(yKursor==0 && idxTutor==4){
                                            yKursor=2;
                                        }
                                        if(yKursor==1 && idxTutor==0){
                                            yKursor=0;
                                        }
                                    }else if(yKursor==2){
                                        transisiState=1;
                                        xKursor = 0;
                                        // Back to the menu with HELP still selected.
                                        yKursor = 1;
                                    }
                                }
                                break;
                            case 4:
                                gImage.setColor(0x363636);
                                gImage.fillRect(2, 2, 124, 156);
                                title.drawStringCenterNaekTurun("RAILWAY RUSH", 64, 5);
                                putihText.drawStringCenter("LITE V 1.0.0", 64, 16);
                                gImage.setColor(0xffcc33);
                                gImage.fillRect(2, 27, 124, 2);
                                putihText.drawStringCenter("CREDITS", 64, 30);
                                gImage.setColor(0xffcc33);
                                gImage.fillRect(2, 40, 124, 2);
                                title.drawStringCenter("ALEX RIVERS",64,46);
                                gImage.drawImage(eldwin,4,54,0);
                                putihText.drawString("GAME DESIGN", 36, 59);
                                putihText.drawString("ARTS, MUSIC", 36, 70);
                                title.drawStringCenter("SAM RIVERS",64,93);
                                gImage.drawImage(jefvin,4,101,0);
                                putihText.drawString("PROGRAMMING", 36, 118);
                                putihText.drawStringCenter("VISIT OUR WEB:", 64, 137);
                                putihText.drawStringCenter("STUDIO.EXAMPLE", 64, 148);
                                if(isFirePressed()){
                                    transisiState=1;
                                }
                                gImage.setColor(0xfff799);
                                gImage.drawRect(0, 0, 127, 159);
                                gImage.setColor(0xffcc33);
                                gImage.drawRect(1, 1, 125, 157);
                                break;
                            case 5:
                                drawConfirmation(new String[]{"CONFIRMATION"}, new String[]{"ARE YOU SURE?"}, "YES", "NO", 10);
                                // Up and down end this frame's handling, so a fire press on the
                                // same frame is ignored.
                                if(isUpPressed()){
                                    selectYesNo = true;
                                    break;
                                }
                                if(isDownPressed()){
                                    selectYesNo = false;
                                    break;
                                }
                                if(isFirePressed()){
                                    if(selectYesNo){
                                        transisiState = 6;
                                    }else{
                                        transisiState = 1;
                                    }
                                }
                                break;
                            case 6:
                                /* FADE PRA EXIT */
                                if(drawDarkening()){
                                    // destroyApp is called only after the fade to dark has
                                    // finished.
                                    try{
                                        parent.destroyApp(true);
                                    }catch(MIDletStateChangeException mse){
                                    }
                                }
                                break;
                        }
                        break;
                    case 4:
                        /* PEMILIHAN LEVEL */
                        for (i = 0; i < 8; i++) {
                            for (j = 0; j < 7; j++) {
                                // This uses the same code-to-shape folding as play: positive codes
                                // become one of six track shapes, and the rest are decoration.
                                if (bg[i][j] > 0) {
                                    dBg.drawTile(j, i, 0, 0, (bg[i][j] % 20 - 1) % 6);
                                    rel.drawTile(j, i,(bg[i][j] % 20 - 1) % 6);
                                } else {
                                    dBg.drawTaman(j, i, bg[i][j], 0, 0);
                                }
                            }
                        }
                        switch(idxChapter){
                            case 0:
                                title.drawStringCenterNaekTurun("THE FARM", 64, 6);
                                break;
                            case 1:
                                title.drawStringCenterNaekTurun("THE JUNGLE", 64, 6);
                                break;
                            case 2:
                                title.drawStringCenterNaekTurun("THE DESSERT", 64, 6);
                                break;
                        }
                        // Chapter index 0 holds levels 1..3 (scoreSave 0..2), index 1 holds levels
                        // 4..5 (3..4), and index 2 holds levels 6..7 (5..6). Boxes are numbered
                        // from 1 within each chapter and drawn only when level <= maxLevel.
                        if(idxChapter==0){
                            for (i = 0; i < 3; i++) {
                                if(i+1<=maxLevel){
                                    gImage.drawImage(iBoxLevel, 4+i*40, 27, 0);
                                    title.drawStringCenter((i+1)+"", 22+i*40, 32);
                                    // Stars for the saved score use the result screen's
                                    // thresholds; X0 means no threshold was passed.
                                    if(scoreSave[i]>dataBintang[i][0]){
                                        cBintang=3;
                                    }else if(scoreSave[i]>dataBintang[i][1]){
                                        cBintang=2;
                                    }else if(scoreSave[i]>dataBintang[i][2]){
                                        cBintang=1;
                                    }else{
                                        cBintang=0;
                                    }
                                    putihText.drawString("X"+cBintang,20+i*40,44);
                                }
                            }
                            
                        }else if(idxChapter==1){
                            for (i = 0; i < 2; i++) {
                                if(i+1+3<=maxLevel){
                                    gImage.drawImage(iBoxLevel, 4+i*40, 27, 0);
                                    title.drawStringCenter((i+1)+"", 22+i*40, 32);
                                    if(scoreSave[i+3]>dataBintang[i+3][0]){
                                        cBintang=3;
                                    }else if(scoreSave[i+3]>dataBintang[i+3][1]){
                                        cBintang=2;
                                    }else if(scoreSave[i+3]>dataBintang[i+3][2]){
                                        cBintang=1;
                                    }else{
                                        cBintang=0;
                                    }
                                    putihText.drawString("X"+cBintang,20+i*40,44);
                                }
                            }
                        }else{
                            for (i = 0; i < 2; i++) {
                                if(i+1+5<=maxLevel){
                                    gImage.drawImage(iBoxLevel, 4+i*40, 27, 0);
                                    title.drawStringCenter((i+1)+"", 22+i*40, 32);
                                    if(scoreSave[i+5]>dataBintang[i+5][0]){
                                        cBintang=3;
                                    }else if(scoreSave[i+5]>dataBintang[i+5][1]){
                                        cBintang=2;
                                    }else if(scoreSave[i+5]>dataBintang[i+5][2]){
                                        cBintang=1;
                                    }else{
                                        cBintang=0;
                                    }
                                    putihText.drawString("X"+cBintang,20+i*40,44);
                                }
                            }
                        }
                        if(yKursor==0){
                            gImage.drawImage(iBoxLevelSelected, 4+xKursor*40, 27, 0);
                        }else{
                            gImage.setColor(0xed1c24);
                            gImage.fillRect(2, 128, 124, 10);
                        }
                        title.drawStringCenter("BACK", 64, 129);
                        switch(transisiState){
                            case -6:
                                drawOK(new String[]{"INFORMATION"}, new String[]{"PLAY MORE ON","FULL VERSION"}, 10);
                                if(isFirePressed()){
                                    transisiState=1;
                                }
                                break;
                            case -5:
                                drawOK(new String[]{"INFORMATION"}, new String[]{"PLAY MORE ON","FULL VERSION.","NOW TRY","CHAPTER 3."}, 10);
                                if(isFirePressed()){
                                    transisiState=1;
                                }
                                break;
                            case -4:
                                drawOK(new String[]{"INFORMATION"}, new String[]{"PLAY MORE ON","FULL VERSION.","NOW TRY","CHAPTER 2."}, 10);
                                if(isFirePressed()){
                                    transisiState=1;
                                }
                                break;
                            case -3:
                                if(drawLightening()){
                                    opacityTransisi=0;
                                    transisiState=-6;
                                }
                                break;
                            case -2:
                                if(drawLightening()){
                                    opacityTransisi=0;
                                    transisiState=-5;
                                }
                                break;
                            case -1:
                                if(drawLightening()){
                                    opacityTransisi=0;
                                    transisiState=-4;
                                }
                                break;
                            case 0:
                                if(drawLightening()){
                                    opacityTransisi=0;
                                    transisiState=1;
                                }
                                break;
                            case 1:
                                if(isLeftPressed() && yKursor == 0){
                                    xKursor--;
                                    if(xKursor<0){
                                        xKursor=0;
                                    }
                                }else if(isRightPressed() && yKursor == 0){
                                    // Right stops at the last unlocked box of the chapter.
                                    // Example: index 0 with maxLevel 2 stops at box 1, and index 1
                                    // with maxLevel 4 stops at box 0.
                                    if(idxChapter==0){
                                        if(maxLevel>3){
                                            xKursor++;
                                            if(xKursor>2){
                                                xKursor=2;
                                            }
                                        }else{
                                            xKursor++;
                                            if(xKursor+1>maxLevel){
                                                xKursor=maxLevel-1;
                                            }
                                        }
                                    }else if(idxChapter==1){
                                        if(maxLevel>5){
                                            xKursor++;
                                            if(xKursor>1){
                                                xKursor=1;
                                            }
                                        }else{
                                            xKursor++;
                                            if(xKursor+1>maxLevel-3){
                                                xKursor=maxLevel-4;
                                            }
                                        }
                                    }else if(idxChapter==2){
                                        if(maxLevel>7){
                                            xKursor++;
                                            if(xKursor>1){
                                                xKursor=1;
                                            }
                                        }else{
                                            xKursor++;
                                            if(xKursor+1>maxLevel-5){
                                                xKursor=maxLevel-6;
                                            }
                                        }
                                    }
                                }else if(isDownPressed()){
                                    yKursor=1;
                                }else if(isUpPressed()){
                                    yKursor=0;
                                }else if(isFirePressed()){
                                    transisiState = 2;
                                }
                                break;
                            case 2:
                                if(drawDarkening()){
                                    if(yKursor==1){
                                        transisiState=0;
                                        opacityTransisi = 0;
                                        state=-1;
                                        cPress=0;
                                        xKursor = 0;
                                        yKursor = 0;
                                    }else{
                                        sound.stopAll();
                                        sound.playBGM();
                                        opacityTransisi = 255;
                                        transisiState =0;
                                        if(idxChapter==0){
                                            // Box to level number: chapter index 0 adds 1, index 1
                                            // adds 4, index 2 adds 6.
                                            levelMaen = xKursor+1;
                                        }else if(idxChapter==1){
                                            levelMaen = xKursor+4;
                                        }else if(idxChapter==2){
                                            levelMaen = xKursor+6;
                                        }
                                        // The first level of each chapter opens with an intro:
                                        // story and tutorial (state 6) before level 1, the blue
                                        // rail page (7) before level 4, the red rail page (8)
                                        // before level 6. Other levels are prepared and started
                                        // directly.
                                        if(levelMaen == 1){
                                            state =6;
                                            idxStory=0;
                                        }else if(levelMaen == 4){
                                            state=7;
                                        }else if(levelMaen==6){
                                            state=8;
                                        }else{
                                            prepareGame();
                                            state=2;
                                        }
                                    }
                                }
                                break;
                        }
                        break;
                    case 6:
                        switch(idxStory){
                            case 0:
                                gImage.drawImage(iStory1, 0, 0, 0);
                                putihText.drawStringCenter("ONE DAY, TAKO", 64, 116);
                                putihText.drawStringCenter("IS WANDERING", 64, 127);
                                putihText.drawStringCenter("HAPPILY", 64, 138);
                                putihText.drawStringCenter("IN THE FOREST.", 64, 149);
                                break;
                            case 1:
                                gImage.drawImage(iStory2, 0, 0, 0);
                                putihText.drawStringCenter("SUDDENDLY,", 64, 116);
                                putihText.drawStringCenter("THERE IS AN", 64, 127);
                                putihText.drawStringCenter("EARTHQUAKE!", 64, 138);
                                break;
                            case 2:
                                gImage.drawImage(iStory3, 0, 0, 0);
                                putihText.drawStringCenter("OH NO!!", 64, 116);
                                putihText.drawStringCenter("THE EARTHQUAKE", 64, 127);
                                putihText.drawStringCenter("HAS SCRAMBLED", 64, 138);
                                putihText.drawStringCenter("THE RAILWAY!", 64, 149);
                                break;
                        }
                        switch(transisiState){
                            case 0:
                                if(drawLighteningWhite()){
                                    opacityTransisi = 0;
                                    transisiState = 1;
                                }
                                break;
                            case 1:
                                if(isFirePressed()){
                                    transisiState = 2;
                                }
                                break;
                            case 2:
                                if(drawDarkeningWhite()){
                                    opacityTransisi = 255;
                                    // There are three story panels (0..2), each with a white fade.
                                    // After the last one, idxStory becomes 3, so no panel is drawn
                                    // and the tutorial pages take over.
                                    if(idxStory>=2){
                                        idxTutor = 0;
                                        transisiState = 3;
                                        idxStory=3;
                                        xKursor = 0;
                                        yKursor = 0;
                                    }else{
                                        idxStory++;
                                        transisiState = 0;
                                    }
                                }
                                break;
                            case 3:
                                gImage.setColor(0x363636);
                                gImage.fillRect(2, 2, 124, 156);
                                gImage.setColor(0xed1c24);
                                // The highlight row is 0 NEXT at y 122, 1 PREV at 133, and 2 I
                                // UNDERSTAND at 144.
                                gImage.fillRect(2, 122+yKursor*11, 124, 10);
                                switch(idxTutor){
                                    case 0:
                                        title.drawStringCenterNaekTurun("TUTORIAL 1/3",64,5);
                                        gImage.setColor(0xffcc33);
                                        gImage.fillRect(2, 15, 124, 2);
                                        putihText.drawStringCenter("WELCOME!!!",64,18);
                                        gImage.setColor(0xffcc33);
                                        gImage.fillRect(2, 28, 124, 2);
                                        tako.drawNormal(54, 28);
                                        putihText.drawStringCenter("YOU WILL HELP",64,52);
                                        putihText.drawStringCenter("TAKO TO FIX THE",64,63);
                                        putihText.drawStringCenter("RAILWAY THAT",64,74);
                                        putihText.drawStringCenter("WAS SCRAMBLED",64,85);
                                        putihText.drawStringCenter("BECAUSE OF",64,96);
                                        putihText.drawStringCenter("EARTHQUAKE.",64,107);
                                        title.drawStringCenter("NEXT", 64, 123);
                                        title.drawStringCenter("I UNDERSTAND", 64, 145);
                                        break;
                                    case 1:
                                        title.drawStringCenterNaekTurun("TUTORIAL 2/3",64,5);
                                        gImage.setColor(0xffcc33);
                                        gImage.fillRect(2, 15, 124, 2);
                                        putihText.drawStringCenter("WELCOME!!!",64,18);
                                        gImage.setColor(0xffcc33);
                                        gImage.fillRect(2, 28, 124, 2);
                                        tako.drawNormal(54, 28);
                                        putihText.drawStringCenter("YOU CAN PAUSE",64,52);
                                        putihText.drawStringCenter("THE GAME BY",64,63);
                                        putihText.drawStringCenter("PRESSING #",64,74);
                                        putihText.drawStringCenter("IN THE MIDDLE",64,85);
                                        putihText.drawStringCenter("OF A GAME",64,96);
                                        title.drawStringCenter("NEXT", 64, 123);
                                        title.drawStringCenter("PREV", 64, 134);
                                        title.drawStringCenter("I UNDERSTAND", 64, 145);
                                        break;
                                    case 2:
                                        title.drawStringCenterNaekTurun("TUTORIAL 3/3",64,5);
                                        gImage.setColor(0xffcc33);
                                        gImage.fillRect(2, 15, 124, 2);
                                        putihText.drawStringCenter("NORMAL RAILWAY",64,18);
                                        gImage.setColor(0xffcc33);
                                        gImage.fillRect(2, 28, 124, 2);
                                        dBg.tengah=6;
                                        rel.tengah=6;
                                        for (i = 0; i < 7; i++) {
                                            dBg.drawTileMenu(i * 20, 30, 1);
                                            rel.drawTileMenu(i * 20, 28, 1);
                                        }
                                        putihText.drawStringCenter("PRESS LEFT TO",64,55);
                                        putihText.drawStringCenter("MOVE THE RAIL",64,66);
                                        putihText.drawStringCenter("TO TAKO'S",64,77);
                                        putihText.drawStringCenter("LEFT SIDE.",64,88);
                                        putihText.drawStringCenter("VICE VERSA.",64,99);
                                        title.drawStringCenter("PREV", 64, 134);
                                        title.drawStringCenter("I UNDERSTAND", 64, 145);
                                        break;
                                }
                                gImage.setColor(0xfff799);
                                gImage.drawRect(0, 0, 127, 159);
                                gImage.setColor(0xffcc33);
                                gImage.drawRect(1, 1, 125, 157);
                                // Skipping works as on the help screen, but with three pages: NEXT
                                // is skipped on page 2 and PREV on page 0.
                                if(isDownPressed()){
                                    yKursor++;
                                    if(yKursor>2){
                                        yKursor=0;
                                    }
                                    if(yKursor==0 && idxTutor==2){
                                        yKursor=1;
                                    }
                                    if(yKursor==1 && idxTutor==0){
                                        yKursor=2;
                                    }
                                }else if(isUpPressed()){
                                    yKursor--;
                                    if(yKursor<0){
                                        yKursor=2;
                                    }
                                    if(yKursor==0 && idxTutor==2){
                                        yKursor=2;
                                    }
                                    if(yKursor==1 && idxTutor==0){
                                        yKursor=0;
                                    }
                                }else if(isFirePressed()){
                                    if(yKursor==0){
                                        /*NEXT*/
                                        idxTutor++;
                                        if(yKursor==0 && idxTutor==2){
                                            yKursor=1;
                                        }
                                        if(yKursor==1 && idxTutor==0){
                                            yKursor=2;
                                        }
                                    }else if(yKursor==1){
                                        idxTutor--;
                                        if(yKursor==0 && idxTutor==2){
                                            yKursor=2;
                                        }
                                        if(yKursor==1 && idxTutor==0){
                                            yKursor=0;
                                        }
                                    }else if(yKursor==2){
                                        /* PLAY */
                                        transisiState = 4;
                                    }
                                }
                                break;
                            case 4:
                                if(drawDarkening()){
                                    state=2;
                                    transisiState=0;
                                    opacityTransisi=255;
                                    // Here the level is prepared only after the fade completes.
                                    prepareGame();
                                }
                                break;
                        }
                        break;
                    case 7:
                        gImage.setColor(0x363636);
                        gImage.fillRect(2, 2, 124, 156);
                        gImage.setColor(0xed1c24);
                        gImage.fillRect(2, 144, 124, 10);
                        title.drawStringCenterNaekTurun("TUTORIAL 1/1",64,5);
                        gImage.setColor(0xffcc33);
                        gImage.fillRect(2, 15, 124, 2);
                        putihText.drawStringCenter("BLUE RAILWAY",64,18);
                        gImage.setColor(0xffcc33);
                        gImage.fillRect(2, 28, 124, 2);
                        dBg.tengah=6;
                        relBiru.tengah=6;
                        for (i = 0; i < 7; i++) {
                            dBg.drawTileMenu(i * 20, 30, 1);
                            relBiru.drawTileMenu(i * 20, 28, 1);
                        }
                        putihText.drawStringCenter("PRESS LEFT OR",64,55);
                        putihText.drawStringCenter("RIGHT KEY TO",64,66);
                        putihText.drawStringCenter("ROTATE",64,77);
                        putihText.drawStringCenter("BLUE RAILWAY",64,88);
                        title.drawStringCenter("I UNDERSTAND", 64, 145);
                        gImage.setColor(0xfff799);
                        gImage.drawRect(0, 0, 127, 159);
                        gImage.setColor(0xffcc33);
                        gImage.drawRect(1, 1, 125, 157);
                        switch(transisiState){
                            case 0:
                                if(drawLightening()){
                                    transisiState=1;
                                    opacityTransisi=0;
                                }
                                break;
                            case 1:
                                if(isFirePressed()){
                                    transisiState=2;
                                    // prepareGame runs on the fire press, before the fade, so the
                                    // level is ready when state 2 begins.
                                    prepareGame();
                                }
                                break;
                            case 2:
                                if(drawDarkening()){
                                    state=2;
                                    transisiState=0;
                                    opacityTransisi=255;
                                }
                                break;
                        }
                        break;
                    case 8:
                        gImage.setColor(0x363636);
                        gImage.fillRect(2, 2, 124, 156);
                        gImage.setColor(0xed1c24);
                        gImage.fillRect(2, 144, 124, 10);
                        title.drawStringCenterNaekTurun("TUTORIAL 1/1",64,5);
                        gImage.setColor(0xffcc33);
                        gImage.fillRect(2, 15, 124, 2);
                        putihText.drawStringCenter("RED RAILWAY",64,18);
                        gImage.setColor(0xffcc33);
                        gImage.fillRect(2, 28, 124, 2);
                        dBg.tengah=6;
                        relMerah.tengah=6;
                        for (i = 0; i < 7; i++) {
                            dBg.drawTileMenu(i * 20, 30, 1);
                            relMerah.drawTileMenu(i * 20, 28, 1);
                        }
                        putihText.drawStringCenter("PRESS LEFT TO",64,55);
                        putihText.drawStringCenter("MOVE THE RAIL",64,66);
                        putihText.drawStringCenter("TO TAKO'S",64,77);
                        putihText.drawStringCenter("RIGHT SIDE.",64,88);
                        putihText.drawStringCenter("VICE VERSA.",64,99);
                        title.drawStringCenter("I UNDERSTAND", 64, 145);
                        gImage.setColor(0xfff799);
                        gImage.drawRect(0, 0, 127, 159);
                        gImage.setColor(0xffcc33);
                        gImage.drawRect(1, 1, 125, 157);
                        switch(transisiState){
                            case 0:
                                if(drawLightening()){
                                    transisiState=1;
                                    opacityTransisi=0;
                                }
                                break;
                            case 1:
                                if(isFirePressed()){
                                    transisiState=2;
                                    prepareGame();
                                }
                                break;
                            case 2:
                                if(drawDarkening()){
                                    state=2;
                                    transisiState=0;
                                    opacityTransisi=255;
                                }
                                break;
                        }
                    break;
                }
                title.clock = title.clock>10000?0:title.clock+1;
                putihText.clock =putihText.clock>10000?0:putihText.clock+1;
                if(isRotated){
                    gOutput.drawRegion(iImage,0,0,128,160,Sprite.TRANS_ROT90,0,0,0);
                }else{
                    gOutput.drawImage(iImage, 0, 0, 0);
                }
            }
            // released is emptied once per frame, after all handling, whether paused or not.
            released.removeAllElements();
            flushGraphics();
            try {
				// Each frame sleeps a fixed 60 ms, so there are at most about 16 frames a second.
				// Every frame count in this loop (delays, fades, 4-frame steps) scales with that.
				Thread.sleep(60);
			} catch (InterruptedException e) {
			}
        }
    }
}
