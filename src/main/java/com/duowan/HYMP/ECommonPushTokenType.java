/*
 * Defines the set of push-token kinds as fifty singleton instances, each pairing a wire code with
 * its constant name, plus matching int codes. Every instance registers itself in the shared
 * __values table at a fixed slot as it is built, and the two convert methods scan that table to
 * map a code or a name back to its instance. Static initialization order matters: the table is
 * declared before the instances, so it already exists when each constructor writes into it. Codes
 * fall into three bands: plain 0 to 17, Live 10000 to 11400 and Game 30000 to 31400.
 */
package com.duowan.HYMP;

public final class ECommonPushTokenType {
    /**
     * Each int code equals value() of the same-named instance below, e.g.
     * _ECommonPushTokenType_HUAWEI is 2 and ECommonPushTokenType_HUAWEI.value() returns 2; the
     * plain codes 0 to 17 are each used once.
     */
    public static final int _ECommonPushTokenType_APNS_ENTERPRISE = 16;
    public static final int _ECommonPushTokenType_APNS_STORE = 15;
    public static final int _ECommonPushTokenType_FIREBASE = 17;
    public static final int _ECommonPushTokenType_GETUI = 5;
    /**
     * Game codes follow 30000 + 100 × the plain code for the kinds coded 1 to 14, e.g. HUAWEI 2
     * gives 30200 and IPAD 14 gives 31400; the two Game APNS kinds take 30000 and 30001 instead,
     * and no Game code is derived from plain 0, 15, 16 or 17.
     */
    public static final int _ECommonPushTokenType_Game_APNS_ENTERPRISE = 30001;
    public static final int _ECommonPushTokenType_Game_APNS_STORE = 30000;
    public static final int _ECommonPushTokenType_Game_GETUI = 30500;
    public static final int _ECommonPushTokenType_Game_HUAWEI = 30200;
    public static final int _ECommonPushTokenType_Game_IPAD = 31400;
    public static final int _ECommonPushTokenType_Game_JIGUANG = 30900;
    public static final int _ECommonPushTokenType_Game_MEIZU = 30700;
    public static final int _ECommonPushTokenType_Game_MIX = 30400;
    public static final int _ECommonPushTokenType_Game_OPPO = 30600;
    public static final int _ECommonPushTokenType_Game_SESSION = 31300;
    public static final int _ECommonPushTokenType_Game_UMENG = 30300;
    public static final int _ECommonPushTokenType_Game_VIVO = 31200;
    public static final int _ECommonPushTokenType_Game_WECHAT_OPENID = 31100;
    public static final int _ECommonPushTokenType_Game_XIAOMI = 30800;
    public static final int _ECommonPushTokenType_Game_YYPUSH = 30100;
    public static final int _ECommonPushTokenType_Game_YYPUSH_XIAOMI = 31000;
    public static final int _ECommonPushTokenType_HUAWEI = 2;
    public static final int _ECommonPushTokenType_IOS = 0;
    public static final int _ECommonPushTokenType_IPAD = 14;
    public static final int _ECommonPushTokenType_JIGUANG = 9;
    /**
     * Live codes follow the same scheme from base 10000, e.g. OPPO 6 gives 10600 and VIVO 12 gives
     * 11200, with 10000 and 10001 for the two Live APNS store kinds; the Live band has no
     * enterprise entry.
     */
    public static final int _ECommonPushTokenType_Live_APNS_STORE = 10000;
    public static final int _ECommonPushTokenType_Live_APNS_STORE_HD = 10001;
    public static final int _ECommonPushTokenType_Live_GETUI = 10500;
    public static final int _ECommonPushTokenType_Live_HUAWEI = 10200;
    public static final int _ECommonPushTokenType_Live_IPAD = 11400;
    public static final int _ECommonPushTokenType_Live_JIGUANG = 10900;
    public static final int _ECommonPushTokenType_Live_MEIZU = 10700;
    public static final int _ECommonPushTokenType_Live_MIX = 10400;
    public static final int _ECommonPushTokenType_Live_OPPO = 10600;
    public static final int _ECommonPushTokenType_Live_SESSION = 11300;
    public static final int _ECommonPushTokenType_Live_UMENG = 10300;
    public static final int _ECommonPushTokenType_Live_VIVO = 11200;
    public static final int _ECommonPushTokenType_Live_WECHAT_OPENID = 11100;
    public static final int _ECommonPushTokenType_Live_XIAOMI = 10800;
    public static final int _ECommonPushTokenType_Live_YYPUSH = 10100;
    public static final int _ECommonPushTokenType_Live_YYPUSH_XIAOMI = 11000;
    public static final int _ECommonPushTokenType_MEIZU = 7;
    public static final int _ECommonPushTokenType_MIX = 4;
    public static final int _ECommonPushTokenType_OPPO = 6;
    public static final int _ECommonPushTokenType_SESSION = 13;
    public static final int _ECommonPushTokenType_UMENG = 3;
    public static final int _ECommonPushTokenType_VIVO = 12;
    public static final int _ECommonPushTokenType_WECHAT_OPENID = 11;
    public static final int _ECommonPushTokenType_XIAOMI = 8;
    public static final int _ECommonPushTokenType_YYPUSH = 1;
    public static final int _ECommonPushTokenType_YYPUSH_XIAOMI = 10;
    /**
     * Lookup table filled by the constructors below, one slot per instance, so its length must
     * equal the number of instances: an index past 49 would throw ArrayIndexOutOfBoundsException
     * during class initialization. Slots 0 to 17 hold the plain kinds, 18 to 33 the Live kinds and
     * 34 to 49 the Game kinds, each filled exactly once, and the codes rise with the slot number
     * across the whole table.
     */
    public static ECommonPushTokenType[] __values = new ECommonPushTokenType[50];
    /**
     * The first argument is the table slot and the second the wire value; for plain kinds the two
     * coincide, so slot 16 holds value 16.
     */
    public static final ECommonPushTokenType ECommonPushTokenType_APNS_ENTERPRISE = new ECommonPushTokenType(16, 16, "ECommonPushTokenType_APNS_ENTERPRISE");
    public static final ECommonPushTokenType ECommonPushTokenType_APNS_STORE = new ECommonPushTokenType(15, 15, "ECommonPushTokenType_APNS_STORE");
    public static final ECommonPushTokenType ECommonPushTokenType_FIREBASE = new ECommonPushTokenType(17, 17, "ECommonPushTokenType_FIREBASE");
    public static final ECommonPushTokenType ECommonPushTokenType_GETUI = new ECommonPushTokenType(5, 5, "ECommonPushTokenType_GETUI");
    /**
     * For Live and Game kinds slot and value differ: this one sits in slot 35 but reports 30001,
     * so convert(30001) reaches it only after scanning slots 0 to 34.
     */
    public static final ECommonPushTokenType ECommonPushTokenType_Game_APNS_ENTERPRISE = new ECommonPushTokenType(35, ECommonPushTokenType._ECommonPushTokenType_Game_APNS_ENTERPRISE, "ECommonPushTokenType_Game_APNS_ENTERPRISE");
    public static final ECommonPushTokenType ECommonPushTokenType_Game_APNS_STORE = new ECommonPushTokenType(34, ECommonPushTokenType._ECommonPushTokenType_Game_APNS_STORE, "ECommonPushTokenType_Game_APNS_STORE");
    public static final ECommonPushTokenType ECommonPushTokenType_Game_GETUI = new ECommonPushTokenType(40, ECommonPushTokenType._ECommonPushTokenType_Game_GETUI, "ECommonPushTokenType_Game_GETUI");
    public static final ECommonPushTokenType ECommonPushTokenType_Game_HUAWEI = new ECommonPushTokenType(37, ECommonPushTokenType._ECommonPushTokenType_Game_HUAWEI, "ECommonPushTokenType_Game_HUAWEI");
    public static final ECommonPushTokenType ECommonPushTokenType_Game_IPAD = new ECommonPushTokenType(49, ECommonPushTokenType._ECommonPushTokenType_Game_IPAD, "ECommonPushTokenType_Game_IPAD");
    public static final ECommonPushTokenType ECommonPushTokenType_Game_JIGUANG = new ECommonPushTokenType(44, ECommonPushTokenType._ECommonPushTokenType_Game_JIGUANG, "ECommonPushTokenType_Game_JIGUANG");
    public static final ECommonPushTokenType ECommonPushTokenType_Game_MEIZU = new ECommonPushTokenType(42, ECommonPushTokenType._ECommonPushTokenType_Game_MEIZU, "ECommonPushTokenType_Game_MEIZU");
    public static final ECommonPushTokenType ECommonPushTokenType_Game_MIX = new ECommonPushTokenType(39, ECommonPushTokenType._ECommonPushTokenType_Game_MIX, "ECommonPushTokenType_Game_MIX");
    public static final ECommonPushTokenType ECommonPushTokenType_Game_OPPO = new ECommonPushTokenType(41, ECommonPushTokenType._ECommonPushTokenType_Game_OPPO, "ECommonPushTokenType_Game_OPPO");
    public static final ECommonPushTokenType ECommonPushTokenType_Game_SESSION = new ECommonPushTokenType(48, ECommonPushTokenType._ECommonPushTokenType_Game_SESSION, "ECommonPushTokenType_Game_SESSION");
    public static final ECommonPushTokenType ECommonPushTokenType_Game_UMENG = new ECommonPushTokenType(38, ECommonPushTokenType._ECommonPushTokenType_Game_UMENG, "ECommonPushTokenType_Game_UMENG");
    public static final ECommonPushTokenType ECommonPushTokenType_Game_VIVO = new ECommonPushTokenType(47, ECommonPushTokenType._ECommonPushTokenType_Game_VIVO, "ECommonPushTokenType_Game_VIVO");
    public static final ECommonPushTokenType ECommonPushTokenType_Game_WECHAT_OPENID = new ECommonPushTokenType(46, ECommonPushTokenType._ECommonPushTokenType_Game_WECHAT_OPENID, "ECommonPushTokenType_Game_WECHAT_OPENID");
    public static final ECommonPushTokenType ECommonPushTokenType_Game_XIAOMI = new ECommonPushTokenType(43, ECommonPushTokenType._ECommonPushTokenType_Game_XIAOMI, "ECommonPushTokenType_Game_XIAOMI");
    public static final ECommonPushTokenType ECommonPushTokenType_Game_YYPUSH = new ECommonPushTokenType(36, ECommonPushTokenType._ECommonPushTokenType_Game_YYPUSH, "ECommonPushTokenType_Game_YYPUSH");
    public static final ECommonPushTokenType ECommonPushTokenType_Game_YYPUSH_XIAOMI = new ECommonPushTokenType(45, ECommonPushTokenType._ECommonPushTokenType_Game_YYPUSH_XIAOMI, "ECommonPushTokenType_Game_YYPUSH_XIAOMI");
    public static final ECommonPushTokenType ECommonPushTokenType_HUAWEI = new ECommonPushTokenType(2, 2, "ECommonPushTokenType_HUAWEI");
    public static final ECommonPushTokenType ECommonPushTokenType_IOS = new ECommonPushTokenType(0, 0, "ECommonPushTokenType_IOS");
    public static final ECommonPushTokenType ECommonPushTokenType_IPAD = new ECommonPushTokenType(14, 14, "ECommonPushTokenType_IPAD");
    public static final ECommonPushTokenType ECommonPushTokenType_JIGUANG = new ECommonPushTokenType(9, 9, "ECommonPushTokenType_JIGUANG");
    /**
     * Live kinds fill slots 18 to 33 in rising code order, so slot 18 holds 10000, slot 19 holds
     * 10001 and slot 33 holds 11400.
     */
    public static final ECommonPushTokenType ECommonPushTokenType_Live_APNS_STORE = new ECommonPushTokenType(18, ECommonPushTokenType._ECommonPushTokenType_Live_APNS_STORE, "ECommonPushTokenType_Live_APNS_STORE");
    public static final ECommonPushTokenType ECommonPushTokenType_Live_APNS_STORE_HD = new ECommonPushTokenType(19, ECommonPushTokenType._ECommonPushTokenType_Live_APNS_STORE_HD, "ECommonPushTokenType_Live_APNS_STORE_HD");
    public static final ECommonPushTokenType ECommonPushTokenType_Live_GETUI = new ECommonPushTokenType(24, ECommonPushTokenType._ECommonPushTokenType_Live_GETUI, "ECommonPushTokenType_Live_GETUI");
    public static final ECommonPushTokenType ECommonPushTokenType_Live_HUAWEI = new ECommonPushTokenType(21, ECommonPushTokenType._ECommonPushTokenType_Live_HUAWEI, "ECommonPushTokenType_Live_HUAWEI");
    public static final ECommonPushTokenType ECommonPushTokenType_Live_IPAD = new ECommonPushTokenType(33, ECommonPushTokenType._ECommonPushTokenType_Live_IPAD, "ECommonPushTokenType_Live_IPAD");
    public static final ECommonPushTokenType ECommonPushTokenType_Live_JIGUANG = new ECommonPushTokenType(28, ECommonPushTokenType._ECommonPushTokenType_Live_JIGUANG, "ECommonPushTokenType_Live_JIGUANG");
    public static final ECommonPushTokenType ECommonPushTokenType_Live_MEIZU = new ECommonPushTokenType(26, ECommonPushTokenType._ECommonPushTokenType_Live_MEIZU, "ECommonPushTokenType_Live_MEIZU");
    public static final ECommonPushTokenType ECommonPushTokenType_Live_MIX = new ECommonPushTokenType(23, ECommonPushTokenType._ECommonPushTokenType_Live_MIX, "ECommonPushTokenType_Live_MIX");
    public static final ECommonPushTokenType ECommonPushTokenType_Live_OPPO = new ECommonPushTokenType(25, ECommonPushTokenType._ECommonPushTokenType_Live_OPPO, "ECommonPushTokenType_Live_OPPO");
    public static final ECommonPushTokenType ECommonPushTokenType_Live_SESSION = new ECommonPushTokenType(32, ECommonPushTokenType._ECommonPushTokenType_Live_SESSION, "ECommonPushTokenType_Live_SESSION");
    public static final ECommonPushTokenType ECommonPushTokenType_Live_UMENG = new ECommonPushTokenType(22, ECommonPushTokenType._ECommonPushTokenType_Live_UMENG, "ECommonPushTokenType_Live_UMENG");
    public static final ECommonPushTokenType ECommonPushTokenType_Live_VIVO = new ECommonPushTokenType(31, ECommonPushTokenType._ECommonPushTokenType_Live_VIVO, "ECommonPushTokenType_Live_VIVO");
    public static final ECommonPushTokenType ECommonPushTokenType_Live_WECHAT_OPENID = new ECommonPushTokenType(30, ECommonPushTokenType._ECommonPushTokenType_Live_WECHAT_OPENID, "ECommonPushTokenType_Live_WECHAT_OPENID");
    public static final ECommonPushTokenType ECommonPushTokenType_Live_XIAOMI = new ECommonPushTokenType(27, ECommonPushTokenType._ECommonPushTokenType_Live_XIAOMI, "ECommonPushTokenType_Live_XIAOMI");
    public static final ECommonPushTokenType ECommonPushTokenType_Live_YYPUSH = new ECommonPushTokenType(20, ECommonPushTokenType._ECommonPushTokenType_Live_YYPUSH, "ECommonPushTokenType_Live_YYPUSH");
    public static final ECommonPushTokenType ECommonPushTokenType_Live_YYPUSH_XIAOMI = new ECommonPushTokenType(29, ECommonPushTokenType._ECommonPushTokenType_Live_YYPUSH_XIAOMI, "ECommonPushTokenType_Live_YYPUSH_XIAOMI");
    public static final ECommonPushTokenType ECommonPushTokenType_MEIZU = new ECommonPushTokenType(7, 7, "ECommonPushTokenType_MEIZU");
    public static final ECommonPushTokenType ECommonPushTokenType_MIX = new ECommonPushTokenType(4, 4, "ECommonPushTokenType_MIX");
    public static final ECommonPushTokenType ECommonPushTokenType_OPPO = new ECommonPushTokenType(6, 6, "ECommonPushTokenType_OPPO");
    public static final ECommonPushTokenType ECommonPushTokenType_SESSION = new ECommonPushTokenType(13, 13, "ECommonPushTokenType_SESSION");
    public static final ECommonPushTokenType ECommonPushTokenType_UMENG = new ECommonPushTokenType(3, 3, "ECommonPushTokenType_UMENG");
    public static final ECommonPushTokenType ECommonPushTokenType_VIVO = new ECommonPushTokenType(12, 12, "ECommonPushTokenType_VIVO");
    public static final ECommonPushTokenType ECommonPushTokenType_WECHAT_OPENID = new ECommonPushTokenType(11, 11, "ECommonPushTokenType_WECHAT_OPENID");
    public static final ECommonPushTokenType ECommonPushTokenType_XIAOMI = new ECommonPushTokenType(8, 8, "ECommonPushTokenType_XIAOMI");
    public static final ECommonPushTokenType ECommonPushTokenType_YYPUSH = new ECommonPushTokenType(1, 1, "ECommonPushTokenType_YYPUSH");
    public static final ECommonPushTokenType ECommonPushTokenType_YYPUSH_XIAOMI = new ECommonPushTokenType(10, 10, "ECommonPushTokenType_YYPUSH_XIAOMI");
    /**
     * Constant name returned by toString and matched by convert(String); the constructor always
     * replaces the initial value.
     */
    public String __T = new String();
    /**
     * Wire code returned by value() and matched by convert(int).
     */
    public int __value;

