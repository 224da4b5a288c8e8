import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

// This file holds a part of the CanvasRail class. It covers the drawing of the chapter
// select box, the dialog and pause screens, the tutorial pages, and the start method.
public class CanvasRail extends GameCanvas implements Runnable {
	private Thread t;
	private Image iImage;
	private Graphics gImage;
	private Graphics gPaused;
	private int state;
	private int[][] bg;
	private int i;
	private displayRel rel;
	private displayRel relBiru;
	private displayRel relMerah;
	private displayBg dBg;
	private int xKursor;
	private int yKursor;
	private Tako tako;
	private int tempY;
	private int[] rgbBack;
	private fontTitle putihText;
	private fontTitle putihPaused;
	private fontTitle title;
	private fontTitle titlePaused;
	private boolean selectYesNo;
	private int idxChapter;
	private int pauseKursor;
	private boolean soundOn;
	private Image iStar;
	private int idxTutor;
	private int[] scoreSave;
	private int maxLevel;
	private int chapter;
	private int[][] dataBintang;
	private int cBintang;

	public void drawIsiBox() {
		gImage.setColor(0xFFF799);
		gImage.drawRect(0,0,127,159);
		gImage.setColor(0xFFCC33);
		gImage.drawRect(1,1,125,157);
		gImage.setColor(0x363636);
		gImage.fillRect(2,2,124,156);
		dBg.drawHewanMenu(2,88);
		dBg.drawHewanMenu(106,88);
		dBg.drawTamanMenu(2,68,-1);
		dBg.drawTamanMenu(106,68,-1);
		dBg.drawTamanMenu(22,88,-1);
		dBg.drawTamanMenu(86,88,-1);
		dBg.drawTamanMenu(2,48,-2);
		dBg.drawTamanMenu(106,48,-2);
		
		title.drawStringCenter("CHAPTER SELECT", 64, 5);		
		if(idxChapter < 4) {
			putihText.drawStringCenterNaekTurun("CHAPTER " + (idxChapter + 1), 64, 16);	
		}
		else if(idxChapter == 4) {
			putihText.drawStringCenterNaekTurun("ENDLESS", 64, 16);
		}
		else {
			putihText.drawStringCenterNaekTurun("BUY NOW!", 64, 16);
		}
		
		gImage.setColor(0xFFCC33);
		gImage.drawLine(2,25,125,25);
		
//BACA DATABINTANG
		if(idxChapter < 3) {
			cBintang = 0;
			if(idxChapter == 0) {
				for(i = 0; i < 3; i++)
				{
					// The thresholds are tested from column 0 down, and the first one the score
					// strictly exceeds wins. Each level adds 3, 2, 1 or 0 stars.
					if(scoreSave[i] > dataBintang[i][0]) cBintang+=3;
					else if(scoreSave[i] > dataBintang[i][1]) cBintang+=2;
					else if(scoreSave[i] > dataBintang[i][2]) cBintang++;
				}
				// The field i is reused here. After the star loop it holds a level count for the
				// progress formula. A remainder of 0, for example when maxLevel is 15, is raised
				// to 1 so the second progress term never goes negative.
				if(chapter <= 1) {
					i = maxLevel % 15;
					if(i <= 0) {
						i = 1;
					}
				}
				else {
					i = 3;
				}
			}
			else if(idxChapter == 1) {
				for(i = 3; i < 5; i++)
				{
					if(scoreSave[i] > dataBintang[i][0]) cBintang+=3;
					else if(scoreSave[i] > dataBintang[i][1]) cBintang+=2;
					else if(scoreSave[i] > dataBintang[i][2]) cBintang++;
				}
				if(chapter <= 2) {
					// This is the same rule, shifted by the 3 levels counted in chapter 0. For
					// example, maxLevel 4 gives i = 1.
					i = (maxLevel - 3) % 15;
					if(i <= 0) {
						i = 1;
					}
				}
				else {
					i = 2;
				}
			}
			else if(idxChapter == 2) {
				for(i = 5; i < 7; i++)
				{
					if(scoreSave[i] > dataBintang[i][0]) cBintang+=3;
					else if(scoreSave[i] > dataBintang[i][1]) cBintang+=2;
					else if(scoreSave[i] > dataBintang[i][2]) cBintang++;
				}
				if(chapter <= 3) {
					// This is the same rule, shifted by the 5 levels counted in the earlier
					// chapters.
					i = (maxLevel - 5) % 15;
					if(i <= 0) {
						i = 1;
					}
				}
				else {
					i = 2;
				}
			}														
			gImage.drawImage(iStar, 25, 50, 0);	
			putihText.drawString(cBintang+"/45",55,59);
			putihText.drawStringCenter("PROGRESS:",64,77);	
			// Each term is divided separately in integer math. Example: cBintang 9 and i 3 give
			// 900/90 = 10 plus 200/28 = 7, shown as "17 %".
			putihText.drawStringCenter(((cBintang * 100) / 90) + (((i - 1) * 100) / 28) + " %",64,93);
		}
		else if(idxChapter < 5){
			putihText.drawStringCenter("ONLY",64,55);	
			putihText.drawStringCenter("AVAILABLE",64,66);
			putihText.drawStringCenter("IN FULL",64,77);
			putihText.drawStringCenter("VERSION",64,88);
		}

		switch(idxChapter) {
			case 0:
			{
				putihText.drawStringCenter("THE FARM", 64, 33);
			}
			break;
			case 1:
			{
				putihText.drawStringCenter("THE JUNGLE", 64, 33);
			}
			break;
			case 2:
			{
				putihText.drawStringCenter("THE DESSERT", 64, 33);
			}
			break;
			case 3:
			{
				putihText.drawStringCenter("THE MIRROR", 64, 33);
			}
			break;
			case 4:
			{
				putihText.drawStringCenter("THE UNLIMITED", 64, 33);
				putihText.drawStringCenter("RAILWAY!", 64, 44);
			}
			break;
			case 5:
			{
				putihText.drawStringCenter("GET FULL", 64, 33);
				putihText.drawStringCenter("VERSION AND", 64, 44);
				putihText.drawStringCenter("UNLOCK 60", 64, 55);
				putihText.drawStringCenter("LEVELS!", 64, 66);
			}
			break;
		}
	
		gImage.setColor(0xFFCC33);
		gImage.drawLine(2,108,125,108);
		gImage.setColor(0xED1C24);
		// Menu rows are 11 px apart starting at y 112. Each text baseline sits 1 px below its
		// highlight, so yKursor 0 to 3 maps to SELECT, NEXT, PREV and BACK. The row stays in place
		// even when its label is hidden.
		gImage.fillRect(2,112+(yKursor*11),124,10);
		if(idxChapter < 5) {
			title.drawStringCenter("SELECT", 64, 113);
		}
		else {
			title.drawStringCenter("BUY!", 64, 113);
		}
		if(idxChapter != 5) {
			title.drawStringCenter("NEXT CHAPTER", 64, 124);
		}
		if(idxChapter != 0) {
			title.drawStringCenter("PREV CHAPTER", 64, 135);
		}
		title.drawStringCenter("BACK", 64, 146);
	}

