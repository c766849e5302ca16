/*
 * Frames requests and replies for a socket protocol. A caller fills the header fields and a
 * request body, then calls encoding(). That method asks the body for its size and writes the
 * header, body, check value and end marker into one exact-size little-endian buffer, which
 * getPacketBuffer() then returns. decoding() works the other way: it checks the length, markers
 * and check value, picks a reply body class from the type and opcode, and lets that class parse
 * the body bytes. Each body class is reached through instanceof chains, so a new message needs an
 * entry in the size, encode, create and decode chains alike.
 */
package com.vallatra.ubbus.sock;

import android.os.Handler;

import com.vallatra.ubbus.common.Utils;
import com.vallatra.ubbus.sock.body.App_Body0101;
import com.vallatra.ubbus.sock.body.App_Body0102;
import com.vallatra.ubbus.sock.body.App_Body0105;
import com.vallatra.ubbus.sock.body.App_Body0106;
import com.vallatra.ubbus.sock.body.App_Body0107;
import com.vallatra.ubbus.sock.body.App_Body0108;
import com.vallatra.ubbus.sock.body.App_Body0509;
import com.vallatra.ubbus.sock.body.App_Body0510;
import com.vallatra.ubbus.sock.body.App_Body0511;
import com.vallatra.ubbus.sock.body.App_Body0512;
import com.vallatra.ubbus.sock.body.App_Body0513;
import com.vallatra.ubbus.sock.body.App_Body0514;
import com.vallatra.ubbus.sock.body.App_Body0515;
import com.vallatra.ubbus.sock.body.App_Body0516;
import com.vallatra.ubbus.sock.body.App_Body0517;
import com.vallatra.ubbus.sock.body.App_Body0518;
import com.vallatra.ubbus.sock.body.App_Body0519;
import com.vallatra.ubbus.sock.body.App_Body0520;
import com.vallatra.ubbus.sock.body.App_Body0525;
import com.vallatra.ubbus.sock.body.App_Body0526;
import com.vallatra.ubbus.sock.body.App_Body0531;
import com.vallatra.ubbus.sock.body.App_Body0532;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import lombok.Getter;
import lombok.Setter;

/**
 * One packet to or from the bus information server, little-endian throughout:
 * header(7) = start marker 0x02, version, sequence, packet type, opcode, body length(2);
 * then the body; then trailer(3) = check value(2), the sum of every byte before it, and end
 * marker 0x03. The whole packet is body length + 10 bytes.
 */
public class AppPacket
{
    private static final byte START_MARKER = 0x02;
    private static final byte END_MARKER = 0x03;
    /**
     * Header plus trailer is 10 bytes, the fixed overhead added to every body length.
     */
    private static final int HEADER_SIZE = 7;
    private static final int TRAILER_SIZE = 3;

    @Getter @Setter private byte mVersion;
    @Getter @Setter private byte mPacketType;
    @Getter @Setter private byte mOPCode;
    @Getter @Setter private byte mResPacketType;    // reply type expected (0 with opcode 0: none)
    @Getter @Setter private byte mResOPCode;
    @Getter @Setter private Object mBody;
    @Getter @Setter private Handler mRetHandler;    // handler that gets the reply
    @Getter @Setter private long mTimeout;          // 0: not sent yet
    @Getter @Setter private boolean mIsSend;

    /**
     * Sequence byte of the header, set by setPacketSeq before encoding or taken from the received
     * header by decoding.
     */
    private byte mPacketSeq;
    /**
     * Set only when encoding() succeeds; a failed encoding leaves the previous buffer in place.
     */
    private byte[] mPacketBuffer;

    public void setPacketSeq(int seq)
    {
        mPacketSeq = Utils.getIntToUnsignedByte(seq);
    }

    public byte[] getPacketBuffer()
    {
        return mPacketBuffer;
    }

    /**
     * Builds getPacketBuffer() from the header fields and the request body. Returns 0 on success,
     * 1 for a body that is not a request body, 2 when the body fails to encode.
     */
    public int encoding()
    {
        // Asked first so the buffer can be allocated at its final size; the size goes into the
        // header as a 16-bit field.
        short bodySize = getRequestBodySize();
        if (bodySize < 0) return 1;

        // The capacity is exact with nothing left over: a 6-byte body gives a 16-byte packet.
        ByteBuffer buffer = ByteBuffer.allocate(bodySize + HEADER_SIZE + TRAILER_SIZE);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(START_MARKER);
        buffer.put(mVersion);
        buffer.put(mPacketSeq);
        buffer.put(mPacketType);
        buffer.put(mOPCode);
        buffer.putShort(bodySize);
        // The position check catches a body whose encoding wrote a different number of bytes than
        // getBodySize() reported; with a 6-byte body the position must be 13.
        if (encodingRequestBody(buffer) != 0 || buffer.position() != HEADER_SIZE + bodySize) return 2;

        // The check value covers the start marker through the last body byte. It is summed over
        // the backing array, which begins at index 0 because the buffer came from allocate.
        buffer.putShort(getCheckValue(buffer.array(), 0, HEADER_SIZE + bodySize));
        buffer.put(END_MARKER);
        mPacketBuffer = buffer.array();
        return 0;
    }

