/*
 * Stand-in for the phone's SMS gateway: MicroEmulator's Connector opens "sms://<number>" through
 * org.microemu.cldc.sms.Connection. Each message sent is printed and appended, as one line
 * "<address> <payload>", to the outbox file named by the system property "sms.outbox". With the
 * system property "sms.denied" set to true, send is refused as a user who denies the permission
 * would refuse it (SecurityException).
 */
package org.microemu.cldc.sms;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements ConnectionImplementation, MessageConnection {
    private String address;

    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts)
            throws IOException {
        Connection connection = new Connection();
        connection.address = name.substring(name.indexOf("://") + 3);
        return connection;
    }

    public Message newMessage(String type) {
        if (!"text".equals(type)) {
            throw new IllegalArgumentException("unsupported message type " + type);
        }
        return new Text();
    }

    public void send(Message msg) throws IOException {
        if (Boolean.getBoolean("sms.denied")) {
            throw new SecurityException("permission to send SMS denied");
        }
        String line = address + " " + ((Text) msg).payload;
        System.out.println("SMS " + line);
        String outbox = System.getProperty("sms.outbox");
        if (outbox != null) {
            OutputStream out = new FileOutputStream(outbox, true);
            try {
                out.write((line + "\n").getBytes("UTF-8"));
            } finally {
                out.close();
            }
        }
    }

    public void close() {
    }

    private static final class Text implements TextMessage {
        private String payload;

        public void setPayloadText(String data) {
            payload = data;
        }
    }
}
