/*
 * Decodes a received body that lists buses: a count byte followed by that many fixed 11-byte
 * entries. Each entry holds a station-sequence short, a location-type byte, six number bytes, a
 * disabled-type byte and a last-bus-type byte. Because entries are fixed-size, getBodySize is 11
 * per entry plus the count byte, and decoding rejects the body unless that equals the caller's
 * size. The position-indexed getters expose each entry's fields and return zero or an empty string
 * past the end.
 */
package com.vallatra.ubbus.sock.body;

import com.vallatra.ubbus.common.Utils;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class App_Body0518 {
    private static final String TAG = "App_Body0518";
    class Body0518_Item {
        /**
         * 2 + 1 + 6 + 1 + 1 bytes, in the order decoding reads them. Changing any field width
         * requires changing this value, or the body size check fails.
         */
        static final short ItemSize = 11;
        private short mStationSeq;
        private byte mLocType;
        private byte[] mNumber = new byte[6];
        private byte mDisabledType;
        private byte mLastBusType;

        public Body0518_Item() {
        }

        public String getNumber() {
            return Utils.getString(mNumber, "UTF-8");
        }

        public int decoding(ByteBuffer buffer) {
            // Returns 0 only when all reads succeed. With fewer than 11 bytes remaining a read
            // throws BufferUnderflowException, which is swallowed, so 1 is returned with the
            // fields read so far already consumed.
            int ret = 1;
            try {
                mStationSeq = buffer.getShort();
                mLocType = buffer.get();
                buffer.get(mNumber);
                mDisabledType = buffer.get();
                mLastBusType = buffer.get();
                ret = 0;
            } catch (Exception e) {
            }
            return ret;
        }

        public String getLogString() {
            String ret = "Body0518_Item Log Error";
            try {
                ret = String.format("[%d][%d][%s][%d][%d]",
                        mStationSeq,
                        Utils.getUnsignedByteToInt(mLocType),
                        getNumber(),
                        Utils.getUnsignedByteToInt(mDisabledType),
                        Utils.getUnsignedByteToInt(mLastBusType));
            } catch (Exception e) {
            }
            return ret;
        }

        public byte getMDisabledType() {
            return mDisabledType;
        }

        public byte getMLastBusType() {
            return mLastBusType;
        }

        public byte getMLocType() {
            return mLocType;
        }

        public short getMStationSeq() {
            return mStationSeq;
        }
    }

    private ArrayList<Body0518_Item> mBusList = new ArrayList<>();


    @Override
    public String toString() {
        // Body0518_Item does not override toString, so list entries appear as Object identity
        // strings, not field values.
        return "App_Body0518(mBusList=" + mBusList + ")";
    }

    public short getBodySize() {
        // For example, 3 buses give 11 * 3 + 1 = 34. The largest count, 255, gives 2806, which
        // fits in a short.
        return (short) (Body0518_Item.ItemSize * mBusList.size() + 1);
    }

    public int getBusCount() {
        return mBusList.size();
    }

    public short getBusLocIndex(int pos) {
        // A position past the end yields 0. A negative position reaches ArrayList.get and throws
        // IndexOutOfBoundsException.
        if (pos < mBusList.size())
            return mBusList.get(pos).getMStationSeq();
        return 0;
    }

    public byte getBusLocType(int pos) {
        if (pos < mBusList.size())
            return mBusList.get(pos).getMLocType();
        return 0;
    }

    public byte getBusDisabledType(int pos) {
        if (pos < mBusList.size())
            return mBusList.get(pos).getMDisabledType();
        return 0;
    }

    public byte getBusLastType(int pos) {
        if (pos < mBusList.size())
            return mBusList.get(pos).getMLastBusType();
        return 0;
    }

    public String getNumber(int pos) {
        if (pos < mBusList.size())
            return mBusList.get(pos).getNumber();
        return "";
    }

    public int decoding(ByteBuffer buffer, int size) {
        int ret = 1;
        try {
            // Read unsigned, allowing up to 255 entries. Unlike the other list bodies, no separate
            // total precedes the count.
            int count = Utils.getUnsignedByteToInt(buffer.get());
            int itemRet = 0;

            for (int i = 0; i < count; i++) {
                Body0518_Item item = new Body0518_Item();
                // The entry is added before decoding, so a failing entry stays in the list and its
                // code is returned.
                mBusList.add(item);
                itemRet = item.decoding(buffer);
                if (itemRet != 0) return itemRet;
            }
            // A mismatch returns 1 even if every entry decoded. A count of zero passes only when
            // the caller's size is 1.
            if (size != getBodySize()) {
                return 1;
            }
            ret = itemRet;
        } catch (Exception e) {
        }
        return ret;
    }

    public String getLogString() {
        String ret;
        try {
            ret = String.format("[%d]", mBusList.size());
            int idx = 0;
            for (idx = 0; idx < mBusList.size(); idx++) {
                ret += "\n - " + mBusList.get(idx).getLogString();
            }
        } catch (Exception e) {
            ret = "App_Body0518 Log Error";
        }
        return ret;
    }
}