	public void getab()
	{
		// The tile code is taken modulo 20, so 22 behaves like 2. Codes 0 and 13 to 19 leave
		// tako.transform unchanged. So do negative codes, because Java's % keeps the sign.
		if(bg[yKursor][xKursor] % 20 == 2 || bg[yKursor][xKursor] % 20 == 6 || bg[yKursor][xKursor] % 20 == 10)
		{
			tako.transform = 0;
		}
		else if(bg[yKursor][xKursor] % 20 == 1 || bg[yKursor][xKursor] % 20 == 4 || bg[yKursor][xKursor] % 20 == 3)
		{
			tako.transform = 1;
		}
		else if(bg[yKursor][xKursor] % 20 == 8 || bg[yKursor][xKursor] % 20 == 5 || bg[yKursor][xKursor] % 20 == 9)
		{
			tako.transform = 2;
		}
		else if(bg[yKursor][xKursor] % 20 == 7 || bg[yKursor][xKursor] % 20 == 12 || bg[yKursor][xKursor] % 20 == 11)
		{
			tako.transform = 3;
		}
	}

	public int drawAtas(String[] s, int y)
	{
		tempY = 0;
		// This blends rgbBack over the current image with alpha, which needs at least 128*160 =
		// 20480 entries. The frame and fill then cover the whole 128x160 area.
		gImage.drawRGB(rgbBack,0,128,0,0,128,160,true);
		gImage.setColor(0xFFF799);
		gImage.drawRect(0,0,127,159);
		gImage.setColor(0xFFCC33);
		gImage.drawRect(1,1,125,157);
		gImage.setColor(0x363636);
		gImage.fillRect(2,2,124,156);
		
		// A single title is drawn 14 px lower, so the divider lands at y+24 in both layouts. The
		// method returns y+26. An empty array falls into the else branch and fails on s[1]. Only
		// the first two strings are ever drawn.
		if(s.length == 1)
		{
			title.drawStringCenterNaekTurun(s[0], 64, y + 14);
			tempY += 24;
			
			gImage.setColor(0xFFCC33);
			gImage.fillRect(2,y + tempY,124,2);
			tempY += 2;
		}
		else
		{
			title.drawStringCenterNaekTurun(s[0], 64, y);
			title.drawStringCenterNaekTurun(s[1], 64, y + 14);
			tempY += 24;
			
			gImage.setColor(0xFFCC33);
			gImage.fillRect(2,y + tempY,124,2);
			tempY += 2;
		}
		return (y + tempY);
	}

