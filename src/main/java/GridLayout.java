/**
 * Splits a container's inner area into equal cells, filled row by row, with columns mirrored in
 * reversed containers. When there are more children than rows times columns, the row count grows
 * to fit them. preferredSize makes every cell as large as the widest and tallest child, including
 * margins, and multiplies by the column and row counts.
 */
public final class GridLayout
extends BaseLayout {
    private int rows;
    private int columns;
    
    public GridLayout(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        // A row or column count of zero or less is rejected.
        if (rows <= 0 || columns <= 0) {
            throw new IllegalArgumentException("rows and columns must be greater then zero");
        }
    }
    
    public final void layoutContainer(Container container) {
        int remainderWidth = container.getWidth() - container.getPaddingStart() - container.getStyle().getPaddingAt(false, 3) - container.getStyle().getPaddingAt(false, 1);
        int remainderHeight = container.getHeight() - container.getPaddingEnd() - container.getStyle().getPaddingAt(false, 2) - container.getStyle().getPaddingAt(false, 0);
        int x = container.getStyle().getPaddingAt(container.isReversed(), 1);
        int y = container.getStyle().getPaddingAt(false, 0);
        int calcPreferredSize = container.getChildCount();
        boolean flipHorizontally = false;
        flipHorizontally = container.isReversed();
        if (flipHorizontally) {
            x += container.getPaddingStart();
        }
        // Cell width is the inner width divided by columns, rounded down.
        int newWidth = remainderWidth / this.columns;
        // Overflow adds rows: 7 children in 3 rows of 2 columns gives 7/2 + 1 = 4 rows. Otherwise
        // the height is split into rows, even if some rows stay empty.
        if (calcPreferredSize > this.rows * this.columns) {
            remainderHeight = remainderHeight / (calcPreferredSize / this.columns + (calcPreferredSize % this.columns == 0 ? 0 : 1));
        } else {
            remainderHeight /= this.rows;
        }
        int i = 0;
        int row = 0;
        while (i < calcPreferredSize) {
            Component comp = container.getChild(i);
            Style style = comp.getStyle();
            int leftGap = style.getMarginAt(container.isReversed(), 1);
            int topGap = style.getMarginAt(false, 0);
            comp.setWidth(newWidth - leftGap - style.getMarginAt(container.isReversed(), 3));
            comp.setHeight(remainderHeight - topGap - style.getMarginAt(false, 2));
            if (flipHorizontally) {
                // Reversed columns count from the right: with 3 columns, child 0 goes in column 2.
                comp.setX(x + (this.columns - 1 - i % this.columns) * newWidth + leftGap);
            } else {
                comp.setX(x + i % this.columns * newWidth + leftGap);
            }
            comp.setY(y + row * remainderHeight + topGap);
            // The row moves on after each full set of columns.
            if ((i + 1) % this.columns == 0) {
                ++row;
            }
            ++i;
        }
    }
    
    public final Dimension preferredSize(Container container) {
        int maxW = 0;
        int maxH = 0;
        int calcPreferredSize = container.getChildCount();
        for (int i = 0; i < calcPreferredSize; ++i) {
            Component comp = container.getChild(i);
            maxW = Math.max(maxW, comp.getPreferredWidth() + comp.getStyle().getMarginAt(false, 1) + comp.getStyle().getMarginAt(false, 3));
            maxH = Math.max(maxH, comp.getPreferredHeight() + comp.getStyle().getMarginAt(false, 0) + comp.getStyle().getMarginAt(false, 2));
        }
        // Example: 5 children, 1 row, 2 columns gives width times 2 and height times 5/2 + 1 = 3.
        if (this.columns > 1) {
            maxW *= this.columns;
        }
        if (this.rows > 1 || calcPreferredSize > this.columns) {
            if (calcPreferredSize > this.rows * this.columns) {
                maxH *= calcPreferredSize / this.columns + (calcPreferredSize % this.columns == 0 ? 0 : 1);
            } else {
                maxH *= this.rows;
            }
        }
        return new Dimension(maxW + container.getStyle().getPaddingAt(false, 1) + container.getStyle().getPaddingAt(false, 3), maxH + container.getStyle().getPaddingAt(false, 0) + container.getStyle().getPaddingAt(false, 2));
    }
}
