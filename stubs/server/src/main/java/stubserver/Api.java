// Part of the backend stand-in used for local runs and tests: it replaces the app's real backend,
// which is not available.
package stubserver;

import static stubserver.Json.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubserver.Store.Account;
import stubserver.Store.Booking;
import stubserver.Store.Charge;
import stubserver.Store.Link;
import stubserver.Store.Message;
import stubserver.Store.Pile;
import stubserver.Store.Refusal;
import stubserver.StubServer.Call;
import stubserver.StubServer.Endpoint;

/**
 * The HTTP endpoints: each reads what the app sent, asks the Store, and shapes the reply with the
 * field names of the app's model classes. Handlers run holding the Store's lock.
 */
final class Api {

    /**
     * Turns the app's requests into calls on the one Store given to the constructor, then turns
     * the results back into maps and lists. register fills two tables from path to Endpoint:
     * newStyle for the user-, charge- and dict-service paths, and pileHome for the PILEHOME paths,
     * each entry a lambda over a Call. The caller is found through headerUser, actor or customer.
     * Failures leave as exceptions from the Store or as Refusal, and an empty string is the reply
     * wherever the app expects no data. The shape builders at the bottom are shared, so vo,
     * connector and meterValues each feed several replies.
     */
    private final Store store;

    Api(Store store) {
        this.store = store;
    }

