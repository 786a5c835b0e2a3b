// Part of the backend stand-in used for local runs and tests: it replaces the app's real backend,
// which is not available.
package stubserver;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Everything the stand-in knows, in memory only. Callers hold the Store's lock
 * ({@code synchronized (store)}) for every read or change; nothing here locks on its own.
 *
 * <p>Seed data, so that a fresh server is usable at once:
 * <ul>
 * <li>account 1 {@code demo@example.com} / {@code Demo1234}, name "Demo";
 *     account 2 {@code owner2@example.com} / {@code Owner1234}, name "Owner Two" (org 1 "Home");
 *     accounts 3–5 {@code friend1@example.com} … {@code friend3@example.com} / {@code Friend1234}, to share with.</li>
 * <li>pile {@code ZD0000000001} "Garage" (id 101), owned by demo: online, status 0 (standby, no gun),
 *     4G, idTag DEMOTAG1.</li>
 * <li>pile {@code ZD0000000002} "Carport" (id 102), owned by owner2 and shared with demo: online,
 *     status 1 (gun connected, so a charge can be started), Wi-Fi "HomeNet", idTag OWNER2TAG.</li>
 * <li>pile {@code ZD0000000003} (id 103): known, bound to nobody, online, status 1.</li>
 * <li>pile {@code ZD0000000004} "Driveway" (id 104), owned by owner2 and shared with demo, not yet
 *     authenticated (confirmStatus 1: the app offers to report it instead of opening it).</li>
 * <li>pile {@code ZD0000000009} (id 109): known, bound to nobody, must first be moved to this server
 *     (its destinationUrl is this server's URL until deleteChargePointMigrate clears it).</li>
 * <li>every pile runs firmware V1.0.0; V1.1.0 is the latest.</li>
 * <li>demo has twelve firmware notifications and twelve finished charge records (ten older ones on
 *     the garage, then one on each of its piles), so that each list has a second page.</li>
 * </ul>
 *
 * <p>Connector status codes: 0 standby, 1 gun connected, 2 charging, 3/4 waiting, 5 finished,
 * 6 scheduling, 7 standby, 8 fault, 9 online, 10 offline.
 */
final class Store {

    static final int STANDBY = 0, GUN_CONNECTED = 1, CHARGING = 2, FINISHED = 5, STANDBY_7 = 7, FAULT = 8, OFFLINE = 10;
    static final String AUTHORIZED = "Authorized-Charge", PLUG_AND_CHARGE = "Plug-and-Charge",
            CYCLE_RESERVATION = "CycleReservation-Charge";
    static final List<String> CURRENTS = List.of("6", "10", "16", "32");
    static final String FIRMWARE_CURRENT = "V1.0.0", FIRMWARE_LATEST = "V1.1.0";
    static final int FIRMWARE_LATEST_ID = 11;
    static final String FIRMWARE_CONTENT = "1. Faster reconnection after a Wi-Fi drop.\n2. More accurate energy metering.";
    static final int ORG_ID = 1;
    static final String ORG_NAME = "Home";
    static final int MAX_SHARES = 3;
    static final double VOLTS = 230.0;
    private static final long DAY = 24 * 3600_000L;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** A refused request: code "0001" (business), "0002" (token invalid) or "0003" (bad parameter). */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Refusal no(String message) {
        return new Refusal("0001", message);
    }

    static Refusal relogin() {
        return new Refusal("0002", "Your login has expired, please log in again");
    }

    static final class Account {
        int id;
        String email, password, userName, sex = "", mobile = "", birthday = "";
    }

    static final class Pile {
        int id;
        String code, name = "", idTag, destinationUrl = "";
        int status, connectorId = 1, maxCurrent = 16, ratedCurrent = 32, confirmStatus;
        long statusTime = System.currentTimeMillis();
        String chargeMode = AUTHORIZED, windowStart = "", windowStop = "";
        long windowStartMs, windowStopMs;
        String networkingMode = "WiFi", wifiName = "";
        boolean support4G;
        String area = "", zone = "";
        String firmware = FIRMWARE_CURRENT;
        Long upgradeAt;
        int upgradeUserId;
        Charge running, last;
        double meterKWh = 1200.0;

        boolean online() {
            return status != OFFLINE;
        }

        boolean charging() {
            return status == CHARGING || status == 3 || status == 4;
        }

        double powerKw() {
            return 3 * VOLTS * maxCurrent / 1000.0;
        }
    }

    /** A user's tie to a pile: the owner's binding or a share. Shares are the friends of FriendsBean. */
    static final class Link {
        int id, userId;
        String code;
        boolean owner;
        long created;
    }

    static final class Charge {
        int id, userId, connectorId;
        String code, orderNo;
        long begin, end;
        double kWh;

        long seconds(long now) {
            return Math.max(0, ((end > 0 ? end : now) - begin) / 1000);
        }
    }

    static final class Message {
        int id, userId, successFlag;
        String code, firmware, subject, result;
        long time;
    }

    static final class Booking {
        int id;
        String no, code, custPhone, start, end, repeatType, gunPort;
        long created, modified;
    }

    final String selfUrl;
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Pile> piles = new LinkedHashMap<>();
    final Map<Integer, Link> links = new LinkedHashMap<>();
    final List<Charge> charges = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final Map<Integer, Booking> bookings = new LinkedHashMap<>();
    final List<Map<String, Object>> saleOrders = new ArrayList<>();
    private final Map<String, String> registerCodes = new HashMap<>(), resetCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUser = 1, nextLink = 1, nextCharge = 1, nextMessage = 1, nextBooking = 1;

    Store(String selfUrl) {
        this.selfUrl = selfUrl;
        long now = System.currentTimeMillis();
        Account demo = addAccount("demo@example.com", "Demo1234", "Demo");
        Account owner2 = addAccount("owner2@example.com", "Owner1234", "Owner Two");
        for (int i = 1; i <= 3; i++) {
            addAccount("friend" + i + "@example.com", "Friend1234", "Friend " + i);
        }

        Pile garage = addPile(101, "ZD0000000001", "DEMOTAG1", STANDBY);
        garage.name = "Garage";
        garage.networkingMode = "4G";
        garage.support4G = true;
        link(garage, demo, true, now - 40 * DAY);

        Pile carport = addPile(102, "ZD0000000002", "OWNER2TAG", GUN_CONNECTED);
        carport.name = "Carport";
        carport.wifiName = "HomeNet";
        link(carport, owner2, true, now - 60 * DAY);
        link(carport, demo, false, now - 20 * DAY);

        addPile(103, "ZD0000000003", "TAG00003", GUN_CONNECTED);
        Pile driveway = addPile(104, "ZD0000000004", "OWNER2TAG4", STANDBY);
        driveway.name = "Driveway";
        driveway.confirmStatus = 1;
        link(driveway, owner2, true, now - 5 * DAY);
        link(driveway, demo, false, now - 4 * DAY);
        addPile(109, "ZD0000000009", "TAG00009", STANDBY).destinationUrl = selfUrl;

        for (int i = 12; i > 2; i--) {
            finishedCharge(garage, demo, now - (10 + i) * DAY, 1200 + 300 * i);
            message(demo, garage, "V0.9." + (12 - i), i % 2, i % 2 == 1 ? "Upgrade succeeded" : "Download interrupted",
                    now - (10 + i) * DAY);
        }
        finishedCharge(garage, demo, now - DAY - 3 * 3600_000L, 8100);
        finishedCharge(carport, demo, now - 3 * DAY, 3599);
        message(demo, garage, "V0.9.5", 0, "Download interrupted", now - 12 * DAY);
        message(demo, garage, FIRMWARE_CURRENT, 1, "Upgrade succeeded", now - 10 * DAY);
    }

    private Account addAccount(String email, String password, String name) {
        Account a = new Account();
        a.id = nextUser++;
        a.email = email;
        a.password = password;
        a.userName = name;
        accounts.put(a.id, a);
        return a;
    }

    private Pile addPile(int id, String code, String idTag, int status) {
        Pile p = new Pile();
        p.id = id;
        p.code = code;
        p.idTag = idTag;
        p.status = status;
        piles.put(code, p);
        return p;
    }

    private Link link(Pile p, Account a, boolean owner, long created) {
        Link l = new Link();
        l.id = nextLink++;
        l.code = p.code;
        l.userId = a.id;
        l.owner = owner;
        l.created = created;
        links.put(l.id, l);
        if (owner && p.area.isEmpty()) {
            p.area = TimeZones.DEFAULT_AREA;
            p.zone = TimeZones.DEFAULT_ZONE;
        }
        return l;
    }

    private void finishedCharge(Pile p, Account a, long begin, int seconds) {
        Charge c = newCharge(p, a, begin);
        c.end = begin + seconds * 1000L;
        c.kWh = round2(p.powerKw() * seconds / 3600.0);
        p.last = c;
    }

    private Charge newCharge(Pile p, Account a, long begin) {
        Charge c = new Charge();
        c.id = nextCharge++;
        c.code = p.code;
        c.userId = a.id;
        c.connectorId = p.connectorId;
        c.begin = begin;
        c.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(begin)) + String.format("%04d", c.id);
        charges.add(c);
        return c;
    }

    private void message(Account a, Pile p, String firmware, int successFlag, String result, long time) {
        Message m = new Message();
        m.id = nextMessage++;
        m.userId = a.id;
        m.code = p.code;
        m.firmware = firmware;
        m.successFlag = successFlag;
        m.subject = "Firmware upgrade of " + (p.name.isEmpty() ? p.code : p.name);
        m.result = result;
        m.time = time;
        messages.add(m);
    }

    // ---------------------------------------------------------------- accounts

    static String email(String text) {
        return text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
    }

    Account accountByEmail(String email) {
        String e = email(email);
        return accounts.values().stream().filter(a -> a.email.equals(e)).findFirst().orElse(null);
    }

    /** The account of a token; unknown or empty → refusal 0002. */
    Account byToken(String token) {
        Integer id = token == null ? null : tokens.get(token.trim());
        if (id == null || !accounts.containsKey(id)) {
            throw relogin();
        }
        return accounts.get(id);
    }

    /** The account with this id; unknown → refusal 0002 (the app holds a stale login). */
    Account user(long id) {
        Account a = accounts.get((int) id);
        if (a == null) {
            throw relogin();
        }
        return a;
    }

    private String newCode(Map<String, String> codes, String email) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(email, code);
        System.out.println("code for " + email + ": " + code);
        return code;
    }

    String lastCode(String email) {
        String e = email(email);
        return registerCodes.getOrDefault(e, resetCodes.get(e));
    }

    void sendRegisterCode(String emailText) {
        String e = email(emailText);
        if (!EMAIL.matcher(e).matches()) {
            throw no("Please enter a valid e-mail address");
        }
        if (accountByEmail(e) != null) {
            throw no("This e-mail address is already registered");
        }
        newCode(registerCodes, e);
    }

    Account register(String emailText, String password, String code) {
        String e = email(emailText);
        if (accountByEmail(e) != null) {
            throw no("This e-mail address is already registered");
        }
        checkCode(registerCodes, e, code);
        requirePassword(password);
        registerCodes.remove(e);
        return addAccount(e, password, e.substring(0, e.indexOf('@')));
    }

    void sendResetCode(String emailText) {
        String e = email(emailText);
        if (accountByEmail(e) == null) {
            throw no("No account is registered with this e-mail address");
        }
        newCode(resetCodes, e);
    }

    void resetPassword(String emailText, String password, String code) {
        Account a = accountByEmail(emailText);
        if (a == null) {
            throw no("No account is registered with this e-mail address");
        }
        checkCode(resetCodes, a.email, code);
        requirePassword(password);
        resetCodes.remove(a.email);
        a.password = password;
        tokens.values().removeIf(id -> id == a.id);
    }

    private static void checkCode(Map<String, String> codes, String email, String code) {
        String issued = codes.get(email);
        if (issued == null) {
            throw no("Please request a verification code first");
        }
        if (!issued.equals(code == null ? "" : code.trim())) {
            throw no("Wrong verification code");
        }
    }

    private static void requirePassword(String password) {
        if (password == null) {
            throw new Refusal("0003", "The password could not be read");
        }
        if (password.isEmpty()) {
            throw no("Please enter a password");
        }
    }

    String login(String account, String password) {
        Account a = accountByEmail(account);
        if (a == null || password == null || !a.password.equals(password)) {
            throw no("Wrong account or password");
        }
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.id);
        return token;
    }

    void updateUser(Account a, String userName, String sex) {
        if (sex != null && !sex.isEmpty() && !sex.equals("M") && !sex.equals("F")) {
            throw new Refusal("0003", "Sex must be M or F");
        }
        if (userName != null) {
            a.userName = userName;
        }
        if (sex != null) {
            a.sex = sex;
        }
    }

    void changePassword(Account a, String old, String password, String again) {
        requirePassword(password);
        if (old == null || !old.equals(a.password)) {
            throw no("The old password is wrong");
        }
        if (!password.equals(again)) {
            throw no("The two new passwords differ");
        }
        if (password.equals(old)) {
            throw no("The new password must differ from the old one");
        }
        a.password = password;
    }

    // ---------------------------------------------------------------- piles and their users

    Pile pile(String code) {
        Pile p = piles.get(code == null ? "" : code.trim());
        if (p == null) {
            throw no("Unknown charge point " + code);
        }
        return p;
    }

    Pile pileById(long id) {
        return piles.values().stream().filter(p -> p.id == id).findFirst()
                .orElseThrow(() -> no("Unknown charge point id " + id));
    }

    Link ownerLink(String code) {
        return links.values().stream().filter(l -> l.owner && l.code.equals(code)).findFirst().orElse(null);
    }

    Account owner(Pile p) {
        Link l = ownerLink(p.code);
        return l == null ? null : accounts.get(l.userId);
    }

    /** The user's links, owned piles first. */
    List<Link> linksOf(int userId) {
        List<Link> out = new ArrayList<>();
        links.values().stream().filter(l -> l.userId == userId && l.owner).forEach(out::add);
        links.values().stream().filter(l -> l.userId == userId && !l.owner).forEach(out::add);
        return out;
    }

    List<Link> shares(String code) {
        return links.values().stream().filter(l -> !l.owner && l.code.equals(code)).toList();
    }

    Link linkOf(int userId, String code) {
        return links.values().stream().filter(l -> l.userId == userId && l.code.equals(code)).findFirst().orElse(null);
    }

    /** A pile the user owns or shares; otherwise a refusal. */
    Pile usable(Account a, String code) {
        Pile p = pile(code);
        if (linkOf(a.id, p.code) == null) {
            throw no("You have no access to charge point " + p.code);
        }
        return p;
    }

    Pile owned(Account a, String code) {
        Pile p = pile(code);
        Link l = ownerLink(p.code);
        if (l == null || l.userId != a.id) {
            throw no("Only the owner of charge point " + p.code + " can do this");
        }
        return p;
    }

    void bind(Account a, String code, String name, String area, String zone) {
        Pile p = pile(code);
        if (ownerLink(p.code) != null) {
            throw no("Charge point " + p.code + " is already bound");
        }
        if (!p.destinationUrl.isEmpty()) {
            throw no("Charge point " + p.code + " must first be moved to this server");
        }
        if (name == null || name.isBlank()) {
            throw no("Please enter a name for the charge point");
        }
        String ar = area == null || area.isEmpty() ? TimeZones.DEFAULT_AREA : area;
        String zo = zone == null || zone.isEmpty() ? TimeZones.DEFAULT_ZONE : zone;
        if (TimeZones.zone(ar, zo) == null) {
            throw no("Unknown area or time zone");
        }
        p.name = name.trim();
        p.area = ar;
        p.zone = zo;
        link(p, a, true, System.currentTimeMillis());
    }

    /** Removes a binding by its id: the owner's unbinds the pile (and its shares), a share is left. */
    void unlink(int linkId, Account actor) {
        Link l = links.get(linkId);
        if (l == null) {
            throw no("This charge point is not in your list");
        }
        if (actor != null && actor.id != l.userId) {
            throw no("This charge point is not in your list");
        }
        Pile p = pile(l.code);
        if (l.owner) {
            if (p.charging()) {
                throw no("Stop charging before unbinding the charge point");
            }
            links.values().removeIf(x -> x.code.equals(p.code));
            bookings.values().removeIf(b -> b.code.equals(p.code));
            p.name = "";
        } else {
            links.remove(l.id);
        }
    }

    void leaveShare(Account a, String code) {
        Link l = linkOf(a.id, code == null ? "" : code.trim());
        if (l == null || l.owner) {
            throw no("This charge point is not shared with you");
        }
        links.remove(l.id);
    }

    void share(Account actor, String code, long ownerLinkId, String account) {
        Pile p = pile(code);
        Link owner = ownerLink(p.code);
        if (owner == null || (ownerLinkId != 0 && owner.id != ownerLinkId) || (actor != null && actor.id != owner.userId)) {
            throw no("Only the owner of charge point " + p.code + " can share it");
        }
        Account friend = accountByEmail(account);
        if (friend == null) {
            throw no("No account is registered with this e-mail address");
        }
        if (friend.id == owner.userId) {
            throw no("You cannot share a charge point with yourself");
        }
        if (linkOf(friend.id, p.code) != null) {
            throw no("The charge point is already shared with this account");
        }
        if (shares(p.code).size() >= MAX_SHARES) {
            throw no("A charge point can be shared with at most " + MAX_SHARES + " accounts");
        }
        link(p, friend, false, System.currentTimeMillis());
    }

    void unshare(long shareId, Account actor) {
        Link l = links.get((int) shareId);
        if (l == null || l.owner) {
            throw no("This share does not exist");
        }
        Link owner = ownerLink(l.code);
        if (actor != null && actor.id != l.userId && (owner == null || actor.id != owner.userId)) {
            throw no("Only the owner of charge point " + l.code + " can remove a share");
        }
        links.remove(l.id);
    }

    void setTimeZone(Pile p, String area, String zone) {
        if (TimeZones.zone(area, zone) == null) {
            throw no("Unknown area or time zone");
        }
        p.area = area;
        p.zone = zone;
    }

    void setNetworking(Pile p, String mode, String wifiName) {
        if (mode.equalsIgnoreCase("4G")) {
            if (!p.support4G) {
                throw no("This charge point has no 4G module");
            }
            p.networkingMode = "4G";
            p.wifiName = "";
        } else if (mode.equalsIgnoreCase("wifi")) {
            p.networkingMode = "WiFi";
            if (wifiName != null && !wifiName.isEmpty()) {
                p.wifiName = wifiName;
            }
        } else {
            throw new Refusal("0003", "Unknown networking mode " + mode);
        }
    }

    void addSaleOrder(Account a, String code, String type) {
        if (code == null || code.isBlank()) {
            throw new Refusal("0003", "The charge point code is missing");
        }
        if (!List.of("01", "02", "03", "04").contains(type)) {
            throw new Refusal("0003", "Unknown order type " + type);
        }
        saleOrders.add(Json.map("id", saleOrders.size() + 1, "userId", a == null ? 0 : a.id,
                "chargingStationCode", code.trim(), "saleOrderType", type, "createTime", dateTime(System.currentTimeMillis())));
        System.out.println("[stub] problem report " + type + " for " + code.trim());
    }

    // ---------------------------------------------------------------- firmware

    void reserveUpgrade(Account a, Pile p, String newVersion, long at) {
        owned(a, p.code);
        settleUpgrades();
        if (!FIRMWARE_LATEST.equals(newVersion)) {
            throw no("Unknown firmware version " + newVersion);
        }
        if (FIRMWARE_LATEST.equals(p.firmware)) {
            throw no("The firmware is already up to date");
        }
        if (at < System.currentTimeMillis() - 60_000) {
            throw no("The upgrade time must be in the future");
        }
        p.upgradeAt = at;
        p.upgradeUserId = a.id;
    }

    /** Reserved upgrades whose time has come are carried out, and their users notified. */
    void settleUpgrades() {
        long now = System.currentTimeMillis();
        for (Pile p : piles.values()) {
            if (p.upgradeAt != null && p.upgradeAt <= now && !p.charging()) {
                p.firmware = FIRMWARE_LATEST;
                Account a = accounts.get(p.upgradeUserId);
                if (a != null) {
                    message(a, p, FIRMWARE_LATEST, 1, "Upgrade succeeded", p.upgradeAt);
                }
                p.upgradeAt = null;
            }
        }
    }

    // ---------------------------------------------------------------- charging (from the WebSocket)

    private void setStatus(Pile p, int status) {
        p.status = status;
        p.statusTime = System.currentTimeMillis();
    }

    private static void refuseUnreachable(Pile p) {
        if (p.status == OFFLINE) {
            throw no("The charge point is offline");
        }
        if (p.status == FAULT) {
            throw no("The charge point has a fault");
        }
    }

    Pile startCharge(Account a, String code) {
        Pile p = usable(a, code);
        refuseUnreachable(p);
        if (p.status == STANDBY || p.status == STANDBY_7) {
            throw no("The charging gun is not connected to the car");
        }
        if (p.status == CHARGING) {
            throw no("The charge point is already charging");
        }
        p.running = newCharge(p, a, System.currentTimeMillis());
        setStatus(p, CHARGING);
        return p;
    }

    Pile stopCharge(Account a, String code) {
        Pile p = usable(a, code);
        refuseUnreachable(p);
        if (!p.charging()) {
            throw no("The charge point is not charging");
        }
        Charge c = p.running;
        if (c != null) {
            long now = System.currentTimeMillis();
            c.kWh = energy(p, now);
            c.end = now;
            p.meterKWh += c.kWh;
            p.last = c;
            p.running = null;
        }
        setStatus(p, FINISHED);
        return p;
    }

    /** kWh charged so far by the running charge. */
    double energy(Pile p, long now) {
        return p.running == null ? 0 : round2(p.powerKw() * p.running.seconds(now) / 3600.0);
    }

    void configure(Account a, String code, String name, String value) {
        Pile p = usable(a, code);
        refuseUnreachable(p);
        if (p.charging()) {
            throw no("Settings cannot be changed while charging");
        }
        switch (name) {
            case "ChargeMode" -> {
                if (value.equalsIgnoreCase(PLUG_AND_CHARGE)) {
                    p.chargeMode = PLUG_AND_CHARGE;
                } else if (value.equals(AUTHORIZED)) {
                    p.chargeMode = AUTHORIZED;
                } else if (value.equals(CYCLE_RESERVATION)) {
                    if (p.windowStart.isEmpty()) {
                        throw no("Please set a reservation time first");
                    }
                    p.chargeMode = CYCLE_RESERVATION;
                } else {
                    throw no("Unknown charge mode " + value);
                }
            }
            case "MaxChargeCurrent" -> {
                owned(a, code);
                if (!CURRENTS.contains(value)) {
                    throw no("The current must be one of " + String.join(", ", CURRENTS) + " A");
                }
                p.maxCurrent = Integer.parseInt(value);
            }
            default -> throw no("Unsupported setting " + name);
        }
    }

    void reserveWindow(Account a, String code, long startMs, long minutes) {
        Pile p = usable(a, code);
        refuseUnreachable(p);
        if (p.charging()) {
            throw no("Settings cannot be changed while charging");
        }
        if (startMs <= 0 || minutes < 1 || minutes > 24 * 60) {
            throw no("Invalid reservation time");
        }
        p.windowStartMs = startMs;
        p.windowStopMs = startMs + minutes * 60_000;
        p.windowStart = hourMinute(p.windowStartMs);
        p.windowStop = hourMinute(p.windowStopMs);
        p.chargeMode = CYCLE_RESERVATION;
    }

    // ---------------------------------------------------------------- history, notifications, bookings

    /** Records of the piles the user owns or shares, newest first. */
    List<Charge> chargesOf(Account a) {
        return charges.stream().filter(c -> c.end > 0 && linkOf(a.id, c.code) != null)
                .sorted(Comparator.comparingLong((Charge c) -> c.begin).reversed()).toList();
    }

    List<Message> messagesOf(Account a) {
        settleUpgrades();
        return messages.stream().filter(m -> m.userId == a.id)
                .sorted(Comparator.comparingLong((Message m) -> m.time).reversed()).toList();
    }

    Booking saveBooking(String custPhone, String code, String no, String start, String end, String repeat, String gunPort) {
        Account a = accountByEmail(custPhone);
        if (a == null) {
            throw no("Unknown customer " + custPhone);
        }
        Pile p = usable(a, code);
        if (!start.matches("\\d{2}:\\d{2}") || !end.matches("\\d{2}:\\d{2}")) {
            throw no("Start and end must be HH:mm");
        }
        Booking b;
        if (no == null || no.isEmpty()) {
            b = new Booking();
            b.id = nextBooking++;
            b.no = "BK" + String.format("%06d", b.id);
            b.code = p.code;
            b.created = System.currentTimeMillis();
            bookings.put(b.id, b);
        } else {
            b = bookings.values().stream().filter(x -> x.no.equals(no) && x.code.equals(p.code)).findFirst()
                    .orElseThrow(() -> no("Unknown booking " + no));
        }
        b.custPhone = a.email;
        b.start = start;
        b.end = end;
        b.repeatType = repeat == null || repeat.isEmpty() ? "03" : repeat;
        b.gunPort = gunPort == null || gunPort.isEmpty() ? "01" : gunPort;
        b.modified = System.currentTimeMillis();
        return b;
    }

    // ---------------------------------------------------------------- formatting

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String dateTime(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String hourMinute(long ms) {
        return new SimpleDateFormat("HH:mm").format(new Date(ms));
    }

    static String hms(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