	public int drawBody(String[] s, int y)
	{
		tempY = 0;
		
		for(i = 0; i < s.length; i++)
		{
			// Lines are 18 px apart and centred on 120 minus y. Example: y 36 with two lines puts
			// them at 66 and 84, and the method returns 36 + 41 = 77. This overwrites the fields i
			// and tempY.
			putihText.drawStringCenter(s[i],64,120 - y - (s.length * 18)/2 + (i * 18));
		}
		
		tempY += s.length * 9 * 2 + 5;
		
		return (y + tempY);
	}

	public void drawConfirmation(String[] judul, String[] s, String a, String b, int y)
	{
		// drawAtas runs first and its return value is the body's y. The tempY field itself is
		// reset inside drawBody.
		tempY = drawBody(s, drawAtas(judul, y));
		// True highlights the upper option a at row 119. False highlights option b at row 139.
		if(selectYesNo)
		{
			gImage.setColor(0xED1C24);
			gImage.fillRect(2,119,124,10);
		}
		else
		{
			gImage.setColor(0xED1C24);
			gImage.fillRect(2,139,124,10);
		}
		title.drawStringCenter(a,64,120);
		title.drawStringCenter(b,64,140);
		
		// This leaves tempY at the body's end plus 43 px for the two option rows.
		tempY += 43;
	}

	public void drawConfirmationPaused(String[] judul, String[] s, String a, String b, int y)
	{
		// This is the same layout as drawConfirmation, but drawn into gPaused with the paused
		// fonts.
		tempY = drawBodyPaused(s, drawAtasPaused(judul, y));
		if(selectYesNo)
		{
			gPaused.setColor(0xED1C24);
			gPaused.fillRect(2,119,124,10);
		}
		else
		{
			gPaused.setColor(0xED1C24);
			gPaused.fillRect(2,139,124,10);
		}
		
		titlePaused.drawStringCenter(a,64,120);
		titlePaused.drawStringCenter(b,64,140);
		
		tempY += 43;
	}

	public int drawBodyPaused(String[] s, int y)
	{
		tempY = 0;

		for(i = 0; i < s.length; i++)
		{
			putihPaused.drawStringCenter(s[i],64,120 - y - (s.length * 18)/2 + (i * 18));
		}
		
		tempY += s.length * 9 * 2 + 5;
		
		return (y + tempY);
	}

	public void drawOK(String[] judul, String[] s, int y)
	{
		tempY = drawBody(s, drawAtas(judul, y));
		gImage.setColor(0xED1C24);
		// There is a single fixed button, so no cursor is read.
		gImage.fillRect(2,129,124,10);
		title.drawStringCenter("OK",64,130);
		
		tempY += 43;
	}