    /**
     * Fills the two tables passed in; because these are plain Map.put calls, a path put twice
     * keeps only the later handler.
     */
    void register(Map<String, Endpoint> newStyle, Map<String, Endpoint> pileHome) {
        // ---- start-up and accounts (user-service)
        newStyle.put("charge-service/app/getServerUrlByTimeZone", this::serverUrl);
        newStyle.put("user-service/app/sendEmailRegisterCode", c -> {
            // The address is read as the whole data value as text, not as a named field, as with
            // the reset-code request below.
            store.sendRegisterCode(c.dataText());
            return "";
        });
        newStyle.put("user-service/app/registerByEmail", c -> {
            // Aes.decrypt gives null for text that is not a ciphertext of the REGISTER pair, and
            // that null is what store.register receives as the password.
            store.register(c.text("email"), Aes.decrypt(c.text("password"), Aes.Keys.REGISTER), c.text("code"));
            return "";
        });
        newStyle.put("user-service/app/sendEmailResetPasswordCode", c -> {
            store.sendResetCode(c.dataText());
            return "";
        });
        newStyle.put("user-service/app/resetPasswordForEmail", c -> {
            store.resetPassword(c.text("email"), Aes.decrypt(c.text("password"), Aes.Keys.LOGIN), c.text("code"));
            return "";
        });
        // expireTime is 7 × 24 × 3600 = 604800, a week counted in seconds; the token itself is
        // whatever store.login returns for the account and the LOGIN-decrypted password.
        newStyle.put("user-service/app/loginByEmail", c -> map("accessType", "android", "expireTime", 7 * 24 * 3600,
                "token", store.login(c.text("account"), Aes.decrypt(c.text("password"), Aes.Keys.LOGIN))));
        // Here the token comes as the data value, not from the Authorization header.
        newStyle.put("user-service/app/getUserInfo", c -> userInfo(store.byToken(c.dataText())));
        newStyle.put("user-service/app/updateUserInfo", c -> {
            Account a = actor(c);
            // A field left out of the request is passed as null, so it differs from one sent as
            // empty text; the reply is the account after the update.
            store.updateUser(a, c.has("userName") ? c.text("userName") : null, c.has("sex") ? c.text("sex") : null);
            return userInfo(a);
        });
        newStyle.put("user-service/app/updatePasswordForEmail", c -> {
            // All three passwords go through dec with the CHANGE pair, so any one that fails to
            // decrypt reaches changePassword as null.
            store.changePassword(actor(c), dec(c, "passwordOld"), dec(c, "password"), dec(c, "passwordAgain"));
            return "";
        });

        // ---- pile list
        newStyle.put("charge-service/app/getUserCharge", c -> {
            Account a = actor(c);
            List<Object> items = new ArrayList<>();
            // One item per link of the account, so both owned piles and piles shared with it are
            // listed.
            for (Link l : store.linksOf(a.id)) {
                items.add(userCharge(l));
            }
            return items;
        });
        newStyle.put("charge-service/app/deleteUserCharge", c -> {
            // The data value is a link id, as given in the id of a getUserCharge item, cast to
            // int; without an Authorization header the account passed is null.
            store.unlink((int) c.dataNumber(), headerUser(c));
            return "";
        });
        newStyle.put("charge-service/app/deleteUserChargeShareByUserIdChargePointCode", c -> {
            store.leaveShare(actor(c), c.text("chargePointCode"));
            return "";
        });
        newStyle.put("charge-service/app/findByChargePointCode", c -> vo(store.pile(c.dataText())));
        newStyle.put("charge-service/saleOrder/addSaleOrder", c -> {
            // Without data.userId the header account is used and may be null; with it, actor
            // resolves the id, though an unknown non-empty token still fails first.
            store.addSaleOrder(c.number("userId") == null ? headerUser(c) : actor(c),
                    c.text("chargingStationCode"), c.text("saleOrderType"));
            return "";
        });

        // ---- pile detail and settings
        newStyle.put("charge-service/app/getChargePointDetail", c -> {
            Pile p = store.pile(c.dataText());
            Account owner = store.owner(p);
            // onlineOfflineStatus is inverted against p.online(): 0 means online, 1 offline;
            // userId is 0 when the pile has no owner.
            return map("bindingTypeList", List.of(), "chargePointCode", p.code, "chargePointId", p.id,
                    "connectorStatus", List.of(connector(p)), "idTag", p.idTag, "networkingMode", p.networkingMode,
                    "onlineOfflineStatus", p.online() ? 0 : 1, "orgId", Store.ORG_ID, "support4G", p.support4G,
                    "userId", owner == null ? 0 : owner.id, "wifiName", p.wifiName);
        });
        newStyle.put("charge-service/app/chargePointSetting", c -> {
            Pile p = store.pile(c.dataText());
            // An empty windowStart means no charging window, so both reservation times are sent as
            // 0 while the show texts carry the stored strings.
            boolean window = !p.windowStart.isEmpty();
            return map("id", p.id, "chargeMode", p.chargeMode, "chargingPointCode", p.code,
                    "maxChargeCurrent", p.maxCurrent, "ratedCurrent", p.ratedCurrent,
                    "networkingMode", p.networkingMode, "wifiName", p.wifiName,
                    "reservationStartTime", window ? p.windowStartMs : 0, "reservationStopTime", window ? p.windowStopMs : 0,
                    "showReservationStartTime", p.windowStart, "showReservationStopTime", p.windowStop,
                    "createTime", "", "createUser", 0, "createUserName", "", "updateTime", Store.dateTime(p.statusTime),
                    "updateUser", 0, "updateUserName", "");
        });
        newStyle.put("charge-service/app/currentList", c -> {
            // The pile is looked up but not kept; the reply is Store.CURRENTS, the same list for
            // every pile the lookup accepts.
            store.pile(c.dataText());
            return Store.CURRENTS;
        });
        newStyle.put("charge-service/charge/getChargeStatusInfo", c -> {
            Pile p = store.pile(c.text("deviceCode"));
            return map("connectorId", p.connectorId, "connectorStatus", p.status, "deviceCode", p.code,
                    "errorCode", 0, "errorInfoAppend", "", "lastStatusUpdateTimestamp", Store.dateTime(p.statusTime),
                    "prepare", 0, "currentMeterValue", meterValues(store, p, System.currentTimeMillis()));
        });
        newStyle.put("charge-service/app/getChargingDuration", c -> {
            Pile p = store.pile(c.dataText());
            // An idle pile gives an empty string rather than a zero duration.
            return p.running == null ? "" : Store.hms(p.running.seconds(System.currentTimeMillis()));
        });
        newStyle.put("charge-service/app/getChargeDetail", c -> {
            // Unlike the other detail calls, this one finds the pile by its numeric id, not its
            // code.
            Pile p = store.pileById(c.dataNumber());
            Account owner = store.owner(p);
            return map("bindingTypeList", List.of(), "chargePointCode", p.code, "firmwareVersion", p.firmware,
                    "chargePointId", p.id, "connectorStatus", List.of(connector(p)), "idTag", p.idTag,
                    "onlineOfflineStatus", p.online() ? 0 : 1, "orgId", Store.ORG_ID, "userId", owner == null ? 0 : owner.id);
        });
        newStyle.put("charge-service/app/firmwareUpgradeNotification", c -> {
            // settleUpgrades runs before the pile is read, so the firmware reported reflects
            // whatever it settles.
            store.settleUpgrades();
            Pile p = store.pile(c.text("chargePointCode"));
            // upgrade is true whenever the pile's firmware differs from Store.FIRMWARE_LATEST;
            // downloadPath is selfUrl, then "firmware/", the latest version code and ".bin".
            return map("currentFirmwareVersionCode", p.firmware, "latestFirmwareVersionCode", Store.FIRMWARE_LATEST,
                    "latestFirmwareVersionId", Store.FIRMWARE_LATEST_ID,
                    "downloadPath", store.selfUrl + "firmware/" + Store.FIRMWARE_LATEST + ".bin",
                    "upgradeContent", Store.FIRMWARE_CONTENT, "upgrade", !Store.FIRMWARE_LATEST.equals(p.firmware),
                    "upgradeStatus", 0, "reservation", p.upgradeAt != null,
                    "reservationTime", p.upgradeAt == null ? "" : Store.dateTime(p.upgradeAt));
        });
        newStyle.put("charge-service/app/submitReservation", c -> {
            // An explicit reservationUserId wins over the caller; a missing time is refused with
            // 0003 before the pile is looked up.
            Account a = c.number("reservationUserId") != null ? store.user(c.number("reservationUserId")) : actor(c);
            Long at = c.number("reservationTime");
            if (at == null) {
                throw new Refusal("0003", "The upgrade time is missing");
            }
            store.reserveUpgrade(a, store.pile(c.text("chargePointCode")), c.text("newFirmwareVersionCode"), at);
            return "";
        });
        newStyle.put("charge-service/app/setTimeZone", c -> {
            Pile p = store.pileById(c.need("chargePointId"));
            // owned is called only for its check; the time zone is set on the pile found by id.
            store.owned(actor(c), p.code);
            store.setTimeZone(p, c.text("timeZoneArea"), c.text("timeZone"));
            return "";
        });
        // Only the dictionary name "time_zone_address" gets the zone table; any other name gets an
        // empty map.
        newStyle.put("dict-service/dict/listTimeZone", c -> "time_zone_address".equals(c.dataText())
                ? TimeZones.dictionary() : Map.of());

        // ---- sharing
        newStyle.put("charge-service/app/listUserChargeShare", c -> {
            Pile p = store.pile(c.dataText());
            Link owner = store.ownerLink(p.code);
            List<Object> out = new ArrayList<>();
            for (Link l : store.shares(p.code)) {
                Account friend = store.accounts.get(l.userId);
                // chargePointUserId is the owner's link id and createUser the owner's user id,
                // both 0 when the pile has no owner link.
                out.add(map("id", (long) l.id, "account", friend.email, "userId", friend.id,
                        "chargePointUserId", owner == null ? 0 : owner.id, "createTime", Store.dateTime(l.created),
                        "createUser", owner == null ? 0 : owner.userId, "createUserName", "", "deleted", 0, "revision", 0,
                        "updateTime", "", "updateUser", 0, "updateUserName", ""));
            }
            return out;
        });
        newStyle.put("charge-service/app/setUserChargeShare", c -> {
            // A missing chargePointUserId is passed as 0.
            Long ownerLink = c.number("chargePointUserId");
            store.share(headerUser(c), c.text("chargePointCode"), ownerLink == null ? 0 : ownerLink, c.text("account"));
            return "";
        });
        newStyle.put("charge-service/app/deleteUserChargeShare", c -> {
            store.unshare(c.dataNumber(), headerUser(c));
            return "";
        });

        // ---- binding and network
        newStyle.put("charge-service/charge_point/checkCanUse", c -> {
            // Reads the pile map directly, so an unknown code gives a null reply instead of a
            // refusal.
            Pile p = store.piles.get(c.dataText());
            return p == null ? null : map("id", p.id, "chargePointCode", p.code, "destinationUrl", p.destinationUrl,
                    "currentTimeZone", p.zone, "deleted", 0, "revision", 0, "createTime", "", "createUser", "",
                    "createUserName", "", "updateTime", "", "updateUser", "", "updateUserName", "");
        });
        newStyle.put("charge-service/app/networkingMode", c -> {
            Pile p = store.pile(c.text("chargePointCode"));
            Account a = headerUser(c);
            if (a != null && store.ownerLink(p.code) != null) { // a new pile gets its Wi-Fi before it is bound
                store.owned(a, p.code);
            }
            store.setNetworking(p, c.text("networkingMode"), c.text("wifiName"));
            return "";
        });
        newStyle.put("charge-service/app/setUserCharge", c -> {
            store.bind(actor(c), c.text("chargePointCode"), c.text("chargePointName"),
                    c.text("timeZoneArea"), c.text("timeZone"));
            return "";
        });
        newStyle.put("charge-service/app/deleteChargePointMigrate", c -> {
            // Clearing destinationUrl is what later checkCanUse replies show.
            store.pile(c.dataText()).destinationUrl = "";
            return "";
        });

        // ---- notifications and history
        newStyle.put("charge-service/app/messageNotification", c -> {
            List<Message> all = store.messagesOf(actor(c));
            List<Object> out = new ArrayList<>();
            // pageIndex counts from 1 and values below 1 are raised to 1: pageIndex 3 with
            // pageSize 10 becomes index 2, items 20 to 29.
            for (Message m : page(all, Math.max(1, c.numberOr("pageIndex", 1)) - 1, c.numberOr("pageSize", 10))) {
                out.add(map("id", m.id, "chargePointCode", m.code, "firmwareVersionCode", m.firmware,
                        "messageSubject", m.subject, "messageTime", Store.dateTime(m.time), "messageType", 1,
                        "readFlag", 0, "successFlag", m.successFlag, "firmwareUpgradeResult", m.result));
            }
            return out;
        });
        newStyle.put("charge-service/charge_order/listPagedChargeOrderByUserId", c -> {
            Long uid = c.number("uid");
            // A given uid wins over the caller, so one account's charge history can be read with
            // another's token.
            Account a = uid != null ? store.user(uid) : actor(c);
            // Unlike messageNotification, pageNum counts from 0 and comes from the separate page
            // object, defaulting to page 0 of 10.
            long pageNum = Json.number(c.page, "pageNum") == null ? 0 : Json.number(c.page, "pageNum");
            long pageSize = Json.number(c.page, "pageSize") == null ? 10 : Json.number(c.page, "pageSize");
            List<Object> out = new ArrayList<>();
            for (Charge ch : page(store.chargesOf(a), pageNum, pageSize)) {
                out.add(chargeLog(a, ch));
            }
            return out;
        });

        // ---- PILEHOME: binding by Bluetooth / Wi-Fi and bookings (user = custPhone, the account e-mail)
        pileHome.put("PILEHOME/api/overseas/pileuser/check", c -> store.ownerLink(store.pile(c.text("pileCode")).code) != null);
        pileHome.put("PILEHOME/api/overseas/pileuser/add", c -> {
            Pile p = store.pile(c.text("pileCode"));
            // An empty pileName falls back to the pile code; area and zone are passed empty
            // because this binding path carries none.
            store.bind(customer(c), p.code, c.text("pileName").isEmpty() ? p.code : c.text("pileName"), "", "");
            // Applied after binding, so the mode is set only once the bind has succeeded.
            connectWay(p, c.text("connectWay"));
            return true;
        });
        pileHome.put("PILEHOME/api/pileuser/editconnectway", c -> {
            // owned both checks that the customer owns the pile and returns it for the mode
            // change.
            Pile p = store.owned(customer(c), c.text("pileCode"));
            connectWay(p, c.text("connectWay"));
            return true;
        });
        pileHome.put("PILEHOME/api/bookcharge/add", c -> booking(store.saveBooking(c.text("custPhone"),
                c.text("pileCode"), null, c.text("startChargeTime"), c.text("endChargeTime"),
                c.text("repeatTypeCode"), c.text("gunPort"))));
        pileHome.put("PILEHOME/api/bookcharge/edit", c -> {
            // Refused here so that a missing number never reaches saveBooking, where null would
            // mean a new booking.
            if (c.text("bookChargeNo").isEmpty()) {
                throw Store.no("The booking number is missing");
            }
            return booking(store.saveBooking(c.text("custPhone"), c.text("pileCode"), c.text("bookChargeNo"),
                    c.text("startChargeTime"), c.text("endChargeTime"), c.text("repeatTypeCode"), c.text("gunPort")));
        });
        pileHome.put("PILEHOME/api/bookcharge/delete/", c -> {
            // c.arg may be the numeric id or the booking number; the first booking matching either
            // is removed, with no check of who asks.
            Booking b = store.bookings.values().stream()
                    .filter(x -> String.valueOf(x.id).equals(c.arg) || x.no.equals(c.arg)).findFirst()
                    .orElseThrow(() -> Store.no("Unknown booking " + c.arg));
            store.bookings.remove(b.id);
            return true;
        });
        pileHome.put("PILEHOME/api/bookcharge/list", c -> {
            List<Object> out = new ArrayList<>();
            if (c.text("pileCode").isEmpty()) {
                return out; // no pile (the detail of a network pile asks without one): no bookings
            }
            // usable refuses unless the customer may use the pile; then every booking of that pile
            // code is listed.
            Pile p = store.usable(customer(c), c.text("pileCode"));
            store.bookings.values().stream().filter(b -> b.code.equals(p.code)).forEach(b -> out.add(booking(b)));
            return out;
        });
    }

