/*
 * Wraps the platform paint target obtained from DisplayPlatform and forwards each drawing call to
 * it, together with the current target object, adding an accumulated x/y offset to the destination
 * coordinates. The offset, the current colour and the current font live in this object, so
 * translate, setColor and setFont change what every later call draws. Bitmap fonts are drawn by
 * the font itself instead of by the paint target. The static sendSms method, separate from
 * drawing, sends a prefixed text message over an SMS connection and reports the outcome through
 * alerts.
 */
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class OffsetGraphics {
    /**
     * Opaque drawing surface passed through on every paint-target call; setTarget can switch it
     * without rebuilding this object.
     */
    private Object target;
    private PaintTarget graphics;
    private Font font;
    private int color;
    private int offsetY;
    private int offsetX;

    /**
     * The paint target is fetched once here; the no-argument constructor leaves it, the target and
     * the font null, so drawing needs an instance made by this one.
     */
    OffsetGraphics(Object object) {
        this.font = Font.getDefaultFont();
        this.target = object;
        this.graphics = DisplayPlatform.getInstance().getPaintTarget();
    }

    final void setTarget(Object object) {
        this.target = object;
    }

    final Object getTarget() {
        return this.target;
    }

    /**
     * Offsets add up: translate(5, 0) twice gives offsetX 10, and passing the negated values
     * undoes a shift.
     */
    public final void translate(int n, int n2) {
        this.offsetX += n;
        this.offsetY += n2;
    }

    public final int getOffsetX() {
        return this.offsetX;
    }

    public final int getOffsetY() {
        return this.offsetY;
    }

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int n) {
        // The stored colour is masked to its low 24 bits, so any alpha byte is dropped; brighten
        // and darken read this stored value.
        this.graphics.setColor(this.target, this.color = 0xFFFFFF & n);
    }

    public final void setFont(Font font) {
        this.font = font;
        // A BitmapFont is kept only here and not forwarded, since drawString renders it through
        // the font's own drawChars.
        if (font instanceof BitmapFont) {
            return;
        }
        this.graphics.setFont(this.target, font.getHandle());
    }

    public final int getWidth() {
        // Width left to the right of the offset: a 240-pixel target with offsetX 10 reports 230.
        return this.graphics.getWidth(this.target) - this.offsetX;
    }

    public final int getHeight() {
        return this.graphics.getHeight(this.target) - this.offsetY;
    }

    public final int getClipX() {
        // Clip values come straight from the paint target, with no offset removed.
        return this.graphics.getClipX(this.target);
    }

    public final int getClipY() {
        return this.graphics.getClipY(this.target);
    }

    public final void fillRect(int n, int n2, int n3, int n4) {
        this.graphics.fillRect(this.target, this.offsetX + n, this.offsetY + n2, n3, n4);
    }

    public final void drawRect(int n, int n2, int n3, int n4) {
        this.graphics.drawRect(this.target, this.offsetX + n, this.offsetY + n2, n3, n4);
    }

    public final void drawLine(int n, int n2, int n3, int n4) {
        this.graphics.drawLine(this.target, this.offsetX + n, this.offsetY + n2, this.offsetX + n3, this.offsetY + n4);
    }

    public final void clipRegion(int n, int n2, int n3, int n4) {
        this.graphics.clipRegion(this.target, this.offsetX + n, this.offsetY + n2, n3, n4);
    }

    public final void drawArc(int n, int n2, int n3, int n4) {
        this.graphics.drawArc(this.target, this.offsetX + n, this.offsetY + n2, n3, n4);
    }

    public final void drawRgb(int n, int n2, int n3, int n4, int n5, int n6) {
        this.graphics.drawRgb(this.target, this.offsetX + n, this.offsetY + n2, n3, n4, n5, n6);
    }

    public final void drawRegion(int n, int n2, int n3, int n4, int n5, int n6) {
        this.graphics.drawRegion(this.target, this.offsetX + n, this.offsetY + n2, n3, n4, n5, n6);
    }

    public final void brighten(int n) {
        // Each channel is raised by n and capped at 255; for 0x8040F0 and n 32 the channels become
        // 0xA0, 0x60 and 0xFF, giving 0xA060FF.
        int n2 = this.color >> 16 & 0xFF;
        int n3 = this.color >> 8 & 0xFF;
        int n4 = this.color & 0xFF;
        int n5 = Math.min(255, n2 + n);
        int n6 = Math.min(255, n3 + n);
        int n7 = Math.min(255, n4 + n);
        this.setColor(n5 << 16 & 0xFF0000 | n6 << 8 & 0xFF00 | n7 & 0xFF);
    }

    public final void darken(int n) {
        // Each channel is lowered by n and floored at 0; for 0x8040F0 and n 0x50 the channels
        // become 0x30, 0x00 and 0xA0, giving 0x3000A0.
        int n2 = this.color >> 16 & 0xFF;
        int n3 = this.color >> 8 & 0xFF;
        int n4 = this.color & 0xFF;
        int n5 = Math.max(0, n2 - n);
        int n6 = Math.max(0, n3 - n);
        int n7 = Math.max(0, n4 - n);
        this.setColor(n5 << 16 & 0xFF0000 | n6 << 8 & 0xFF00 | n7 & 0xFF);
    }

    public final void drawString(String string, int n, int n2) {
        // Bitmap text goes to the font with the caller's untranslated coordinates and this
        // wrapper; other fonts are drawn by the paint target at the offset position.
        if (this.font instanceof BitmapFont) {
            char[] cArray = string.toCharArray();
            this.font.drawChars(this, cArray, 0, cArray.length, n, n2);
        } else {
            this.graphics.drawString(this.target, string, n + this.offsetX, n2 + this.offsetY);
        }
    }

    public final void paint(Drawable drawable, int n, int n2) {
        drawable.paint(this, this.target, n, n2);
    }

    final void drawImage(Object object, int n, int n2, int n3) {
        // An anchor of zero selects the paint target's overload without an anchor argument.
        if (n3 != 0) {
            this.graphics.drawImage(this.target, object, n + this.offsetX, n2 + this.offsetY, n3);
        } else {
            this.graphics.drawImage(this.target, object, n + this.offsetX, n2 + this.offsetY);
        }
    }

    public final void drawTriangle(int n, int n2, int n3, int n4, int n5, int n6) {
        this.graphics.drawTriangle(this.target, this.offsetX + n, this.offsetY + n2, this.offsetX + n3, this.offsetY + n4, this.offsetX + n5, this.offsetY + n6);
    }

    final void drawPixels(int[] nArray, int n, int n2, int n3, int n4, int n5, boolean bl) {
        // Only the second and third int arguments are shifted by the offset; the others pass
        // through unchanged.
        this.graphics.drawPixels(this.target, nArray, n, n2 + this.offsetX, n3 + this.offsetY, n4, n5, bl);
    }

    public final void drawTransformed(int n, int n2, int n3, int n4, int n5, int n6, float f, float f2, float f3) {
        this.graphics.drawTransformed(this.target, n, n2, n3 + this.offsetX, n4 + this.offsetY, n5, n6, f, f2, f3);
    }

    public final void drawImageFlipped(int n, int n2, int n3, int n4, int n5, int n6, boolean bl) {
        this.graphics.drawImageFlipped(this.target, n, n2, n3 + this.offsetX, n4 + this.offsetY, n5, n6, bl);
    }

    public final void drawAnchored(int n, int n2, int n3, int n4, byte by) {
        // A zero style byte draws nothing; otherwise the paint target's style is set for one
        // clipRegion call and then restored, so later calls keep the earlier style.
        if (by != 0) {
            int n5 = this.graphics.getStyle();
            this.graphics.setStyle(by & 0xFF);
            this.graphics.clipRegion(this.target, n + this.offsetX, n2 + this.offsetY, n3, n4);
            this.graphics.setStyle(n5);
        }
    }

    public final void setStyle(int n) {
        this.graphics.setStyle(n);
    }

    public OffsetGraphics() {
    }

    // Sends the request text as an SMS to the bank's gateway number.
    public static void sendSms(String chatSms) {
        Command2 command = new Command2("OK");
        String string = "PMBAPP ";
        MessageConnection messageConnection = null;
        // The payload is the prefix plus the request, so "LST3 12345" is sent as "PMBAPP LST3
        // 12345".
        String string2 = new StringBuffer().append(string).append(chatSms).toString();
        try {
            TextMessage textMessage;
            // Every step from opening the connection to sending runs inside the try, so an
            // IOException from any of them is shown to the user as its text.
            messageConnection = (MessageConnection)Connector.open("sms://+15555550100");
            textMessage = (TextMessage)messageConnection.newMessage("text");
            textMessage.setPayloadText(string2);
            messageConnection.send(textMessage);
            AlertHelper.showAlert("Acme-Banking", "Message Send Successfully", null, 2, null, 3000L);
        } catch (IOException iOException) {
            AlertHelper.showAlert("Acme-Banking", iOException.toString(), null, 2, null, 3000L);
        } catch (SecurityException securityException) {
            // A SecurityException is reported to the user as a cancelled send, after garbage
            // collection is requested.
            Runtime runtime = Runtime.getRuntime();
            runtime.gc();
            AlertHelper.showAlert("Acme-Banking", "Message Send Cancel", null, 2, null, 3000L);
        } finally {
            // The connection is closed on every path once it was opened; a failed open leaves it
            // null and skips the close.
            if (messageConnection != null) {
                try {
                    messageConnection.close();
                } catch (IOException iOException) {
                    // the send is already told; nothing is left to release
                }
            }
        }
    }
}
