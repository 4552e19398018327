import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * Owns the lcdui Display and the GameCanvasScreen: turns the canvas' key, pointer, size and
 * visibility events into calls on the current Form, and runs the native text editor.
 */
public final class GameController {
    static javax.microedition.lcdui.Display display;
    static final Command sendCommand = new Command("OK", Command.OK, 1);
    static final Command cancelCommand = new Command("Cancel", Command.CANCEL, 1);
    private static GameController instance;

    private final GameCanvasScreen canvas;
    /** The native editor while it is open, else null; GameCanvasScreen.commandAction closes it. */
    TextBox inputForm;
    /** The field the editor's text goes to. */
    Object recipient;

    public GameController(MIDlet midlet) {
        display = javax.microedition.lcdui.Display.getDisplay(midlet);
        canvas = new GameCanvasScreen(this);
        canvas.setFullScreenMode(true);
        instance = this;
        DisplayPlatform.getInstance().init(canvas);
        display.setCurrent(canvas);
    }

    static GameController getInstance() {
        return instance;
    }

    static Object getLock() {
        return DisplayPlatform.displayLock;
    }

    static Displayable getCurrent(GameController g) {
        return g.canvas;
    }

    /**
     * Opens the phone's editor on the text, in the first input mode given; text the constraints
     * refuse starts it empty. OK hands the text to DisplayPlatform.submit, Cancel leaves the field
     * as it was.
     */
    void editString(Object recipient, String text, int maxSize, int constraints, String[] inputModes) {
        this.recipient = recipient;
        // The emulator's numeric editor holds only an int, so longer digit strings (a 12-digit
        // Aadhaar or 10-digit mobile number) are edited in its phone-number mode.
        if ((constraints & 0xffff) == TextField.NUMERIC && maxSize > 9) {
            constraints = constraints - TextField.NUMERIC + TextField.PHONENUMBER;
        }
        try {
            inputForm = new TextBox("", text, maxSize, constraints);
        } catch (IllegalArgumentException e) {
            inputForm = new TextBox("", "", maxSize, constraints);
        }
        if (inputModes != null && inputModes.length > 0) {
            inputForm.setInitialInputMode(inputModes[0]);
        }
        inputForm.addCommand(sendCommand);
        inputForm.addCommand(cancelCommand);
        inputForm.setCommandListener(canvas);
        display.setCurrent(inputForm);
        canvas.setStopped(false);
        new Thread(canvas).start();
    }

    private static Form current() {
        return DisplayPlatform.getInstance().getCurrent();
    }

    static void onKeyPressed(GameController g, int code) {
        if (current() != null) {
            current().keyPressed(code);
        }
        DisplayPlatform.getInstance().repaint();
    }

    static void onKeyReleased(GameController g, int code) {
        if (current() != null) {
            current().keyReleased(code);
        }
        DisplayPlatform.getInstance().repaint();
    }

    static void onPointerPressed(GameController g, int x, int y) {
        if (current() != null) {
            current().pointerPressed(x, y);
        }
        DisplayPlatform.getInstance().repaint();
    }

    static void onPointerReleased(GameController g, int x, int y) {
        if (current() != null) {
            current().pointerReleased(x, y);
        }
        DisplayPlatform.getInstance().repaint();
    }

    /** Dragging does nothing beyond a repaint. */
    static void onPointerDragged(GameController g, int x, int y) {
        DisplayPlatform.getInstance().repaint();
    }

    static void onSizeChanged(GameController g, int w, int h) {
        if (current() != null) {
            DisplayPlatform.getInstance().setForm(current(), true);
        }
    }

    /** Nothing to stop: painting while hidden goes into the canvas' off-screen buffer. */
    static void onHideNotify(GameController g) {
    }

    static void onShowNotify(GameController g) {
        DisplayPlatform.getInstance().repaint();
    }
}
