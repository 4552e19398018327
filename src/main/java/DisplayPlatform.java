/**
 * Platform singleton over MIDP: lcdui fonts and graphics, key mapping, screen size, and the form
 * (or transition) painted on the GameCanvas.
 */
public final class DisplayPlatform {
    /** Guards painting; GameController.getLock() and the canvas' wait loop use the same object. */
    static final Object displayLock = new Object();
    private static final DisplayPlatform instance = new DisplayPlatform();

    private final PaintTarget paintTarget = new PaintTarget();
    private GameCanvasScreen canvas;
    private volatile Form current;
    private FormTransition transition;
    // Set while this thread paints or lays out under displayLock; redraw requests it makes then
    // (Style.getPadding asks for one on every read) are dropped.
    private boolean quiet;

    private DisplayPlatform() {
    }

    public static DisplayPlatform getInstance() {
        return instance;
    }

    /** Font calls go to the platform itself. */
    public DisplayPlatform getFontSupport() {
        return this;
    }

    private static javax.microedition.lcdui.Font font(Object font) {
        return font == null ? javax.microedition.lcdui.Font.getDefaultFont()
                : (javax.microedition.lcdui.Font) font;
    }

    /** The lcdui font; note lcdui's argument order is face, style, size. */
    public Object createFont(int face, int size, int style) {
        return javax.microedition.lcdui.Font.getFont(face, style, size);
    }

    public int charsWidth(Object font, char[] ch, int off, int len) {
        return font(font).charsWidth(ch, off, len);
    }

    public int stringWidth(Object font, String s) {
        return font(font).stringWidth(s);
    }

    public int charWidth(Object font, char c) {
        return font(font).charWidth(c);
    }

    public int fontHeight(Object font) {
        return font(font).getHeight();
    }

    public int fontAscent(Object font) {
        return font(font).getBaselinePosition();
    }

    public int fontDescent(Object font) {
        return font(font).getHeight() - font(font).getBaselinePosition();
    }

    public int fontBaseline(Object font) {
        return font(font).getBaselinePosition();
    }

    public PaintTarget getPaintTarget() {
        return paintTarget;
    }

    /** 0 for the soft keys, for codes the canvas does not know, and before there is a canvas. */
    public int getGameAction(int keyCode) {
        if (canvas == null || keyCode == -6 || keyCode == -7) {
            return 0;
        }
        try {
            return canvas.getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public int getScreenWidth() {
        return canvas == null ? 240 : canvas.getWidth();
    }

    public int getScreenHeight() {
        return canvas == null ? 320 : canvas.getHeight();
    }

    /**
     * Starts painting on the canvas, and the ticker that steps the current form's animated
     * components every 100 ms.
     */
    void init(GameCanvasScreen canvas) {
        boolean first = this.canvas == null;
        this.canvas = canvas;
        if (!first) {
            return;
        }
        Thread ticker = new Thread() {
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // keep ticking
                    }
                    Form f = current;
                    boolean changed = false;
                    synchronized (displayLock) {
                        boolean q = quiet;
                        quiet = true;
                        try {
                            changed = f != null && f.animateItems();
                        } finally {
                            quiet = q;
                        }
                    }
                    if (changed) {
                        repaint();
                    }
                }
            }
        };
        ticker.setDaemon(true);
        ticker.start();
    }

    public Form getCurrent() {
        return current;
    }

    /** Makes f current at once and lays it out to the screen size. */
    public void setForm(Form f, boolean painting) {
        synchronized (displayLock) {
            current = f;
            boolean q = quiet;
            quiet = true;
            try {
                f.layout();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                quiet = q;
            }
        }
        if (painting) {
            repaint();
        }
    }

    /**
     * Paints the running transition, else the current form, and shows it. Without a canvas (before
     * the MIDlet starts) it does nothing; a failure while painting is printed, not thrown.
     */
    public void repaint() {
        GameCanvasScreen c = canvas;
        if (c == null) {
            return;
        }
        synchronized (displayLock) {
            if (quiet) {
                return;
            }
            quiet = true;
            try {
                OffsetGraphics g = new OffsetGraphics(c.getGraphics());
                if (transition != null) {
                    transition.handleInput(g);
                } else if (current != null) {
                    current.paint(g);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                quiet = false;
            }
        }
        // Outside the lock: off the event thread flushGraphics waits for the event thread, which
        // may itself be waiting for the lock. A canvas not shown (yet) gets its buffer painted
        // when it is.
        if (c.isShown()) {
            c.flushGraphics();
        }
    }

    /**
     * Animates from one form to the other on a thread of its own, repainting every 25 ms until
     * the transition is ready; the caller does not wait.
     */
    void startTransition(final FormTransition t, Form from, Form to) {
        synchronized (displayLock) {
            boolean q = quiet;
            quiet = true;
            try {
                t.setPanels(from, to);
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                quiet = q;
            }
            t.setActive(true);
            transition = t;
        }
        new Thread() {
            public void run() {
                while (!t.isReady()) {
                    repaint();
                    try {
                        Thread.sleep(25);
                    } catch (InterruptedException e) {
                        // keep animating
                    }
                }
                synchronized (displayLock) {
                    if (transition == t) {
                        transition = null;
                    }
                    t.clearPanels();
                }
                repaint();
            }
        }.start();
    }

    /** The native editor's OK: the text goes into the field being edited. */
    static void submit(Object recipient, String text) {
        ((InputField) recipient).setText(text);
        instance.repaint();
    }
}
