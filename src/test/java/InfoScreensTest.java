/*
 * Tests the text-only screens. Contact Us and About must stack one label per line, and the help
 * text must wrap within the screen width. Each screen's back key returns where it came from.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class InfoScreensTest {
    /**
     * Joins every child's text with a trailing '|'. It asserts each child has a height and starts
     * no higher than the previous child's bottom, so lines never overlap. It then backs out to
     * home.
     */
    private static void assertLinesThenBack(Form f, String lines) {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < f.getChildCount(); i++) {
            Component l = f.getChild(i);
            b.append(((LabeledField) l).getText()).append('|');
            assertTrue(l.getHeight() > 0 && (i == 0 || l.getY() >= f.getChild(i - 1).getY() + f.getChild(i - 1).getHeight()));
        }
        assertEquals(lines, b.toString());
        Phone.leftSoftKey();
        assertSame(PjsbMidlet.mainForm, Phone.current());
    }

    @Test
    public void contactUsStacksOneAddressLinePerLabel() {
        Phone.boot();
        Form f = Phone.open("Contact Us");
        assertEquals("Contact Us", f.getTitle());
        // The last label holds a single space, so the joined text ends with "| |".
        assertLinesThenBack(f, "Corporate Office|Sample Finance Corp.,|Sampletown,|100, Example Street,|Sample Road,|"
            + "Sampletown -000000. India.|Tel:+00 (00) 00000000|-00000000. E-mail :|helpdesk@|support.example| |");
    }

    @Test
    public void aboutOpensFromTheHomeMenuAndGoesBack() {
        Phone.boot();
        // On the home form the left soft key is the About command.
        Phone.goHome();
        Phone.leftSoftKey();
        Form f = Phone.current();
        assertEquals("About", f.getTitle());
        assertLinesThenBack(f, "QuickPay|www.quickpay.example|Version 1.0|Build J:T:16:00:00|Date: 20140710|www.softwarehouse.example|");
    }

    /**
     * Draws the help label into an image twice its width and scans for non-white pixels. Any ink
     * must fall in the left half. The inked rows must span more than two font heights, so the text
     * wrapped over several lines.
     */
    @Test
    public void helpWrapsItsTextWithinTheScreenAndGoesBack() {
        Phone.boot();
        Form asked = Phone.open("Pin Change");
        Phone.rightSoftKey();
        Label lb = (Label) Phone.current().getChild(0);
        int w = lb.getWidth(), h = lb.getHeight(), top = -1, bottom = 0;
        assertTrue(w > 0 && lb.getX() + w <= DisplayPlatform.getInstance().getScreenWidth());
        Image img = Image.createImage(2 * w, h);
        // This call paints the label into the image read back below.
        lb.registerHandler(new OffsetGraphics(img.getGraphics()));
        int[] px = new int[2 * w * h];
        img.getRGB(px, 0, 2 * w, 0, 0, 2 * w, h);
        for (int i = 0; i < px.length; i++) {
            if ((px[i] & 0xffffff) != 0xffffff) {
                assertTrue("ink past the width", i % (2 * w) < w);
                top = top < 0 ? i / (2 * w) : top;
                bottom = i / (2 * w);
            }
        }
        assertTrue(top >= 0 && bottom - top > 2 * lb.getStyle().getFont().getHeight());
        Phone.leftSoftKey();
        // Back from help returns to the Pin Change form that asked for it.
        assertSame(asked, Phone.current());
    }
}