    /**
     * Reads one whole packet from buf and builds the reply body for (type, opcode). Returns 0 on
     * success, 1 for a wrong length, 2 for a wrong start or end marker, 3 for a wrong check value,
     * 4 for an unknown type and opcode, and the body's own code when the body fails to decode.
     */
    public int decoding(byte[] buf, int offset, int len)
    {
        // Needs at least an empty-body packet (10 bytes), and the slice must fit inside buf before
        // any header byte is read.
        if (len < HEADER_SIZE + TRAILER_SIZE || offset + len > buf.length) return 1;

        ByteBuffer buffer = ByteBuffer.wrap(buf, offset, len);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        byte marker = buffer.get();
        mVersion = buffer.get();
        mPacketSeq = buffer.get();
        mPacketType = buffer.get();
        mOPCode = buffer.get();
        // Masked so a length of 0x8000 or more reads as positive rather than negative.
        int bodySize = buffer.getShort() & 0xFFFF;
        // The caller must hand over exactly one packet: a 23-byte body needs len 33, and either an
        // extra trailing byte or a missing one fails here.
        if (len != bodySize + HEADER_SIZE + TRAILER_SIZE) return 1;
        if (marker != START_MARKER || buf[offset + len - 1] != END_MARKER) return 2;

        // The wrapped buffer indexes from the start of buf, not from offset, so the absolute
        // position of the check value adds offset back in.
        buffer.position(offset + HEADER_SIZE + bodySize);
        // Both sides are shorts, so a sum with bit 15 set still compares equal after the same
        // truncation on each side.
        if (buffer.getShort() != getCheckValue(buf, offset, HEADER_SIZE + bodySize)) return 3;

        // Version, sequence, type and opcode have already been overwritten, even if this step or a
        // later one fails.
        mBody = newReplyBody();
        if (mBody == null) return 4;

        // Limited to the body bytes so a body decoder cannot read into the trailer; its position
        // starts at offset + 7 in buf.
        ByteBuffer body = ByteBuffer.wrap(buf, offset + HEADER_SIZE, bodySize);
        body.order(ByteOrder.LITTLE_ENDIAN);
        int result = decodingReplyBody(body, bodySize);
        if (result != 0) {
            // A partly filled body is dropped, so getMBody() returns null after any body failure.
            mBody = null;
        }
        return result;
    }

    /**
     * Adds the bytes as unsigned values 0..255 and keeps the low 16 bits: a sum of 70000 becomes
     * 4464.
     */
    private static short getCheckValue(byte[] buf, int offset, int len)
    {
        int sum = 0;
        for (int i = offset; i < offset + len; i++) {
            sum += buf[i] & 0xFF;
        }
        return (short) sum;
    }

    /**
     * -1 when the body is not one of the request bodies.
     */
    private short getRequestBodySize()
    {
        // Each request body reports its own size. A null mBody matches no instanceof and falls
        // through to -1, which encoding() turns into 1.
        if (mBody instanceof App_Body0101) return ((App_Body0101) mBody).getBodySize();
        if (mBody instanceof App_Body0105) return ((App_Body0105) mBody).getBodySize();
        if (mBody instanceof App_Body0107) return ((App_Body0107) mBody).getBodySize();
        if (mBody instanceof App_Body0509) return ((App_Body0509) mBody).getBodySize();
        if (mBody instanceof App_Body0511) return ((App_Body0511) mBody).getBodySize();
        if (mBody instanceof App_Body0513) return ((App_Body0513) mBody).getBodySize();
        if (mBody instanceof App_Body0515) return ((App_Body0515) mBody).getBodySize();
        if (mBody instanceof App_Body0517) return ((App_Body0517) mBody).getBodySize();
        if (mBody instanceof App_Body0519) return ((App_Body0519) mBody).getBodySize();
        if (mBody instanceof App_Body0525) return ((App_Body0525) mBody).getBodySize();
        if (mBody instanceof App_Body0531) return ((App_Body0531) mBody).getBodySize();
        return -1;
    }

