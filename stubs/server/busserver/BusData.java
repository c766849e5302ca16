// Stand-in for the bus information server's database (socket.server.example:63002): the routes,
// stations, PP card points, buses and ads that BusServer answers from, loaded from bus-data.txt
// (its first lines describe the format).
package busserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

class BusData {

    /** A station or a PP card point; a PP card point keeps its type ("01".."03") in mMobileNo. */
    static class Point {
        int mId;
        String mMobileNo;
        String mNameMn;
        String mNameEn;
        int mLongitude;     // millionths of a degree
        int mLatitude;

        String name(int langType) {
            return langType == 1 ? mNameEn : mNameMn;
        }

        boolean inside(int minLon, int maxLon, int minLat, int maxLat) {
            return mLongitude >= minLon && mLongitude <= maxLon && mLatitude >= minLat && mLatitude <= maxLat;
        }
    }

    static class Route {
        int mId;
        String mName;
        String mPointMn;
        String mPointEn;
        int mTurnSeq;
        String[] mTimes;    // first/last from the start end, first/last from the other end
        int mWeekdayIntv;
        int mHolidayIntv;
        List<Integer> mStops = new ArrayList<>();

        String pointName(int langType) {
            return langType == 1 ? mPointEn : mPointMn;
        }
    }

    static class Bus {
        int mRouteId;
        String mNumber;
        int mStationSeq;    // 1-based into the route's stops
        int mLocType;
        int mLowFloor;
        int mLastBus;
    }

    static class Ad {
        String mFileNm;
        int mDisplayTime;
        String mUrl;
    }

    int mAdVer;
    File mAdDir;
    List<Ad> mAds = new ArrayList<>();
    List<Point> mStations = new ArrayList<>();
    List<Point> mPPCards = new ArrayList<>();
    List<Route> mRoutes = new ArrayList<>();
    List<Bus> mBuses = new ArrayList<>();

    static BusData load(File dataFile) throws IOException {
        BusData data = new BusData();
        data.mAdDir = new File(dataFile.getAbsoluteFile().getParentFile(), "ads");
        for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "ADVER":
                    data.mAdVer = Integer.parseInt(f[1]);
                    break;
                case "AD": {
                    Ad ad = new Ad();
                    ad.mFileNm = f[1];
                    ad.mDisplayTime = Integer.parseInt(f[2]);
                    ad.mUrl = f[3];
                    data.mAds.add(ad);
                    break;
                }
                case "STATION":
                case "PPCARD": {
                    Point p = new Point();
                    p.mId = Integer.parseInt(f[1]);
                    p.mMobileNo = f[2];
                    p.mNameMn = f[3];
                    p.mNameEn = f[4];
                    p.mLongitude = micro(f[5]);
                    p.mLatitude = micro(f[6]);
                    (f[0].equals("STATION") ? data.mStations : data.mPPCards).add(p);
                    break;
                }
                case "ROUTE": {
                    Route r = new Route();
                    r.mId = Integer.parseInt(f[1]);
                    r.mName = f[2];
                    r.mPointMn = f[3];
                    r.mPointEn = f[4];
                    r.mTurnSeq = Integer.parseInt(f[5]);
                    r.mTimes = new String[] { f[6], f[7], f[8], f[9] };
                    r.mWeekdayIntv = Integer.parseInt(f[10]);
                    r.mHolidayIntv = Integer.parseInt(f[11]);
                    for (String id : f[12].split(",")) {
                        r.mStops.add(Integer.parseInt(id.trim()));
                    }
                    data.mRoutes.add(r);
                    break;
                }
                case "BUS": {
                    Bus b = new Bus();
                    b.mRouteId = Integer.parseInt(f[1]);
                    b.mNumber = f[2];
                    b.mStationSeq = Integer.parseInt(f[3]);
                    b.mLocType = Integer.parseInt(f[4]);
                    b.mLowFloor = Integer.parseInt(f[5]);
                    b.mLastBus = Integer.parseInt(f[6]);
                    data.mBuses.add(b);
                    break;
                }
                default:
                    throw new IOException("Unknown record in " + dataFile + ": " + line);
            }
        }
        return data;
    }

    private static int micro(String degrees) {
        return (int) Math.round(Double.parseDouble(degrees) * 1E6);
    }

    Point station(int id) {
        for (Point p : mStations) {
            if (p.mId == id) return p;
        }
        return null;
    }

    Route route(int id) {
        for (Route r : mRoutes) {
            if (r.mId == id) return r;
        }
        return null;
    }

    Ad ad(String fileNm) {
        for (Ad ad : mAds) {
            if (ad.mFileNm.equals(fileNm)) return ad;
        }
        return null;
    }

    List<Bus> buses(int routeId) {
        List<Bus> list = new ArrayList<>();
        for (Bus b : mBuses) {
            if (b.mRouteId == routeId) list.add(b);
        }
        return list;
    }

    /** Routes whose stops include the station, in the file's order. */
    List<Route> routesAt(int stationId) {
        List<Route> list = new ArrayList<>();
        for (Route r : mRoutes) {
            if (r.mStops.contains(stationId)) list.add(r);
        }
        return list;
    }
}
