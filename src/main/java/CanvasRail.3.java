import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDletStateChangeException;

public class CanvasRail extends GameCanvas implements Runnable {
  private RailwayRushMiniLite parent;
  private Graphics gImage;
  private boolean isRotated;
  private int state = 0;

  private int dFire, dLeft, dUp, dRight, dDown;
  private Vector pressed, released;
  private int[][] bg;
  private int i;

  private displayRel rel;
  private displayRel relBiru;
  private displayRel relMerah;
  private displayBg dBg;
  private int xKursor;
  private int yKursor;
  private Tako tako;

  private BTWSoundPlayer sound = new BTWSoundPlayer();

  private int h, w, xMulai, yMulai, opacity, opacityTransisi;
  private int[] rgbPixel;
  private int startX, startY, lastX, lastY;

  private boolean isPaused;

  private Kereta kereta;
  private Gerbong lorong1;
  private Gerbong lorong2;
  private int xKereta, yKereta;
  private int vx, vy, xDest, yDest;
  private boolean isGeser;
  private int pauseState;
  private int pauseKursor;

  private boolean stop;

  /**
   * @description Method yg berguna utk menentukan area yg akan ditampilkan
   *              oleh canvas
   */
  public void getTengah() {
    // Every layer gets the same offset so they stay aligned: 0 at the left edge, 12 when the view
    // reaches the right edge, 6 between. The left edge test wins when both hold.
    if (xMulai == 0) {
      dBg.tengah = 0;
      rel.tengah = 0;
      relBiru.tengah = 0;
      relMerah.tengah = 0;
      kereta.tengah = 0;
      lorong1.tengah = 0;
      lorong2.tengah = 0;
      tako.tengah = 0;
    } else if (lastX == w) {
      dBg.tengah = 12;
      rel.tengah = 12;
      relBiru.tengah = 12;
      relMerah.tengah = 12;
      kereta.tengah = 12;
      lorong1.tengah = 12;
      lorong2.tengah = 12;
      tako.tengah = 12;
    } else {
      dBg.tengah = 6;
      rel.tengah = 6;
      relBiru.tengah = 6;
      relMerah.tengah = 6;
      kereta.tengah = 6;
      lorong1.tengah = 6;
      lorong2.tengah = 6;
      tako.tengah = 6;
    }
  }

  /**
   * @description method yg berguna utk membagi string. sperti split di java SE
   */
  public static String[] split(String splitStr, String delimiter) {
    StringBuffer token = new StringBuffer();
    Vector tokens = new Vector();
    // split
    char[] chars = splitStr.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      // Any character of delimiter separates tokens, and runs of delimiters give no empty tokens:
      // split("a,,b;", ",;") gives {"a", "b"}. Empty input gives an empty array.
      if (delimiter.indexOf(chars[i]) != -1) {
        if (token.length() > 0) {
          tokens.addElement(token.toString());
          token.setLength(0);
        }
      }
      else {
        token.append(chars[i]);
      }
    }
    if (token.length() > 0) {
      tokens.addElement(token.toString());
    }
    // convert to array
    String[] splitArray = new String[tokens.size()];
    for (int i = 0; i < splitArray.length; i++) {
      splitArray[i] = (String) tokens.elementAt(i);
    }

