// Part of the backend stand-in used for local runs and tests: it replaces the app's real backend,
// which is not available.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The area / time-zone dictionary ("time_zone_address"). An area code is a number, a zone code is
 * "<area><nn>_<area>" (for example "151901_1519"), as the app's defaults expect.
 */
final class TimeZones {

    record Zone(String code, String name, String javaId) {
    }

    record Area(String code, String name, List<Zone> zones) {
    }

    /** The app's default area and zone when none is picked. */
    static final String DEFAULT_AREA = "1519";
    static final String DEFAULT_ZONE = "151901_1519";

    static final List<Area> AREAS = List.of(
            area("36", "Australia", "(UTC+10:00) Sydney", "Australia/Sydney", "(UTC+08:00) Perth", "Australia/Perth"),
            area("156", "China", "(UTC+08:00) Beijing", "Asia/Shanghai"),
            area("250", "France", "(UTC+01:00) Paris", "Europe/Paris"),
            area("276", "Germany", "(UTC+01:00) Berlin", "Europe/Berlin"),
            area("620", "Portugal", "(UTC+00:00) Lisbon", "Europe/Lisbon"),
            area("724", "Spain", "(UTC+01:00) Madrid", "Europe/Madrid",
                    "(UTC+00:00) Canary Islands", "Atlantic/Canary"),
            area("1519", "Thailand", "(UTC+07:00) Bangkok", "Asia/Bangkok"),
            area("826", "United Kingdom", "(UTC+00:00) London", "Europe/London"),
            area("840", "United States", "(UTC-05:00) New York", "America/New_York",
                    "(UTC-06:00) Chicago", "America/Chicago", "(UTC-07:00) Denver", "America/Denver",
                    "(UTC-08:00) Los Angeles", "America/Los_Angeles"));

    private TimeZones() {
    }

    /** Zone names and java ids come in pairs; zone codes are numbered from 01. */
    private static Area area(String code, String name, String... zoneNameAndId) {
        List<Zone> zones = new ArrayList<>();
        for (int i = 0; i < zoneNameAndId.length; i += 2) {
            zones.add(new Zone(String.format("%s%02d_%s", code, i / 2 + 1, code), zoneNameAndId[i], zoneNameAndId[i + 1]));
        }
        return new Area(code, name, List.copyOf(zones));
    }

    static Area area(String code) {
        return AREAS.stream().filter(a -> a.code.equals(code)).findFirst().orElse(null);
    }

    static Zone zone(String areaCode, String zoneCode) {
        Area a = area(areaCode);
        return a == null ? null : a.zones.stream().filter(z -> z.code.equals(zoneCode)).findFirst().orElse(null);
    }

    static String areaName(String code) {
        Area a = area(code);
        return a == null ? "" : a.name;
    }

    static String zoneName(String areaCode, String zoneCode) {
        Zone z = zone(areaCode, zoneCode);
        return z == null ? "" : z.name;
    }

    /** The area holding a java time-zone id such as "Asia/Bangkok", or null. */
    static Area areaOfJavaId(String javaId) {
        return AREAS.stream().filter(a -> a.zones.stream().anyMatch(z -> z.javaId.equals(javaId))).findFirst().orElse(null);
    }

    static Zone zoneOfJavaId(String javaId) {
        return AREAS.stream().flatMap(a -> a.zones.stream()).filter(z -> z.javaId.equals(javaId)).findFirst().orElse(null);
    }

    /**
     * The app's Map<String, List<AdditionalProp>>, keyed by the first letter of the area name. Every
     * letter A–Z has its group, empty when no area starts with it: the app's letter index scrolls
     * to the group at the letter's place in the alphabet.
     */
    static Map<String, List<Object>> dictionary() {
        Map<String, List<Object>> out = new TreeMap<>();
        for (char letter = 'A'; letter <= 'Z'; letter++) {
            out.put(String.valueOf(letter), new ArrayList<>());
        }
        int item = 1;
        for (Area a : AREAS) {
            List<Object> children = new ArrayList<>();
            for (Zone z : a.zones) {
                children.add(Json.map("code", z.code, "value", z.name, "parentCode", a.code, "itemId", item++,
                        "dictId", 2, "language", "en", "order", children.size() + 1, "selectable", 1, "isCheck", false));
            }
            Object parent = Json.map("code", a.code, "value", a.name, "parentCode", "", "itemId", item++,
                    "dictId", 1, "language", "en", "order", 0, "selectable", 1);
            out.computeIfAbsent(a.name.substring(0, 1).toUpperCase(), k -> new ArrayList<>())
                    .add(Json.map("parentItem", parent, "childItems", children, "isCheck", false));
        }
        return out;
    }
}
