/**
 * A Form shown as a dialog: title, message and the given commands, over the form that was current,
 * painted dimmed behind it. A command or the timeout closes it and that form comes back.
 */
public class AlertHelper extends Form {
    private final String message;
    private final Command2 defaultCommand;
    private Form returnForm;
    private boolean ready;

    private AlertHelper(String title, String message, Command2 defaultCommand, Command2[] commands, Drawable icon) {
        super(title);
        this.message = message;
        this.defaultCommand = defaultCommand;
        if (icon != null) {
            LabeledField iconLabel = new LabeledField();
            iconLabel.setIcon(icon);
            iconLabel.setAlignment(4);
            add(iconLabel);
        }
        Label text = new Label();
        text.setDescription(message);
        // Labels are transparent by theme; the message gets an opaque box over the dimmed form.
        text.getStyle().setTransparency(0xff);
        add(text);
        for (int i = 0; commands != null && i < commands.length; i++) {
            addCommand(commands[i]);
        }
        getRoot().setLayout(new Backdrop(this));
    }

    /** The type is not shown; commands may be null (then only the timeout closes it). */
    public static void showAlert(String title, String message, Command2[] commands, int type, Drawable icon, long timeout) {
        showAlert(title, message, null, commands, type, icon, timeout, null);
    }

    /**
     * The same dialog shown with the given transition; FIRE runs defaultCommand. Over another
     * open dialog it replaces that one and returns to that one's form.
     */
    public static void showAlert(String title, String message, Command2 defaultCommand, Command2[] commands,
            int type, Drawable icon, final long timeout, AlertSettings transition) {
        final AlertHelper alert = new AlertHelper(title, message, defaultCommand, commands, icon);
        Form current = DisplayPlatform.getInstance().getCurrent();
        alert.returnForm = current;
        if (current instanceof AlertHelper) {
            AlertHelper open = (AlertHelper) current;
            synchronized (DisplayPlatform.displayLock) {
                if (!open.ready) {
                    open.ready = true;
                    alert.returnForm = open.returnForm;
                }
            }
        }
        alert.setTransition(transition);
        alert.show();
        if (timeout > 0) {
            WorkerTask.submit(new WorkerTask(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(timeout);
                    } catch (InterruptedException e) {
                        // close now
                    }
                    alert.close();
                }
            }, 1));
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void setReturnForm(Form f) {
        returnForm = f;
    }

    public String getMessage() {
        return message;
    }

    /** Closes once; the form to return to comes back if this dialog is still on screen. */
    void close() {
        synchronized (DisplayPlatform.displayLock) {
            if (ready) {
                return;
            }
            ready = true;
        }
        if (returnForm != null && DisplayPlatform.getInstance().getCurrent() == this) {
            new WorkerTask(returnForm, null, true).run();
        }
    }

    /** Any command closes the dialog after its action, which may name the form to return to. */
    public void showCommand(Command2 c) {
        super.showCommand(c);
        close();
    }

    /** FIRE runs the default command on release, so the key's release does not reach the form. */
    public void keyReleased(int code) {
        if (defaultCommand != null && DisplayPlatform.getInstance().getGameAction(code) == 8) {
            showCommand(defaultCommand);
        } else {
            super.keyReleased(code);
        }
    }

    /**
     * Paints the form to return to, then dims it with black lines on every other row (the
     * emulator's drawRGB does not blend alpha).
     */
    private static final class Backdrop extends Layout {
        private final AlertHelper alert;

        Backdrop(AlertHelper alert) {
            this.alert = alert;
        }

        public void paint(OffsetGraphics g, int x, int y, int w, int h) {
            Form back = alert.returnForm;
            if (back != null) {
                back.paint(g);
            } else {
                g.setColor(0xffffff);
                g.fillRect(x, y, w, h);
            }
            g.setColor(0);
            for (int i = 0; i < h; i += 2) {
                g.drawLine(x, y + i, x + w - 1, y + i);
            }
        }
    }
}
