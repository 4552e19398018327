/**
 * Flows a container's children left to right in rows, starting a new row when the next child's
 * preferred width would reach the free width. Each finished row goes to alignChildren, which
 * shifts it by the alignment and centers each child vertically in the row's height. In reversed
 * containers, x positions are mirrored from the right edge. preferredSize lays every child in one
 * row: the width is the sum of widths and the height is the tallest child, each with margins and
 * padding.
 */
public final class AlignedFlowLayout
extends BaseLayout {
    private int alignment = 1;
    
    public final void layoutContainer(Container container) {
        // padding starts as the start-side padding and then serves as the running x cursor of the
        // current row. count keeps the row's start x.
        int padding = container.getStyle().getPaddingAt(container.isReversed(), 1);
        int maxW = container.getWidth() - container.getPaddingStart() - container.getStyle().getPaddingAt(container.isReversed(), 3) - padding;
        boolean reversed = container.isReversed();
        if (reversed) {
            padding += container.getPaddingStart();
        }
        int count = padding;
        int runY = container.getStyle().getPaddingAt(false, 0);
        int maxH = 0;
        int alignChildrenStart = 0;
        // Each child is clamped to this width minus its horizontal margins, and to listHeight
        // minus its vertical margins (the sum kept in xoffset).
        int availW = maxW - container.getStyle().getPaddingAt(container.isReversed(), 1);
        int listHeight = container.getHeight() - runY - container.getStyle().getPaddingAt(false, 2);
        if (listHeight > container.getMaxHeight()) {
            listHeight = container.getMaxHeight();
        }
        int calcPreferredSize = container.getChildCount();
        int i = 0;
        while (i < calcPreferredSize) {
            Component comp = container.getChild(i);
            Style style = comp.getStyle();
            int xoffset = style.getMarginAt(false, 0) + style.getMarginAt(false, 2);
            /* Component Should Be Less Than Parent Width */
            comp.setWidth(Math.min(availW - (style.getMarginAt(false, 1) + style.getMarginAt(false, 3)), comp.getPreferredWidth()));
            /* Component Should Be Less Than Parent Height */
            comp.setHeight(Math.min(comp.getPreferredHeight(), listHeight - xoffset));
            
            // The cursor still equals the unshifted start padding only before anything is placed
            // in a non-reversed container, so the else branch places the first child without a fit
            // check.
            if (padding != container.getStyle().getPaddingAt(container.isReversed(), 1)) {
                // The comparison is strict, so a child that would end exactly at maxW wraps.
                // Example: cursor 150, width 60, maxW 200 gives 210, which does not fit, so a new
                // row starts.
                if (padding + comp.getPreferredWidth() < maxW) {
                    padding += comp.getStyle().getMarginAt(false, 1);
                    if (reversed) {
                        // Mirrored x: with count 10, maxW 200, cursor 15 after the left margin,
                        // and width 50, x = 200 + 10 - 5 - 50 = 155. It never goes below the
                        // child's left margin.
                        comp.setX(Math.max(maxW + count - (padding - count) - comp.getPreferredWidth(), style.getMarginAt(false, 1)));
                    } else {
                        comp.setX(padding);
                    }
                    comp.setY(runY + comp.getStyle().getMarginAt(comp.isReversed(), 0));
                    maxH = Math.max(maxH, comp.getPreferredHeight() + comp.getStyle().getMarginAt(false, 0) + comp.getStyle().getMarginAt(false, 2));
                    padding += comp.getPreferredWidth() + comp.getStyle().getMarginAt(false, 3);
                } else {
                    // Closes the previous row (indices alignChildrenStart up to i-1) before runY
                    // moves down by that row's height.
                    this.alignChildren(container, container.getStyle().getPaddingAt(container.isReversed(), 1), runY, maxW - padding, maxH, alignChildrenStart, i);
                    padding = count + comp.getStyle().getMarginAt(false, 1);
                    int rowStart = i;
                    alignChildrenStart = padding;
                    runY += maxH;
                    if (reversed) {
                        comp.setX(Math.max(maxW + count - (padding - count) - comp.getPreferredWidth(), style.getMarginAt(false, 1)));
                    } else {
                        comp.setX(alignChildrenStart);
                    }
                    comp.setY(runY + comp.getStyle().getMarginAt(false, 0));
                    maxH = comp.getPreferredHeight() + comp.getStyle().getMarginAt(false, 0) + comp.getStyle().getMarginAt(false, 2);
                    padding = alignChildrenStart + (comp.getPreferredWidth() + comp.getStyle().getMarginAt(false, 3));
                    alignChildrenStart = rowStart;
                }
            } else {
                padding += comp.getStyle().getMarginAt(false, 1);
                if (reversed) {
                    comp.setX(Math.max(maxW + count - (padding - count) - comp.getPreferredWidth(), style.getMarginAt(false, 1)));
                } else {
                    comp.setX(padding);
                }
                comp.setY(runY + comp.getStyle().getMarginAt(comp.isReversed(), 0));
                padding += comp.getPreferredWidth() + comp.getStyle().getMarginAt(false, 3);
                maxH = Math.max(maxH, comp.getPreferredHeight() + comp.getStyle().getMarginAt(false, 0) + comp.getStyle().getMarginAt(false, 2));
            }
            i++;
        }
        // The last row is never closed inside the loop, so it is aligned here.
        this.alignChildren(container, container.getStyle().getPaddingAt(container.isReversed(), 1), runY, maxW - padding, maxH, alignChildrenStart, i);
    }
    
    /**
     * Shifts children offsetStart to offsetEnd-1 by the free width maxW for alignment 3, or by
     * half of it for 4 (the other way when reversed). Any other alignment leaves x as is.
     */
    private void alignChildren(Container container, int xPos, int yPos, int maxW, int maxH, int offsetStart, int offsetEnd) {
        // The children already stand after the start padding xPos, and the free width maxW,
        // taken from the cursor, lacks it once more: only the alignment shift is added here.
        maxW += xPos;
        xPos = 0;
        switch (this.alignment) {
            case 3: {
                xPos += maxW;
                break;
            }
            case 4: {
                if (container.isReversed()) {
                    xPos -= maxW / 2;
                    break;
                }
                xPos += maxW / 2;
            }
        }
        for (int i = offsetStart; i < offsetEnd; ++i) {
            Component comp = container.getChild(i);
            comp.setX(comp.getX() + xPos);
            // Centers each child in the row height: with maxH 40 and preferred height 30, it sits
            // 5 below yPos plus its top margin.
            comp.setY(yPos + comp.getStyle().getMarginAt(false, 0) + (maxH - comp.getPreferredHeight()) / 2);
        }
    }
    
    public final Dimension preferredSize(Container container) {
        int requiredWidth = 0;
        int requiredHeight = 0;
        int calcPreferredSize = container.getChildCount();
        for (int i = 0; i < calcPreferredSize; ++i) {
            Component comp = container.getChild(i);
            requiredHeight = Math.max(requiredHeight, comp.getPreferredHeight() + comp.getStyle().getMarginAt(false, 0) + comp.getStyle().getMarginAt(false, 2));
            requiredWidth += comp.getPreferredWidth() + comp.getStyle().getMarginAt(false, 3) + comp.getStyle().getMarginAt(false, 1);
        }
        // Padding on all four sides is added once to the summed width and to the tallest height.
        return new Dimension(requiredWidth += container.getStyle().getPaddingAt(false, 1) + container.getStyle().getPaddingAt(false, 3), requiredHeight += container.getStyle().getPaddingAt(false, 0) + container.getStyle().getPaddingAt(false, 2));
    }
}
