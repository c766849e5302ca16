/*
 * Checks AppPacket against frames built by hand. An encoded request must equal the hand-made
 * bytes, and a well-formed reply must decode into its body class. Each kind of damage, an unknown
 * type and opcode, and a body that fails to parse must each give a nonzero result.
 */
package com.vallatra.ubbus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.vallatra.ubbus.sock.AppPacket;
import com.vallatra.ubbus.sock.body.App_Body0509;
import com.vallatra.ubbus.sock.body.App_Body0526;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * The packet frame: 7-byte header (0x02, version, sequence, type, opcode, body length), body,
 * check value (sum of the bytes before it) and 0x03.
 */
public class AppPacketTest extends AppTestBase {

    /**
     * Builds the expected frame without AppPacket, always with version 2 and sequence 9, so the
     * request test must set those same header values.
     */
    private static byte[] frame(int type, int opcode, byte[] body) {
        ByteBuffer buffer = ByteBuffer.allocate(body.length + 10).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 0x02).put((byte) 2).put((byte) 9).put((byte) type).put((byte) opcode);
        buffer.putShort((short) body.length).put(body);
        int sum = 0;
        // Sums every byte written so far, header and body, as unsigned values, matching the check
        // value AppPacket computes.
        for (int i = 0; i < buffer.position(); i++) {
            sum += buffer.get(i) & 0xFF;
        }
        return buffer.putShort((short) sum).put((byte) 0x03).array();
    }

    private static byte[] operatingTimes() {
        // A 23-byte reply body whose first 20 bytes hold the first-turn time, padded with zeros.
        byte[] body = new byte[23];
        System.arraycopy("06:30".getBytes(StandardCharsets.UTF_8), 0, body, 0, 5);
        body[20] = 13;      // turn sequence
        body[21] = 8;       // weekday interval
        body[22] = 12;      // holiday interval
        return body;
    }

    @Test
    public void encodesARequestIntoAFrame() {
        App_Body0509 body = new App_Body0509();
        body.setMSearchType((byte) 1);
        body.setMStartNum((byte) 1);
        body.setKeyword("7");
        AppPacket packet = new AppPacket();
        packet.setMVersion((byte) 2);
        packet.setMPacketType((byte) 0x05);
        packet.setMOPCode((byte) 0x09);
        packet.setMBody(body);
        packet.setPacketSeq(9);

        assertEquals(0, packet.encoding());
        // The six body bytes are what App_Body0509 is expected to write for search type 1, start
        // number 1 and keyword "7".
        assertArrayEquals(frame(0x05, 0x09, new byte[] {1, 1, 0, 2, '7', 0}), packet.getPacketBuffer());

        // A String is not a request body, so encoding() stops at the size lookup and returns 1.
        packet.setMBody("not a request body");
        assertNotEquals(0, packet.encoding());
    }

    @Test
    public void decodesAReplyAndRejectsBrokenFrames() {
        byte[] good = frame(0x05, 0x26, operatingTimes());
        AppPacket packet = new AppPacket();
        assertEquals(0, packet.decoding(good, 0, good.length));
        App_Body0526 body = (App_Body0526) packet.getMBody();
        assertEquals("06:30", body.getTurnFirstTime());
        assertEquals(13, body.getMTurnSeq());

        // a whole packet is body length + 10
        assertNotEquals(0, new AppPacket().decoding(good, 0, good.length - 1));
        byte[] badStart = good.clone();
        badStart[0] = 0x7F;
        // A wrong start marker and a wrong end marker each give 2.
        assertNotEquals(0, new AppPacket().decoding(badStart, 0, badStart.length));
        byte[] badEnd = good.clone();
        badEnd[badEnd.length - 1] = 0x00;
        assertNotEquals(0, new AppPacket().decoding(badEnd, 0, badEnd.length));
        byte[] badCheck = good.clone();
        // Index 10 is the fourth body byte, so the header and markers stay valid and only the
        // check value fails, giving 3.
        badCheck[10]++;
        assertNotEquals(0, new AppPacket().decoding(badCheck, 0, badCheck.length));

        // Type 5 with opcode 0x7E has no reply body class, giving 4.
        byte[] unknown = frame(0x05, 0x7E, operatingTimes());
        assertNotEquals(0, new AppPacket().decoding(unknown, 0, unknown.length));

        // 5/10 that counts one route but carries none
        byte[] shortBody = frame(0x05, 0x10, new byte[] {1, 0, 1, 0});
        AppPacket failed = new AppPacket();
        assertNotEquals(0, failed.decoding(shortBody, 0, shortBody.length));
        // After a body failure the packet holds no body at all.
        assertNull(failed.getMBody());
    }
}
