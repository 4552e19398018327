/**
 * An editable one-line text field. FIRE opens the phone's native editor with the field's text,
 * maximum length and MIDP TextField constraints; the editor's OK puts the text back here.
 */
public class InputField extends Component {
    private String text = "";
    private int constraints;
    private int maxLength = 100;
    private String[] allowedValues;

    public InputField() {
        this(1);
    }

    /**
     * One line is drawn whatever the row count.
     */
    public InputField(int rows) {
        setRole("TextField");
        setFocusable(true);
    }

    public String getText() {
        return text;
    }

    /**
     * Null becomes empty, and text longer than the maximum length is cut to it.
     */
    public void setText(String text) {
        if (text == null) {
            text = "";
        }
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        repaint();
    }

    public void clear() {
        setText("");
    }

    /**
     * MIDP TextField constraints: 0 any, 2 numeric, 5 decimal, 0x10000 flag password.
     */
    public void setConstraints(int constraints) {
        this.constraints = constraints;
        repaint();
    }

    public int getConstraints() {
        return constraints;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        setText(text);
    }

    public int getMaxLength() {
        return maxLength;
    }

    /**
     * The input-mode order, e.g. {"123"} for digits first; the editor starts in the first.
     */
    public void setAllowedValues(String[] allowedValues) {
        this.allowedValues = allowedValues;
    }

    public void onKeyUp(int code) {
        if (DisplayPlatform.getInstance().getGameAction(code) == 8) {
            edit();
        }
    }

    protected void onTap() {
        edit();
    }

    private void edit() {
        GameController.getInstance().editString(this, getText(), getMaxLength(), getConstraints(), allowedValues);
    }

    /**
     * Screen wide less the margins; one font line high plus the padding.
     */
    protected Dimension computeSize() {
        Style s = getStyle();
        return new Dimension(DisplayPlatform.getInstance().getScreenWidth()
                - s.getMarginAt(false, 1) - s.getMarginAt(false, 3),
                s.getFont().getHeight() + s.getPaddingAt(false, 0) + s.getPaddingAt(false, 2));
    }

    /**
     * A white box with a black frame and the text, masked with '*' for a password. Text wider
     * than the box shows its end, where typing goes.
     */
    public void registerHandler(OffsetGraphics g) {
        Style s = getStyle();
        g.setColor(0xffffff);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0);
        g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        String shown = text;
        if ((constraints & 0x10000) != 0) {
            StringBuffer masked = new StringBuffer();
            for (int i = 0; i < text.length(); i++) {
                masked.append('*');
            }
            shown = masked.toString();
        }
        Font font = s.getFont();
        int room = getWidth() - s.getPaddingAt(false, 1) - s.getPaddingAt(false, 3);
        while (shown.length() > 0 && font.stringWidth(shown) > room) {
            shown = shown.substring(1);
        }
        g.setFont(font);
        g.setColor(s.getFgColor());
        g.drawString(shown, s.getPaddingAt(isReversed(), 1), s.getPaddingAt(false, 0));
    }
}