    // ---------------------------------------------------------------- who is asking

    /** The account of a non-empty Authorization header (unknown → 0002), or null without one. */
    private Account headerUser(Call c) {
        // An empty token means no account; only a non-empty one is looked up and can fail.
        return c.token.isEmpty() ? null : store.byToken(c.token);
    }

    /** The account named by data.userId, else by the Authorization header; neither → 0002. */
    private Account actor(Call c) {
        // The header is resolved before data.userId is checked, so an unknown non-empty token
        // fails even when a userId is given.
        Account fromHeader = headerUser(c);
        Long id = c.number("userId");
        if (id != null) {
            return store.user(id);
        }
        if (fromHeader == null) {
            throw Store.relogin();
        }
        return fromHeader;
    }

    private Account customer(Call c) {
        // custPhone carries the account e-mail, so the customer is found by address.
        Account a = store.accountByEmail(c.text("custPhone"));
        if (a == null) {
            throw Store.no("Unknown customer " + c.text("custPhone"));
        }
        return a;
    }

    private static String dec(Call c, String key) {
        return Aes.decrypt(c.text(key), Aes.Keys.CHANGE);
    }

    private static void connectWay(Pile p, String way) {
        // "02" sets WiFi; "01" sets 4G only when the pile supports it; any other value leaves the
        // mode unchanged.
        if ("02".equals(way)) {
            p.networkingMode = "WiFi";
        } else if ("01".equals(way) && p.support4G) {
            p.networkingMode = "4G";
        }
    }