    return (splitArray);
  }

  // Each direction accepts a keypad digit, a device arrow key code and a
  // QWERTY letter (upper and lower case).
  public boolean isLeftPressed() {
    // Rotated mode reads the keys of the other direction. Counters belong to the key group, not
    // the direction, so this shares dUp with isUpPressed in normal mode.
    if (isRotated) {
      if (pressed.contains(new Integer(Canvas.KEY_NUM2)) ||
          pressed.contains(new Integer(-1)) ||
          pressed.contains(new Integer(84)) ||
          pressed.contains(new Integer(116)) ||
          pressed.contains(new Integer(Canvas.KEY_NUM2)) ||
          released.contains(new Integer(Canvas.KEY_NUM2)) ||
          released.contains(new Integer(-1)) ||
          released.contains(new Integer(84)) ||
          released.contains(new Integer(116)) ||
          released.contains(new Integer(Canvas.KEY_NUM2))
          ) {
        // Debounce: a held key returns true on the first call, then false twice, then true again,
        // so it fires every third call. Any call without the key resets the counter, so a new
        // press fires at once.
        if (dUp == 0) {
          dUp++;
          return true;
        }
        dUp++;
        if (dUp > 2) {
          dUp = 0;
        }
        return false;
      }
      dUp = 0;
      return false;
    }
    if (pressed.contains(new Integer(Canvas.KEY_NUM4)) ||
        pressed.contains(new Integer(-3)) ||
        pressed.contains(new Integer(70)) ||
        pressed.contains(new Integer(102)) ||
        pressed.contains(new Integer(Canvas.KEY_NUM4)) ||
        released.contains(new Integer(Canvas.KEY_NUM4)) ||
        released.contains(new Integer(-3)) ||
        released.contains(new Integer(70)) ||
        released.contains(new Integer(102)) ||
        released.contains(new Integer(Canvas.KEY_NUM4))
        ) {
      if (dLeft == 0) {
        dLeft++;
        return true;
      }
      dLeft++;
      if (dLeft > 2) {
        dLeft = 0;
      }
      return false;
    }
    dLeft = 0;
    return false;
  }

  public boolean isRightPressed() {
    if (isRotated) {
      if (pressed.contains(new Integer(Canvas.KEY_NUM8)) ||
          pressed.contains(new Integer(-2)) ||
          pressed.contains(new Integer(66)) ||
          pressed.contains(new Integer(98)) ||
          pressed.contains(new Integer(Canvas.KEY_NUM8)) ||
          released.contains(new Integer(Canvas.KEY_NUM8)) ||
          released.contains(new Integer(-2)) ||
          released.contains(new Integer(66)) ||
          released.contains(new Integer(98)) ||
          released.contains(new Integer(Canvas.KEY_NUM8))
          ) {
        if (dDown == 0) {
          dDown++;
          return true;
        }
        dDown++;
        if (dDown > 2) {
          dDown = 0;
        }
        return false;
      }
      dDown = 0;
      return false;
    }
    if (pressed.contains(new Integer(Canvas.KEY_NUM6)) ||
        pressed.contains(new Integer(-4)) ||
        pressed.contains(new Integer(72)) ||
        pressed.contains(new Integer(104)) ||
        pressed.contains(new Integer(Canvas.KEY_NUM6)) ||
        released.contains(new Integer(Canvas.KEY_NUM6)) ||
        released.contains(new Integer(-4)) ||
        released.contains(new Integer(72)) ||
        released.contains(new Integer(104)) ||
        released.contains(new Integer(Canvas.KEY_NUM6))
        ) {
      if (dRight == 0) {
        dRight++;
        return true;
      }
      dRight++;
      if (dRight > 2) {
        dRight = 0;
      }
      return false;
    }
    dRight = 0;
    return false;
  }

  public boolean isUpPressed() {
    if (isRotated) {
      if (pressed.contains(new Integer(Canvas.KEY_NUM6)) ||
          pressed.contains(new Integer(-4)) ||
          pressed.contains(new Integer(72)) ||
          pressed.contains(new Integer(104)) ||
          pressed.contains(new Integer(Canvas.KEY_NUM6)) ||
          released.contains(new Integer(Canvas.KEY_NUM6)) ||
          released.contains(new Integer(-4)) ||
          released.contains(new Integer(72)) ||
          released.contains(new Integer(104)) ||
          released.contains(new Integer(Canvas.KEY_NUM6))
          ) {
        if (dRight == 0) {
          dRight++;
          return true;
        }
        dRight++;
        if (dRight > 2) {
          dRight = 0;
        }
        return false;
      }
      dRight = 0;
      return false;
    }
    if (pressed.contains(new Integer(Canvas.KEY_NUM2)) ||
        pressed.contains(new Integer(-1)) ||
        pressed.contains(new Integer(84)) ||
        pressed.contains(new Integer(116)) ||
        pressed.contains(new Integer(Canvas.KEY_NUM2)) ||
        released.contains(new Integer(Canvas.KEY_NUM2)) ||
        released.contains(new Integer(-1)) ||
        released.contains(new Integer(84)) ||
        released.contains(new Integer(116)) ||
        released.contains(new Integer(Canvas.KEY_NUM2))
        ) {
      if (dUp == 0) {
        dUp++;
        return true;
      }
      dUp++;
      if (dUp > 2) {
        dUp = 0;
      }
      return false;
    }
    dUp = 0;
    return false;
  }

  public boolean isDownPressed() {
    if (isRotated) {
      if (pressed.contains(new Integer(Canvas.KEY_NUM4)) ||
          pressed.contains(new Integer(-3)) ||
          pressed.contains(new Integer(70)) ||
          pressed.contains(new Integer(102)) ||
          pressed.contains(new Integer(Canvas.KEY_NUM4)) ||
          released.contains(new Integer(Canvas.KEY_NUM4)) ||
          released.contains(new Integer(-3)) ||
          released.contains(new Integer(70)) ||
          released.contains(new Integer(102)) ||
          released.contains(new Integer(Canvas.KEY_NUM4))
          ) {
        if (dLeft == 0) {
          dLeft++;
          return true;
        }
        dLeft++;
        if (dLeft > 2) {
          dLeft = 0;
        }
        return false;
      }
      dLeft = 0;
      return false;
    }

    if (pressed.contains(new Integer(Canvas.KEY_NUM8)) ||
        pressed.contains(new Integer(-2)) ||
        pressed.contains(new Integer(66)) ||
        pressed.contains(new Integer(98)) ||
        pressed.contains(new Integer(Canvas.KEY_NUM8)) ||
        released.contains(new Integer(Canvas.KEY_NUM8)) ||
        released.contains(new Integer(-2)) ||
        released.contains(new Integer(66)) ||
        released.contains(new Integer(98)) ||
        released.contains(new Integer(Canvas.KEY_NUM8))
        ) {
      if (dDown == 0) {
        dDown++;
        return true;
      }
      dDown++;
      if (dDown > 2) {
        dDown = 0;
      }
      return false;
    }
    dDown = 0;
    return false;
  }

  public boolean isFirePressed() {
    // A key counts whether it is in the pressed or the released list.
    if (pressed.contains(new Integer(Canvas.KEY_NUM5)) ||
        pressed.contains(new Integer(-5)) ||
        pressed.contains(new Integer(71)) ||
        pressed.contains(new Integer(103)) ||
        pressed.contains(new Integer(Canvas.KEY_NUM5)) ||
        released.contains(new Integer(Canvas.KEY_NUM5)) ||
        released.contains(new Integer(-5)) ||
        released.contains(new Integer(71)) ||
        released.contains(new Integer(103)) ||
        released.contains(new Integer(Canvas.KEY_NUM5))
        ) {
      if (dFire == 0) {
        dFire++;
        return true;
      }
      dFire++;
      if (dFire > 2) {
        dFire = 0;
      }
      return false;
    }
    dFire = 0;
    return false;
  }



  public boolean isPagerPressed() {
    // No debounce: true on every call while a key matches.
    if (pressed.contains(new Integer(Canvas.KEY_POUND)) ||
        pressed.contains(new Integer(74)) ||
        pressed.contains(new Integer(106)) ||
        pressed.contains(new Integer(Canvas.KEY_POUND)) ||
        released.contains(new Integer(Canvas.KEY_POUND)) ||
        released.contains(new Integer(74)) ||
        released.contains(new Integer(106)) ||
        released.contains(new Integer(Canvas.KEY_POUND))
        ) return true;
    return false;
  }

  protected void hideNotify() {
    super.hideNotify();
    // When stop is set the MIDlet is destroyed; a refused state change is ignored and the game is
    // still paused.
    if (stop) {
      try {
        parent.destroyApp(true);
      } catch (MIDletStateChangeException e) {
      }
    }
    pauseGame();
  }

  protected void showNotify() {
    super.showNotify();
    // States 2 and 5 stay paused on return. State 6 resumes the BGM and other states above 2 the
    // menu music; lower states unpause silently.
    if (state != 2 && state != 5) {
      if (state == 6) sound.playBGM();
      else if (state > 2) sound.playMenu();
      isPaused = false;
    }
  }

  public void pauseGame() {
    // Also resets the pause menu to its first entry.
    sound.stopAll();
    isPaused = true;
    pauseKursor = 0;
    pauseState = 0;
  }
  //method untuk listener
  protected void keyPressed(int keyCode) {
    super.keyPressed(keyCode);
    pressed.addElement(new Integer(keyCode));
  }


  protected void keyReleased(int keyCode) {
    super.keyReleased(keyCode);
    // Moves the code from pressed to released; removeElement drops only the first matching entry.
    pressed.removeElement(new Integer(keyCode));
    released.addElement(new Integer(keyCode));
  }

  public boolean drawDarkening() {
    // Alpha rises 63 per call into the top byte: 63, 126, 189, 252 draw the overlay, and the call
    // that reaches 315 fills solid black and returns true.
    opacityTransisi += 63;
    opacity = opacityTransisi << 24;
    // 20480 is 128 by 160, one entry per pixel of the drawRGB area.
    for (i = 0; i < 20480; i++) {
      rgbPixel[i] = opacity;
    }
    if (opacityTransisi >= 255) {
      gImage.setColor(0x000000);
      gImage.fillRect(0, 0, 128, 160);
      return true;
    }
    else {
      gImage.drawRGB(rgbPixel, 0, 128, 0, 0, 128, 160, true);
      return false;
    }
  }

  public boolean drawLightening() {
    // Alpha falls 63 per call; once it reaches 0 or below nothing is drawn and true is returned.
    opacityTransisi -= 63;
    opacity = opacityTransisi << 24;
    for (i = 0; i < 20480; i++) {
      rgbPixel[i] = opacity;
    }
    if (opacityTransisi <= 0) {
      return true;
    }
    else {
      gImage.drawRGB(rgbPixel, 0, 128, 0, 0, 128, 160, true);
      return false;
    }
  }

  public boolean drawDarkeningWhite() {
    opacityTransisi += 63;
    opacity = opacityTransisi << 24;
    // Adds white RGB under the alpha byte.
    opacity += 16777215;
    for (i = 0; i < 20480; i++) {
      rgbPixel[i] = opacity;
    }
    if (opacityTransisi >= 255) {
      gImage.setColor(0x00ffffff);
      gImage.fillRect(0, 0, 128, 160);
      return true;
    }
    else {
      gImage.drawRGB(rgbPixel, 0, 128, 0, 0, 128, 160, true);
      return false;
    }
  }

  public boolean drawLighteningWhite() {
    opacityTransisi -= 63;
    opacity = opacityTransisi << 24;
    opacity += 16777215;
    for (i = 0; i < 20480; i++) {
      rgbPixel[i] = opacity;
    }
    if (opacityTransisi <= 0) {
      return true;
    }
    else {
      gImage.drawRGB(rgbPixel, 0, 128, 0, 0, 128, 160, true);
      return false;
    }
  }

  public void getPos() {
    i = 0;
    xDest = xKereta;
    yDest = yKereta;
    while (i < 3) {
      // Follows the track three tiles from the train; the tile code mod 20 picks the direction,
      // and codes outside these groups leave that step in place. bg is indexed [row][column].
      if(bg[yDest][xDest] % 20 == 2 || bg[yDest][xDest] % 20 == 6 || bg[yDest][xDest] % 20 == 10) {
        xDest++;
      } else if(bg[yDest][xDest] % 20 == 1 || bg[yDest][xDest] % 20 == 4 || bg[yDest][xDest] % 20 == 3) {
        yDest++;
      } else if(bg[yDest][xDest] % 20 == 8 || bg[yDest][xDest] % 20 == 5 || bg[yDest][xDest] % 20 == 9) {
        xDest--;
      } else if(bg[yDest][xDest] % 20 == 7 || bg[yDest][xDest] % 20 == 12 || bg[yDest][xDest] % 20 == 11) {
        yDest--;
      }

      i++;
    }
    // Step is a third of the distance, pushed one further from zero so the cursor always moves; dx
    // 7 gives 7/3+1 = 3, dx -7 gives -3. A zero distance gives -1, and geser snaps that axis at
    // once.
    vx = (xDest - xKursor) / 3;
    vy = (yDest - yKursor) / 3;
    if (vx > 0) vx++;
    else vx--;
    if (vy > 0) vy++;
    else vy--;
  }

  public void geser() {
    xKursor += vx;
    yKursor += vy;
    // Overshoot snaps to the target. isGeser is cleared as soon as either axis arrives.
    if (vx > 0 && xKursor >= xDest) {
      xKursor = xDest;
      isGeser = false;
    }
    else if (vx < 0 && xKursor <= xDest) {
      xKursor = xDest;
      isGeser = false;
    }
    if (vy > 0 && yKursor >= yDest) {
      yKursor = yDest;
      isGeser = false;
    }
    else if (vy < 0 && yKursor <= yDest) {
      isGeser = false; yKursor = yDest;
    }
    while (h - yMulai > 8 && yKursor - yMulai > 4) yMulai++;
    while (yMulai > 0 && yKursor - yMulai < 4) yMulai--;

    while (w - xMulai > 7 && xKursor - xMulai > 3) xMulai++;
    while (xMulai > 0 && xKursor - xMulai < 3) xMulai--;

    // One extra row or column is drawn on each side once scrolled; yMulai 0 gives rows 0 to 9,
    // yMulai 3 gives rows 2 to 12. Near the far edge the range is cut at h or w.
    if (yMulai > 0) startY = yMulai - 1;
    else startY = 0;
    if (h - yMulai > 8) {
      if (yMulai == 0) lastY = startY + 9;
      else lastY = startY + 10;
    }
    else {
      lastY = h;
    }
    if (xMulai > 0) startX = xMulai - 1;
    else startX = 0;
    if (w - xMulai > 7) {
      if (xMulai == 0) lastX = startX + 8;
      else lastX = startX + 9;
    }
    else {
      lastX = w;
    }
    // Must run after lastX is updated, since getTengah reads it.
    getTengah();
  }

}
