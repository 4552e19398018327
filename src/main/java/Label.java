import java.util.Vector;

/**
 * A read-only, non-focusable text area showing its description word-wrapped to its width; the
 * text is kept but not shown.
 */
public class Label extends Component {
    private String text = "";
    private String description = "";

    public Label() {
        setRole("Label");
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
        updateParentLayout();
        repaint();
    }

    /**
     * The height depends on the width the text wraps at, so a new width drops the cached size.
     */
    public void setWidth(int width) {
        if (width != getWidth()) {
            preferredSize = null;
        }
        super.setWidth(width);
    }

    /**
     * As wide as the screen; as high as the lines the description wraps into at the current
     * width (the screen width before the first layout).
     */
    protected Dimension computeSize() {
        Style s = getStyle();
        int screenWidth = DisplayPlatform.getInstance().getScreenWidth();
        Vector lines = wrap(s, getWidth() > 0 ? getWidth() : screenWidth);
        return new Dimension(screenWidth, lines.size() * s.getFont().getHeight()
                + s.getPaddingAt(false, 0) + s.getPaddingAt(false, 2));
    }

    public void registerHandler(OffsetGraphics g) {
        Style s = getStyle();
        Vector lines = wrap(s, getWidth());
        int lineHeight = s.getFont().getHeight();
        int y = s.getPaddingAt(false, 0);
        g.setFont(s.getFont());
        g.setColor(s.getFgColor());
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), s.getPaddingAt(isReversed(), 1), y);
            y += lineHeight;
        }
    }

    /**
     * Breaks the description at spaces into lines that fit width less the padding; a word wider
     * than a line is cut where it stops fitting.
     */
    private Vector wrap(Style s, int width) {
        Font font = s.getFont();
        int room = width - s.getPaddingAt(false, 1) - s.getPaddingAt(false, 3);
        int spaceWidth = font.charWidth(' ');
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        int lineWidth = 0;
        int start = 0;
        while (start < description.length()) {
            int end = description.indexOf(' ', start);
            if (end < 0) {
                end = description.length();
            }
            String word = description.substring(start, end);
            start = end + 1;
            if (word.length() == 0) {
                continue;
            }
            int wordWidth = font.stringWidth(word);
            if (line.length() > 0 && lineWidth + spaceWidth + wordWidth <= room) {
                line.append(' ').append(word);
                lineWidth += spaceWidth + wordWidth;
                continue;
            }
            if (line.length() > 0) {
                lines.addElement(line.toString());
                line.setLength(0);
            }
            while (word.length() > 1 && font.stringWidth(word) > room) {
                int cut = word.length() - 1;
                while (cut > 1 && font.stringWidth(word.substring(0, cut)) > room) {
                    cut--;
                }
                lines.addElement(word.substring(0, cut));
                word = word.substring(cut);
            }
            line.append(word);
            lineWidth = font.stringWidth(word);
        }
        if (line.length() > 0) {
            lines.addElement(line.toString());
        }
        return lines;
    }
}