	public int drawAtasPaused(String[] s, int y)
	{
		tempY = 0;
		
		gPaused.setColor(0xFFF799);
		gPaused.drawRect(0,0,127,159);
		gPaused.setColor(0xFFCC33);
		gPaused.drawRect(1,1,125,157);
		gPaused.setColor(0x363636);
		gPaused.fillRect(2,2,124,156);
		
		if(s.length == 1)
		{
			titlePaused.drawStringCenterNaekTurun(s[0], 64, y + 14);
			tempY += 24;
			
			gPaused.setColor(0xFFCC33);
			gPaused.fillRect(2,y + tempY,124,2);
			tempY += 2;
		}
		else
		{
			titlePaused.drawStringCenterNaekTurun(s[0], 64, y);
			titlePaused.drawStringCenterNaekTurun(s[1], 64, y + 14);
			tempY += 24;
			
			gPaused.setColor(0xFFCC33);
			gPaused.fillRect(2,y + tempY,124,2);
			tempY += 2;
		}
		return (y + tempY);
	}

	public void drawPause()
	{
		// The game frame is copied first so the blended overlay darkens it rather than replacing
		// it. Only states 2 and 5 draw a menu; any other state shows just the overlay.
		gPaused.drawImage(iImage,0,0,0);
		gPaused.drawRGB(rgbBack,0,128,0,0,128,160,true);

		if(state == 2)
		{
			tempY = drawAtasPaused(new String[]{"GAME PAUSED"}, 10);
	
			gPaused.setColor(0xED1C24);
			// drawAtasPaused(…, 10) returns 36, so the rows start at 57 and pauseKursor 0 to 3
			// selects RESUME, RETRY, SOUND or EXIT.
			gPaused.fillRect(2,tempY + 21 + (pauseKursor * 11),124,10);
			titlePaused.drawStringCenter("RESUME", 64, tempY + 22);
			titlePaused.drawStringCenter("RETRY", 64, tempY + 33);
			// Right-aligning at 74 and left-aligning at 76 keeps a 2 px gap between the label and
			// its value, whatever the value's width.
			titlePaused.drawStringRight("SOUND", 74, tempY + 44);
			if(soundOn)
			{
				titlePaused.drawString("ON", 76, tempY + 44);
			}
			else
			{
				titlePaused.drawString("OFF", 76, tempY + 44);
			}
			titlePaused.drawStringCenter("EXIT", 64, tempY + 55);
		}
		else if(state == 5)
		{
			tempY = drawAtasPaused(new String[]{"GAME PAUSED"}, 10);
	
			gPaused.setColor(0xED1C24);
			gPaused.fillRect(2,tempY + 21 + (pauseKursor * 11),124,10);
			titlePaused.drawStringCenter("RESUME", 64, tempY + 22);
			titlePaused.drawStringCenter("RETRY", 64, tempY + 33);
			titlePaused.drawStringRight("SOUND", 74, tempY + 44);
			if(soundOn)
			{
				titlePaused.drawString("ON", 76, tempY + 44);
			}
			else
			{
				titlePaused.drawString("OFF", 76, tempY + 44);
			}			
			titlePaused.drawStringCenter("EXIT", 64, tempY + 55);
		}
	}