    private static <T> List<T> page(List<T> all, long index, long size) {
        // A negative index counts as 0 and a size below 1 as 1: index 2, size 10 over 25 items
        // gives from 20 and the sub-list 20 to 25; index 3 gives from 30 and an empty list.
        long from = Math.max(0, index) * Math.max(1, size);
        return from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + Math.max(1, size)));
    }

    // ---------------------------------------------------------------- replies in the app's shapes

    private Object serverUrl(Call c) {
        String tz = c.dataText();
        // Both lookups take the Java zone id the app sends; one that is not found gives an empty
        // code in the reply.
        TimeZones.Area area = TimeZones.areaOfJavaId(tz);
        TimeZones.Zone zone = TimeZones.zoneOfJavaId(tz);
        return map("id", 1, "serverUrl", store.selfUrl, "timeZone", zone == null ? "" : zone.code(),
                "timeZoneArea", area == null ? "" : area.code(), "deleted", 0, "revision", 0, "createTime", "",
                "createUser", "", "createUserName", "", "updateTime", "", "updateUser", "", "updateUserName", "");
    }

    private static Object userInfo(Account a) {
        return map("userId", a.id, "orgId", Store.ORG_ID, "userName", a.userName, "sex", a.sex, "accountId", a.email,
                "mobile", a.mobile, "birthday", a.birthday, "orgName", Store.ORG_NAME);
    }

    /** ConnectorStatu: the app reads connectorStatus and connectorId of element 0. */
    static Map<String, Object> connector(Pile p) {
        // The id is p.id × 10 + connectorId, so pile 7 with connector 1 gives 71; errorCode is 1
        // only in Store.FAULT.
        return map("id", p.id * 10 + p.connectorId, "chargePointId", p.id, "connectorId", p.connectorId,
                "connectorStatus", p.status, "errorCode", p.status == Store.FAULT ? 1 : 0, "errorInfoAppend", "",
                "lastStatusUpdateTimestamp", p.statusTime, "orgId", Store.ORG_ID, "deleted", 0, "revision", 0,
                "createTime", "", "createUser", 0, "createUserName", "", "updateTime", "", "updateUser", 0, "updateUserName", "");
    }

    /** ChargePointVO. confirmStatus is 0 (authenticated) for every known pile but ZD0000000004. */
    private static Map<String, Object> vo(Pile p) {
        // The model, type name, heartbeat and connector count are fixed values, not read from the
        // pile; lastBootNotificationTimestamp reuses statusTime.
        return map("id", p.id, "chargePointCode", p.code, "chargePointAddress", "", "chargePointTypeId", 1,
                "chargePointTypeModel", "AC-22K", "chargePointTypeName", "AC home charger", "chargePointVendor", "",
                "confirmStatus", p.confirmStatus, "connectorNum", 1, "connectorStatus", List.of(connector(p)), "firmwareVersion", p.firmware,
                "heartbeat", 30, "iccid", "", "idTag", p.idTag, "imei", "", "imsi", "", "iotNumber", "",
                "lastBootNotificationTimestamp", p.statusTime, "meterSerialNumber", "", "meterType", "",
                "onlineOfflineStatus", p.online() ? 0 : 1, "orgId", Store.ORG_ID, "productNumber", "",
                "timeZone", p.zone, "timeZoneArea", p.area, "timeZoneAreaName", TimeZones.areaName(p.area),
                "timeZoneName", TimeZones.zoneName(p.area, p.zone), "createTime", "", "createUserName", "",
                "finishedProductPartNumber", "", "updateTime", "", "updateUserName", "");
    }

    /** ChargePointUserBeanItem: id is the link id (deleteUserCharge, chargePointUserId of a share). */
    private Map<String, Object> userCharge(Link l) {
        Pile p = store.pile(l.code);
        // bindingType is 1 for the owner's link and 2 for a shared one, matching isOwner 1 or 0.
        return map("id", l.id, "chargePointId", p.id, "chargePointName", p.name, "chargePointVO", vo(p),
                "isOwner", l.owner ? 1 : 0, "userId", l.userId, "orgId", Store.ORG_ID, "timeZone", p.zone,
                "timeZoneArea", p.area, "bindingType", l.owner ? 1 : 2, "createTime", Store.dateTime(l.created),
                "createUser", l.userId, "createUserName", "", "deleted", 0, "revision", 0, "updateTime", "",
                "updateUser", "", "updateUserName", "");
    }

    /** The meter values of a pile: live while charging, the last charge's totals while finished. */
    static Map<String, Object> meterValues(Store store, Pile p, long now) {
        boolean on = p.running != null;
        // The totals come from the running charge while on, from the last charge only while the
        // status is Store.FINISHED, and are empty otherwise.
        Charge shown = on ? p.running : p.status == Store.FINISHED ? p.last : null;
        double kWh = on ? store.energy(p, now) : shown == null ? 0 : shown.kWh;
        // While charging, every phase reports the pile's maximum current; volts are Store.VOLTS
        // whenever the pile is online, even when idle.
        double amps = on ? p.maxCurrent : 0;
        double volts = p.online() ? Store.VOLTS : 0;
        List<Object> currents = new ArrayList<>();
        // Current uses phase labels "0", "1" and "3", voltage "5", "6" and "7".
        for (String phase : List.of("0", "1", "3")) {
            currents.add(map("phase", phase, "currentValue", amps));
        }
        List<Object> voltages = new ArrayList<>();
        for (String phase : List.of("5", "6", "7")) {
            voltages.add(map("phase", phase, "voltageValue", volts));
        }
        // Locale.ROOT keeps a point as the decimal sign, so 7.0 kW becomes "7.00"; energyValue
        // adds live energy to the meter, 120.5 + 3.256 = 123.756, passed through Store.round2.
        return map("chargingPower", on ? String.format(Locale.ROOT, "%.2f", p.powerKw()) : "0",
                "timeConsume", Store.hms(shown == null ? 0 : shown.seconds(now)), "chargingEnergyValue", kWh,
                "energyValue", Store.round2(p.meterKWh + (on ? kWh : 0)), "uploadTimeStamp", now,
                "currentList", currents, "voltageList", voltages);
    }

    /**
     * ChargeLogBeanItem. user is the account that charged; isOwner is 1 when that account owns the
     * pile, 0 when a friend it is shared with charged (the app then shows user.account).
     */
    private Map<String, Object> chargeLog(Account viewer, Charge c) {
        Pile p = store.pile(c.code);
        Account u = store.accounts.get(c.userId);
        // The viewer's own link gives chargePointUser.id, or 0 when the viewer has none; the owner
        // link decides isOwner.
        Link link = store.linkOf(viewer.id, p.code);
        Link owner = store.ownerLink(p.code);
        // A charging account that is no longer found gives empty names and addresses, not a
        // failure; chargeDuration is the charge's seconds up to its end, cast to int.
        return map("id", c.id, "transactionId", c.id, "chargePointOrderNo", c.orderNo, "chargePointOrderStep", 3,
                "chargePointOrderType", "01", "chargeProfile", "", "org", Store.ORG_NAME, "connectorId", c.connectorId,
                "beginTimeStamp", c.begin, "endTimeStamp", c.end, "showBeginTimeStamp", Store.dateTime(c.begin),
                "showEndTimeStamp", Store.dateTime(c.end), "chargeDuration", (int) c.seconds(c.end),
                "chargingEnergyValue", c.kWh, "createTime", c.begin, "createUser", c.userId,
                "createUserName", u == null ? "" : u.userName, "updateTime", c.end, "normalFlg", 1,
                "isOwner", owner != null && owner.userId == c.userId ? 1 : 0,
                "user", map("uid", c.userId, "account", u == null ? "" : u.email, "email", u == null ? "" : u.email,
                        "userName", u == null ? "" : u.userName, "mobile", "", "mobileZone", "", "userNo", String.valueOf(c.userId)),
                "chargePoint", map("id", p.id, "chargePointCode", p.code, "chargePointName", p.name,
                        "chargePointModel", "AC-22K", "chargePointVendor", "", "confirmStatus", 0,
                        "firmwareVersion", p.firmware, "iccid", "", "imei", "", "imsi", ""),
                "chargePointType", map("id", 1, "chargePointTypeModel", "AC-22K", "chargePointTypeName", "AC home charger",
                        "finishedProductPartNumber", ""),
                "chargePointUser", map("id", link == null ? 0 : link.id, "timeZoneAreaCode", p.area, "timeZoneCode", p.zone,
                        "timeZoneAreaName", TimeZones.areaName(p.area), "timeZoneName", TimeZones.zoneName(p.area, p.zone)));
    }

    /** SubscrbeItem. */
    private static Map<String, Object> booking(Booking b) {
        // Status and charge type are fixed as booked; repeatTypeName is "Every day" only for "03",
        // and every other code reads "Once".
        return map("bookChargeId", String.valueOf(b.id), "bookChargeNo", b.no, "custPhone", b.custPhone,
                "pileCode", b.code, "startChargeTime", b.start, "endChargeTime", b.end, "bookStatusCode", "01",
                "bookStatusName", "Booked", "chargeTypeCode", "01", "chargeTypeName", "Booked charge",
                "repeatTypeCode", b.repeatType, "repeatTypeName", "03".equals(b.repeatType) ? "Every day" : "Once",
                "repeatTimes", 0, "gunPort", b.gunPort, "createdByName", b.custPhone,
                "createdWhen", Store.dateTime(b.created), "lastModifiedByName", b.custPhone,
                "lastModifiedWhen", Store.dateTime(b.modified));
    }
}