    /**
     * Writes the body at the buffer's current position, just after the header, and returns the
     * body's own result; the final 1 is for a body that is not a request type, which encoding()
     * has already rejected.
     */
    private int encodingRequestBody(ByteBuffer buffer)
    {
        if (mBody instanceof App_Body0101) return ((App_Body0101) mBody).encoding(buffer);
        if (mBody instanceof App_Body0105) return ((App_Body0105) mBody).encoding(buffer);
        if (mBody instanceof App_Body0107) return ((App_Body0107) mBody).encoding(buffer);
        if (mBody instanceof App_Body0509) return ((App_Body0509) mBody).encoding(buffer);
        if (mBody instanceof App_Body0511) return ((App_Body0511) mBody).encoding(buffer);
        if (mBody instanceof App_Body0513) return ((App_Body0513) mBody).encoding(buffer);
        if (mBody instanceof App_Body0515) return ((App_Body0515) mBody).encoding(buffer);
        if (mBody instanceof App_Body0517) return ((App_Body0517) mBody).encoding(buffer);
        if (mBody instanceof App_Body0519) return ((App_Body0519) mBody).encoding(buffer);
        if (mBody instanceof App_Body0525) return ((App_Body0525) mBody).encoding(buffer);
        if (mBody instanceof App_Body0531) return ((App_Body0531) mBody).encoding(buffer);
        return 1;
    }

    private Object newReplyBody()
    {
        // Combines type and opcode into one key with the type in the high byte: type 0x05 and
        // opcode 0x26 give 0x0526. A type byte with its top bit set sign-extends to a negative key
        // and matches no case.
        switch ((mPacketType << 8) | (mOPCode & 0xFF)) {
            case 0x0102: return new App_Body0102();
            case 0x0106: return new App_Body0106();
            case 0x0108: return new App_Body0108();
            case 0x0510: return new App_Body0510();
            case 0x0512: return new App_Body0512();
            case 0x0514: return new App_Body0514();
            case 0x0516: return new App_Body0516();
            case 0x0518: return new App_Body0518();
            case 0x0520: return new App_Body0520();
            case 0x0526: return new App_Body0526();
            case 0x0532: return new App_Body0532();
            default: return null;
        }
    }

    /**
     * Only called after newReplyBody returned a non-null body, so anything not matched above is an
     * App_Body0532 and the last cast holds.
     */
    private int decodingReplyBody(ByteBuffer buffer, int bodySize)
    {
        if (mBody instanceof App_Body0102) return ((App_Body0102) mBody).decoding(buffer, bodySize);
        if (mBody instanceof App_Body0106) return ((App_Body0106) mBody).decoding(buffer, bodySize);
        if (mBody instanceof App_Body0108) return ((App_Body0108) mBody).decoding(buffer, bodySize);
        if (mBody instanceof App_Body0510) return ((App_Body0510) mBody).decoding(buffer, bodySize);
        if (mBody instanceof App_Body0512) return ((App_Body0512) mBody).decoding(buffer, bodySize);
        if (mBody instanceof App_Body0514) return ((App_Body0514) mBody).decoding(buffer, bodySize);
        if (mBody instanceof App_Body0516) return ((App_Body0516) mBody).decoding(buffer, bodySize);
        if (mBody instanceof App_Body0518) return ((App_Body0518) mBody).decoding(buffer, bodySize);
        if (mBody instanceof App_Body0520) return ((App_Body0520) mBody).decoding(buffer, bodySize);
        if (mBody instanceof App_Body0526) return ((App_Body0526) mBody).decoding(buffer, bodySize);
        return ((App_Body0532) mBody).decoding(buffer, bodySize);
    }

    public String getLogString()
    {
        String body = "";
        try {
            // The body's getLogString is found by reflection, so any body class with a public
            // no-argument getLogString takes part. A null body, a missing method or a failed call
            // leaves the body text empty.
            body = (String) mBody.getClass().getMethod("getLogString").invoke(mBody);
        }
        catch (Exception e) {}
        // Formatter prints a negative byte under %02x as its unsigned value, so type 0x85 shows as
        // 85. The version is printed signed, and the sequence goes through Utils.
        return String.format("[%02x %02x] ver %d seq %d\r\n%s", mPacketType, mOPCode, mVersion,
                Utils.getUnsignedByteToInt(mPacketSeq), body);
    }
}