	public void drawTutor()
	{
		gImage.setColor(0x363636);
		gImage.fillRect(2,2,124,156);
		
		gImage.setColor(0xED1C24);
		// The cursor rows are fixed at NEXT, PREV and BACK on every page, even though page 0 has
		// no PREV and page 4 has no NEXT.
		gImage.fillRect(2,122+(yKursor*11),124,10);
		
		switch(idxTutor)
		{
			case 0:
			{
				title.drawStringCenterNaekTurun("TUTORIAL "+(idxTutor+1) + "/5", 64, 5);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,15,124,2);
				putihText.drawStringCenter("WELCOME!!!", 64, 18);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,28,124,2);
				tako.drawNormal(54,28);
				
				putihText.drawStringCenter("YOU WILL HELP", 64, 52);
				putihText.drawStringCenter("TAKO TO FIX THE", 64, 63);
				putihText.drawStringCenter("RAILWAY THAT", 64, 74);
				putihText.drawStringCenter("WAS SCRAMBLED", 64, 85);
				putihText.drawStringCenter("BECAUSE OF", 64, 96);
				putihText.drawStringCenter("EARTHQUAKE.", 64, 107);
				
				title.drawStringCenter("NEXT", 64, 123);
				title.drawStringCenter("BACK", 64, 145);
			}
			break;
			case 1:
			{
				title.drawStringCenterNaekTurun("TUTORIAL "+(idxTutor+1) + "/5", 64, 5);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,15,124,2);
				putihText.drawStringCenter("WELCOME!!!", 64, 18);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,28,124,2);
				tako.drawNormal(54,28);
				
				putihText.drawStringCenter("YOU CAN PAUSE", 64, 52);
				putihText.drawStringCenter("THE GAME BY", 64, 63);
				putihText.drawStringCenter("PRESSING #", 64, 74);
				putihText.drawStringCenter("IN THE MIDDLE", 64, 85);
				putihText.drawStringCenter("OF A GAME", 64, 96);
				
				title.drawStringCenter("NEXT", 64, 123);
				title.drawStringCenter("PREV", 64, 134);
				title.drawStringCenter("BACK", 64, 145);
			}
			break;
			case 2:
			{
				title.drawStringCenterNaekTurun("TUTORIAL "+(idxTutor+1) + "/5", 64, 5);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,15,124,2);
				
				putihText.drawStringCenter("NORMAL RAILWAY", 64, 18);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,28,124,2);
					
				// tengah is set on the background and on the rail before the strip is drawn, and
				// it stays set after this page.
				dBg.tengah = 6;
				rel.tengah = 6;
				for(i = 0; i < 7; i++)
				{
					dBg.drawTileMenu(i * 20,30,1);
					rel.drawTileMenu((i * 20),28,1);
				}
				
				putihText.drawStringCenter("PRESS LEFT TO", 64, 55);
				putihText.drawStringCenter("MOVE THE RAIL", 64, 66);
				putihText.drawStringCenter("TO TAKO'S", 64, 77);
				putihText.drawStringCenter("LEFT SIDE.", 64, 88);
				putihText.drawStringCenter("VICE VERSA.", 64, 99);
				
				title.drawStringCenter("NEXT", 64, 123);
				title.drawStringCenter("PREV", 64, 134);
				title.drawStringCenter("BACK", 64, 145);
			}
			break;
			case 3:
			{
				title.drawStringCenterNaekTurun("TUTORIAL "+(idxTutor+1) + "/5", 64, 5);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,15,124,2);
				
				putihText.drawStringCenter("BLUE RAILWAY", 64, 18);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,28,124,2);
					
				dBg.tengah = 6;
				relBiru.tengah = 6;
				for(i = 0; i < 7; i++)
				{
					dBg.drawTileMenu(i * 20,30,1);
					relBiru.drawTileMenu((i * 20),28,1);
				}
				
				putihText.drawStringCenter("PRESS LEFT OR", 64, 55);
				putihText.drawStringCenter("RIGHT KEY TO", 64, 66);
				putihText.drawStringCenter("ROTATE", 64, 77);
				putihText.drawStringCenter("BLUE RAILWAY", 64, 88);
								
				title.drawStringCenter("NEXT", 64, 123);
				title.drawStringCenter("PREV", 64, 134);
				title.drawStringCenter("BACK", 64, 145);
			}
			break;
			case 4:
			{
				title.drawStringCenterNaekTurun("TUTORIAL "+(idxTutor+1) + "/5", 64, 5);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,15,124,2);
				
				putihText.drawStringCenter("RED RAILWAY", 64, 18);
				gImage.setColor(0xFFCC33);
				gImage.fillRect(2,28,124,2);
					
				dBg.tengah = 6;
				relMerah.tengah = 6;
				for(i = 0; i < 7; i++)
				{
					dBg.drawTileMenu(i * 20,30,1);
					relMerah.drawTileMenu((i * 20),28,1);
				}
				
				putihText.drawStringCenter("PRESS LEFT TO", 64, 55);
				putihText.drawStringCenter("MOVE THE RAIL", 64, 66);
				putihText.drawStringCenter("TO TAKO'S", 64, 77);
				putihText.drawStringCenter("RIGHT SIDE.", 64, 88);
				putihText.drawStringCenter("VICE VERSA.", 64, 99);
					
				title.drawStringCenter("PREV", 64, 134);
				title.drawStringCenter("BACK", 64, 145);
			}
			break;
		}
	
		// The frame is drawn last so it covers anything a page drew over the outer two pixels.
		gImage.setColor(0xFFF799);
		gImage.drawRect(0,0,127,159);
		gImage.setColor(0xFFCC33);
		gImage.drawRect(1,1,125,157);
		
	}

	public void start()
	{
		// Thread.start throws IllegalThreadStateException if it is called a second time.
		t.start();
	}
}
