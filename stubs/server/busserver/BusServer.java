// Stand-in for the bus information server socket.server.example:63002: a small TCP server on the
// loopback address that speaks the app's packet protocol (little-endian; 7-byte header 0x02,
// version, sequence, type, opcode, body length; the body; a 2-byte check value = sum of the
// bytes before it & 0xFFFF, and 0x03) and computes every answer from the request and the data
// in bus-data.txt (see BusData).
package busserver;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BusServer {

    static final int PAGE_SIZE = 10;            // rows in one page of a list
    static final int PIECE_SIZE = 4000;         // ad file bytes in one 1/08 answer
    static final int MINUTES_PER_STATION = 2;   // arrive time of a bus = stations away * this

    private final ServerSocket mServerSocket;
    private final BusData mData;
    private final Set<Socket> mClients = ConcurrentHashMap.newKeySet();
    private final Thread mAcceptThread;

    private BusServer(ServerSocket serverSocket, BusData data) {
        mServerSocket = serverSocket;
        mData = data;
        mAcceptThread = new Thread(this::acceptLoop, "BusServer-accept");
        mAcceptThread.setDaemon(true);
    }

    /** Loads the data file and returns once the server listens on the loopback address. */
    public static BusServer start(int port, File dataFile) throws IOException {
        BusData data = BusData.load(dataFile);
        ServerSocket serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        BusServer server = new BusServer(serverSocket, data);
        server.mAcceptThread.start();
        return server;
    }

    public void close() {
        try {
            mServerSocket.close();
        } catch (IOException e) {}
        for (Socket socket : mClients) {
            try {
                socket.close();
            } catch (IOException e) {}
        }
    }

    /** Arguments: [port (63002)] [data file (stubs/server/busserver/bus-data.txt)]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 63002;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/server/busserver/bus-data.txt");
        BusServer server = start(port, dataFile);
        System.out.println("BusServer listening on " + server.mServerSocket.getLocalSocketAddress() + " with " + dataFile);
        server.mAcceptThread.join();
    }

    private void acceptLoop() {
        while (!mServerSocket.isClosed()) {
            try {
                Socket socket = mServerSocket.accept();
                mClients.add(socket);
                Thread thread = new Thread(() -> serve(socket), "BusServer-" + socket.getPort());
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    // Reads whole frames from the stream (several in one read or one split over reads alike),
    // answers each, and closes the connection on a bad frame.
    private void serve(Socket socket) {
        try (socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            OutputStream out = socket.getOutputStream();
            byte[] header = new byte[7];
            while (true) {
                in.readFully(header);
                if (header[0] != 0x02) {
                    System.out.println("BusServer: bad start marker, closing the connection");
                    return;
                }
                int bodyLen = (header[5] & 0xff) | (header[6] & 0xff) << 8;
                byte[] rest = new byte[bodyLen + 3];
                in.readFully(rest);
                int check = 0;
                for (byte b : header) check += b & 0xff;
                for (int i = 0; i < bodyLen; i++) check += rest[i] & 0xff;
                int sentCheck = (rest[bodyLen] & 0xff) | (rest[bodyLen + 1] & 0xff) << 8;
                if ((check & 0xffff) != sentCheck || rest[bodyLen + 2] != 0x03) {
                    System.out.println("BusServer: bad check value or end marker, closing the connection");
                    return;
                }

                int type = header[3] & 0xff;
                int opCode = header[4] & 0xff;
                ByteBuffer body = ByteBuffer.wrap(rest, 0, bodyLen).order(ByteOrder.LITTLE_ENDIAN);
                byte[] reply;
                try {
                    reply = answer(type, opCode, body);
                } catch (RuntimeException e) {
                    System.out.println(String.format("BusServer: bad %02x/%02x body (%s), closing the connection", type, opCode, e));
                    return;
                }
                if (reply == null) {
                    System.out.println(String.format("BusServer: %02x/%02x (%d bytes), no answer", type, opCode, bodyLen));
                    continue;
                }
                System.out.println(String.format("BusServer: %02x/%02x (%d bytes) -> %02x/%02x (%d bytes)",
                        type, opCode, bodyLen, type, replyOpCode(opCode), reply.length));
                out.write(frame(header, type, replyOpCode(opCode), reply));
                out.flush();
            }
        } catch (EOFException | SocketException e) {
            // the client went away
        } catch (IOException e) {
            System.out.println("BusServer: " + e);
        } finally {
            mClients.remove(socket);
        }
    }

    /** A reply frame copying the request's version and sequence. */
    private static byte[] frame(byte[] request, int type, int opCode, byte[] body) {
        byte[] frame = new byte[body.length + 10];
        frame[0] = 0x02;
        frame[1] = request[1];
        frame[2] = request[2];
        frame[3] = (byte) type;
        frame[4] = (byte) opCode;
        frame[5] = (byte) body.length;
        frame[6] = (byte) (body.length >> 8);
        System.arraycopy(body, 0, frame, 7, body.length);
        int check = 0;
        for (int i = 0; i < 7 + body.length; i++) check += frame[i] & 0xff;
        frame[7 + body.length] = (byte) check;
        frame[8 + body.length] = (byte) (check >> 8);
        frame[9 + body.length] = 0x03;
        return frame;
    }

    /** Opcodes count like their hex names: 0x09 is answered by 0x10, 0x19 by 0x20. */
    private static int replyOpCode(int opCode) {
        return (opCode & 0x0f) == 9 ? opCode + 7 : opCode + 1;
    }

    /** The reply body for a request, or null for a request that has no answer (5/31 fares). */
    private byte[] answer(int type, int opCode, ByteBuffer in) throws IOException {
        switch (type << 8 | opCode) {
            case 0x0101: return timeStamp();
            case 0x0105: return adList();
            case 0x0107: return adPiece(in);
            case 0x0509: return search(in);
            case 0x0511: return rectangle(in);
            case 0x0513: return routeStations(in);
            case 0x0515: return stationRoutes(in);
            case 0x0517: return busPositions(in);
            case 0x0519: return arrivals(in);
            case 0x0525: return routeTimes(in);
            default: return null;
        }
    }

    // 1/01 -> 1/02: the server's time (year short, month, day, hour, minute, second) and the ad version.
    private byte[] timeStamp() {
        LocalDateTime now = LocalDateTime.now();
        ByteBuffer out = newBody();
        out.putShort((short) now.getYear());
        out.put((byte) now.getMonthValue());
        out.put((byte) now.getDayOfMonth());
        out.put((byte) now.getHour());
        out.put((byte) now.getMinute());
        out.put((byte) now.getSecond());
        out.putShort((short) mData.mAdVer);
        return done(out);
    }

    // 1/05 -> 1/06: ad version, count, then per ad: file name (20), file size, display seconds, URL.
    private byte[] adList() {
        ByteBuffer out = newBody();
        out.putShort((short) mData.mAdVer);
        out.put((byte) mData.mAds.size());
        for (BusData.Ad ad : mData.mAds) {
            putFixed(out, ad.mFileNm, 20);
            out.putInt((int) new File(mData.mAdDir, ad.mFileNm).length());
            out.put((byte) ad.mDisplayTime);
            byte[] url = ad.mUrl.getBytes(StandardCharsets.UTF_8);
            out.put((byte) url.length);
            out.put(url);
        }
        return done(out);
    }

    // 1/07 -> 1/08: up to PIECE_SIZE bytes of the named ad file from the byte index; size 0 when
    // the file is not an ad or the index is past its end.
    private byte[] adPiece(ByteBuffer in) throws IOException {
        byte[] fileNm = new byte[20];
        in.get(fileNm);
        int index = in.getInt();
        byte[] piece = new byte[0];
        BusData.Ad ad = mData.ad(fixedString(fileNm));
        if (ad != null && index >= 0) {
            byte[] file = Files.readAllBytes(new File(mData.mAdDir, ad.mFileNm).toPath());
            if (index < file.length) {
                piece = Arrays.copyOfRange(file, index, Math.min(file.length, index + PIECE_SIZE));
            }
        }
        ByteBuffer out = newBody();
        out.put(fileNm);
        out.putShort((short) piece.length);
        out.put(piece);
        return done(out);
    }

    // 5/09 -> 5/10: type 1 routes whose name contains the keyword, type 2 stations whose name
    // (either language) contains it, case-insensitive; totals, then the page from the start number.
    private byte[] search(ByteBuffer in) {
        int searchType = in.get();
        int start = in.get() & 0xff;
        int langType = in.get();
        byte[] keywordBytes = new byte[in.get() & 0xff];
        in.get(keywordBytes);
        String keyword = new String(keywordBytes, StandardCharsets.UTF_16LE).toLowerCase(Locale.ROOT);

        List<BusData.Route> routes = new ArrayList<>();
        List<BusData.Point> stations = new ArrayList<>();
        if (!keyword.isEmpty()) {
            if (searchType == 1) {
                for (BusData.Route r : mData.mRoutes) {
                    if (r.mName.toLowerCase(Locale.ROOT).contains(keyword)) routes.add(r);
                }
            } else if (searchType == 2) {
                for (BusData.Point p : mData.mStations) {
                    if (p.mNameMn.toLowerCase(Locale.ROOT).contains(keyword)
                            || p.mNameEn.toLowerCase(Locale.ROOT).contains(keyword)) stations.add(p);
                }
            }
        }

        ByteBuffer out = newBody();
        out.put((byte) routes.size());
        out.put((byte) stations.size());
        List<BusData.Route> routePage = page(routes, start);
        out.put((byte) routePage.size());
        for (BusData.Route r : routePage) putRoute(out, r, langType);
        List<BusData.Point> stationPage = page(stations, start);
        out.put((byte) stationPage.size());
        for (BusData.Point p : stationPage) putPoint(out, p, langType);
        return done(out);
    }

    // 5/11 -> 5/12: stations and PP card points inside the rectangle of the two corners; type 0
    // pages both from the start number, 1 stations only, 2 PP card points only.
    private byte[] rectangle(ByteBuffer in) {
        int searchType = in.get();
        int start = in.get() & 0xff;
        int lon1 = in.getInt(), lat1 = in.getInt(), lon2 = in.getInt(), lat2 = in.getInt();
        int minLon = Math.min(lon1, lon2), maxLon = Math.max(lon1, lon2);
        int minLat = Math.min(lat1, lat2), maxLat = Math.max(lat1, lat2);

        List<BusData.Point> stations = new ArrayList<>();
        for (BusData.Point p : mData.mStations) {
            if (p.inside(minLon, maxLon, minLat, maxLat)) stations.add(p);
        }
        List<BusData.Point> cards = new ArrayList<>();
        for (BusData.Point p : mData.mPPCards) {
            if (p.inside(minLon, maxLon, minLat, maxLat)) cards.add(p);
        }

        ByteBuffer out = newBody();
        out.put((byte) stations.size());
        out.put((byte) cards.size());
        List<BusData.Point> stationPage = searchType == 2 ? List.of() : page(stations, start);
        out.put((byte) stationPage.size());
        for (BusData.Point p : stationPage) putPoint(out, p, 0);
        List<BusData.Point> cardPage = searchType == 1 ? List.of() : page(cards, start);
        out.put((byte) cardPage.size());
        for (BusData.Point p : cardPage) putPoint(out, p, 0);
        return done(out);
    }

    // 5/13 -> 5/14: a route's stops in order (total as a short), the page from the start number.
    private byte[] routeStations(ByteBuffer in) {
        BusData.Route route = mData.route(in.getInt());
        int start = in.getShort() & 0xffff;
        int langType = in.get();

        List<BusData.Point> stops = new ArrayList<>();
        if (route != null) {
            for (int id : route.mStops) {
                BusData.Point p = mData.station(id);
                if (p != null) stops.add(p);
            }
        }
        ByteBuffer out = newBody();
        out.putShort((short) stops.size());
        List<BusData.Point> stopPage = page(stops, start);
        out.put((byte) stopPage.size());
        for (BusData.Point p : stopPage) putPoint(out, p, langType);
        return done(out);
    }

    // 5/15 -> 5/16: the routes passing a station, the page from the start number.
    private byte[] stationRoutes(ByteBuffer in) {
        List<BusData.Route> routes = mData.routesAt(in.getInt());
        int start = in.get() & 0xff;
        int langType = in.get();

        ByteBuffer out = newBody();
        out.put((byte) routes.size());
        List<BusData.Route> routePage = page(routes, start);
        out.put((byte) routePage.size());
        for (BusData.Route r : routePage) putRoute(out, r, langType);
        return done(out);
    }

    // 5/17 -> 5/18: the buses on a route: stop sequence (1-based), position type, number, low
    // floor, last bus.
    private byte[] busPositions(ByteBuffer in) {
        List<BusData.Bus> buses = mData.buses(in.getInt());
        ByteBuffer out = newBody();
        out.put((byte) buses.size());
        for (BusData.Bus b : buses) {
            out.putShort((short) b.mStationSeq);
            out.put((byte) b.mLocType);
            putFixed(out, b.mNumber, 6);
            out.put((byte) b.mLowFloor);
            out.put((byte) b.mLastBus);
        }
        return done(out);
    }

    // 5/19 -> 5/20: per route through the station (paged), the nearest bus on an earlier stop of
    // that route: stations away (0 when none), minutes, info type 1 when it is one station away,
    // number, last-bus flag, and as direction the name of the stop it heads to: the turn stop
    // while it is on the first leg (stops 1 to the turn position), else the route's last stop.
    private byte[] arrivals(ByteBuffer in) {
        int stationId = in.getInt();
        int start = in.get() & 0xff;
        in.get();   // operation type
        int langType = in.get();

        List<BusData.Route> routes = mData.routesAt(stationId);
        ByteBuffer out = newBody();
        out.put((byte) routes.size());
        List<BusData.Route> routePage = page(routes, start);
        out.put((byte) routePage.size());
        for (BusData.Route r : routePage) {
            BusData.Bus nearest = null;
            int away = 0;
            for (int pos = 1; pos <= r.mStops.size(); pos++) {
                if (r.mStops.get(pos - 1) != stationId) continue;
                for (BusData.Bus b : mData.buses(r.mId)) {
                    if (b.mStationSeq < pos && (nearest == null || pos - b.mStationSeq < away)) {
                        nearest = b;
                        away = pos - b.mStationSeq;
                    }
                }
            }
            out.putInt(r.mId);
            out.put((byte) (away == 1 ? 1 : 0));
            out.putShort((short) away);
            out.put((byte) (away * MINUTES_PER_STATION));
            putFixed(out, nearest == null ? "" : nearest.mNumber, 6);
            out.put((byte) (nearest == null ? 0 : nearest.mLastBus));
            String dirNm = "";
            if (nearest != null) {
                int dirPos = nearest.mStationSeq <= r.mTurnSeq ? r.mTurnSeq : r.mStops.size();
                BusData.Point dir = mData.station(r.mStops.get(dirPos - 1));
                if (dir != null) dirNm = dir.name(langType);
            }
            putName(out, dirNm);
        }
        return done(out);
    }

    // 5/25 -> 5/26: the route's four times "HH:MM", turn position, weekday and holiday intervals.
    private byte[] routeTimes(ByteBuffer in) {
        BusData.Route route = mData.route(in.getInt());
        ByteBuffer out = newBody();
        for (int i = 0; i < 4; i++) putFixed(out, route == null ? "" : route.mTimes[i], 5);
        out.put((byte) (route == null ? 0 : route.mTurnSeq));
        out.put((byte) (route == null ? 0 : route.mWeekdayIntv));
        out.put((byte) (route == null ? 0 : route.mHolidayIntv));
        return done(out);
    }

    //--------------------------------------------------------------------------------------------

    /** The rows of one page from a 1-based start number (0 is taken as 1). */
    private static <T> List<T> page(List<T> all, int start) {
        int from = Math.max(start, 1) - 1;
        if (from >= all.size()) return List.of();
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static ByteBuffer newBody() {
        return ByteBuffer.allocate(0xffff).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static byte[] done(ByteBuffer out) {
        return Arrays.copyOf(out.array(), out.position());
    }

    /** UTF-8 in a fixed width, padded with zero bytes. */
    private static void putFixed(ByteBuffer out, String s, int width) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < width; i++) out.put(i < bytes.length ? bytes[i] : 0);
    }

    private static String fixedString(byte[] bytes) {
        int len = 0;
        while (len < bytes.length && bytes[len] != 0) len++;
        return new String(bytes, 0, len, StandardCharsets.UTF_8);
    }

    /** A length byte and the UTF-16LE bytes. */
    private static void putName(ByteBuffer out, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_16LE);
        out.put((byte) bytes.length);
        out.put(bytes);
    }

    /** RouteVO: id, name, point name. */
    private static void putRoute(ByteBuffer out, BusData.Route r, int langType) {
        out.putInt(r.mId);
        putName(out, r.mName);
        putName(out, r.pointName(langType));
    }

    /** StationVO (id, mobile number or PP card type, name) and LocationVO (longitude, latitude). */
    private static void putPoint(ByteBuffer out, BusData.Point p, int langType) {
        out.putInt(p.mId);
        putFixed(out, p.mMobileNo, 6);
        putName(out, p.name(langType));
        out.putInt(p.mLongitude);
        out.putInt(p.mLatitude);
    }
}
