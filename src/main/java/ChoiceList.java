/**
 * A one-of-many choice over an ObservableList model, shown as "< value >"; LEFT and RIGHT move
 * the selection, wrapping round at either end.
 */
public class ChoiceList extends Component {
    private ObservableList model = new ObservableList();

    public ChoiceList(Object[] items) {
        for (int i = 0; i < items.length; i++) {
            model.add(items[i]);
        }
        setRole("ChoiceList");
        setFocusable(true);
    }

    public Object getSelectedValue() {
        return model.get(model.getSelectedIndex());
    }

    public void onKeyDown(int code) {
        int size = model.size();
        if (size == 0) {
            return;
        }
        int action = DisplayPlatform.getInstance().getGameAction(code);
        if (action == 2) {
            model.setSelectedIndex((model.getSelectedIndex() + size - 1) % size);
            repaint();
        } else if (action == 5) {
            model.setSelectedIndex((model.getSelectedIndex() + 1) % size);
            repaint();
        }
    }

    private static String shown(Object value) {
        return new StringBuffer("< ").append(value).append(" >").toString();
    }

    /**
     * Wide enough for the longest value, one font line high, plus the padding.
     */
    protected Dimension computeSize() {
        Style s = getStyle();
        int width = 0;
        for (int i = 0; i < model.size(); i++) {
            width = Math.max(width, s.getFont().stringWidth(shown(model.get(i))));
        }
        return new Dimension(width + s.getPaddingAt(false, 1) + s.getPaddingAt(false, 3),
                s.getFont().getHeight() + s.getPaddingAt(false, 0) + s.getPaddingAt(false, 2));
    }

    /**
     * The selected value at the left padding, centred in the height.
     */
    public void registerHandler(OffsetGraphics g) {
        Style s = getStyle();
        g.setFont(s.getFont());
        g.setColor(s.getFgColor());
        g.drawString(shown(getSelectedValue()), s.getPaddingAt(isReversed(), 1),
                (getHeight() - s.getFont().getHeight()) / 2);
    }
}