    /**
     * Builds an instance and stores it at table slot index. Building another instance with an
     * index already in use replaces the earlier entry, so convert would return the new one from
     * then on.
     */
    public ECommonPushTokenType(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Linear scan in slot order that returns the first instance whose value matches, or null when
     * none does; e.g. convert(10500) checks slots 0 to 23 and returns Live_GETUI from slot 24,
     * while convert(99) returns null after all 50 slots.
     */
    public static ECommonPushTokenType convert(int value) {
        int i = 0;
        while (true) {
            // Every slot must be non-null, because calling value() on an empty slot would throw
            // NullPointerException before the end of the table is reached.
            ECommonPushTokenType[] types = __values;
            if (i >= types.length) {
                return null;
            }
            // Compares value() and not the slot index, which matters because slot and code differ
            // from slot 18 upward.
            if (types[i].value() == value) {
                return __values[i];
            }
            i++;
        }
    }

    /**
     * Matches the full constant name case-sensitively, so "ECommonPushTokenType_HUAWEI" finds slot
     * 2 while "HUAWEI" returns null; a null name also returns null, because equals(null) is false
     * for every entry.
     */
    public static ECommonPushTokenType convert(String name) {
        int i = 0;
        while (true) {
            ECommonPushTokenType[] types = __values;
            if (i >= types.length) {
                return null;
            }
            if (types[i].toString().equals(name)) {
                return __values[i];
            }
            i++;
        }
    }

    /**
     * Returns the constant name, not the numeric code.
     */
    public String toString() {
        return this.__T;
    }

    /**
     * Returns the wire code, which differs from the table slot for Live and Game kinds.
     */
    public int value() {
        return this.__value;
    }
}
