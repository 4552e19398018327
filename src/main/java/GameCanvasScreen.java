/*
 * Game canvas that forwards key, pointer, resize and show/hide events to GameController's static
 * handlers and runs a loop that idles on the controller's shared lock until it is stopped. It also
 * handles commands from the controller's input form: Send passes the typed text on, and any
 * command returns to the current canvas and stops it. setStopped wakes the idle loop through the
 * same lock that run waits on.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

final class GameCanvasScreen extends GameCanvas implements Runnable, CommandListener {
    /**
     * Read by run on each pass; setting it true through setStopped ends the loop.
     */
    private boolean stopped;
    /**
     * MIDP's GameCanvas.getGraphics returns a new Graphics object on each call, so the first one
     * is cached and returned from then on.
     */
    private Graphics cachedGraphics;
    private final GameController game;

    /**
     * Each pass waits up to 50 ms on the lock and then rechecks stopped; an interrupt is printed
     * and the loop carries on.
     */
    public final void run() {
        while (!stopped) {
            synchronized (GameController.getLock()) {
                try {
                    GameController.getLock().wait(50L);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * The flag is set before notify, so a run loop woken early sees it at once instead of after
     * its 50 ms timeout.
     */
    public final void setStopped(boolean value) {
        stopped = value;
        synchronized (GameController.getLock()) {
            GameController.getLock().notify();
        }
    }

    /**
     * Acts only on commands from the game's input form; other displayables are ignored.
     */
    public final void commandAction(Command cmd, Displayable displayable) {
        if (displayable == game.inputForm) {
            // The display switches back to the current canvas for every command, Send or not.
            GameController.display.setCurrent(GameController.getCurrent(game));
            if (cmd == GameController.sendCommand) {
                String text = game.inputForm.getString();
                DisplayPlatform.submit(game.recipient, text);
            }
            // Clears the form reference, then stops the current canvas, which the cast requires to
            // be a GameCanvasScreen.
            game.inputForm = null;
            ((GameCanvasScreen)GameController.getCurrent(game)).setStopped(true);
        }
    }

    GameCanvasScreen(GameController game) {
        // Passing false keeps key events flowing to keyPressed and keyReleased.
        super(false);
        this.game = game;
    }

    public final Graphics getGraphics() {
        if (cachedGraphics == null) {
            cachedGraphics = super.getGraphics();
        }
        return cachedGraphics;
    }

    protected final void keyPressed(int keyCode) { GameController.onKeyPressed(game, keyCode); }

    protected final void keyReleased(int keyCode) { GameController.onKeyReleased(game, keyCode); }

    protected final void pointerDragged(int x, int y) { GameController.onPointerDragged(game, x, y); }

    protected final void pointerPressed(int x, int y) { GameController.onPointerPressed(game, x, y); }

    protected final void pointerReleased(int x, int y) { GameController.onPointerReleased(game, x, y); }

    protected final void sizeChanged(int w, int h) { GameController.onSizeChanged(game, w, h); }

    protected final void hideNotify() { GameController.onHideNotify(game); }

    protected final void showNotify() { GameController.onShowNotify(game); }
}
