// Part of the stand-in backend (see RedServer): the account server that the login SDK reaches over
// the long link, JSON at "/udb/<function>". Phone codes are kept in ServerState.smsCodes (there is
// no phone to send them to: the start command prints them); a sign-in opens a session, uid and
// ticket, that red_ui's loginCheck then accepts. Each answer has a header with ret 0 for success;
// a sign-in's answer also has loginData.apploginData with the uid and the ticket as cookie.biztoken.
package redserver;

import com.dallevex.red.data.model.UserProfile;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class AccountServant {

    public static final int WRONG_CODE = -1;
    public static final int BAD_TICKET = -2;
    public static final int PHONE_TAKEN = -3;

    private final ServerState state;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    /** Set by the start command: codes are printed, as a phone would show them. */
    boolean printCodes;
    /**
     * The account that the long link signed in last: the link's session, which the SDK's calls
     * to bind and unbind another account stand on (they carry no uid or ticket).
     */
    private Long linkUid;

    AccountServant(ServerState state) {
        this.state = state;
    }

    /** The JSON answer to a function's JSON request, or null when there is no such function. */
    String call(String function, String body) {
        JsonObject req = gson.fromJson(body == null || body.isEmpty() ? "{}" : body, JsonObject.class);
        synchronized (state) {
            switch (function) {
                case "hysendLoginPhoneSms":
                case "hybindMobileSendSms":
                case "hybindNewSendSms": {
                    if (!function.equals("hysendLoginPhoneSms") && account(req) == null) {
                        return header(BAD_TICKET, "not signed in");
                    }
                    String mobile = string(req, "mobile");
                    int digits = req.has("codeDigit") ? req.get("codeDigit").getAsInt() : 6;
                    StringBuilder code = new StringBuilder();
                    for (int i = 0; i < digits; i++) {
                        code.append(random.nextInt(10));
                    }
                    state.smsCodes.put(mobile, code.toString());
                    if (printCodes) {
                        System.out.println("code for " + mobile + ": " + code);
                    }
                    return header(0, "code sent to " + mobile);
                }
                case "hyunBindSendSms": {
                    Long uid = account(req);
                    if (uid == null) {
                        return header(BAD_TICKET, "not signed in");
                    }
                    String mobile = state.users.containsKey(uid) ? state.users.get(uid).phone : "";
                    state.smsCodes.put(mobile, String.valueOf(100000 + random.nextInt(900000)));
                    return header(0, "code sent");
                }
                case "hyloginPhoneSms": {
                    String mobile = string(req, "mobile");
                    if (!checkCode(mobile, string(req, "smscode"))) {
                        return header(WRONG_CODE, "wrong code");
                    }
                    Long uid = state.phones.get(mobile);
                    if (uid == null) {
                        uid = newUser();
                        state.phones.put(mobile, uid);
                        state.users.get(uid).phone = mobile;
                    }
                    return signIn(uid);
                }
                case "hyanonymousLogin":
                    return signIn(newUser());
                case "hythirdLogin": {
                    String key = string(req, "openType") + ":" + (string(req, "partnerUid").isEmpty() ? string(req, "accessToken") : string(req, "partnerUid"));
                    Long uid = state.thirdAccounts.get(key);
                    if (uid == null) {
                        uid = newUser();
                        state.thirdAccounts.put(key, uid);
                    }
                    return signIn(uid);
                }
                case "hycredLogin": {
                    Long uid = account(req);
                    return uid == null ? header(BAD_TICKET, "ticket expired") : signIn(uid);
                }
                case "hybindMobileVerifySms":
                case "hybindNewVerifySms": {
                    Long uid = account(req);
                    String mobile = string(req, "mobile");
                    if (uid == null) {
                        return header(BAD_TICKET, "not signed in");
                    }
                    if (!checkCode(mobile, string(req, "smscode"))) {
                        return header(WRONG_CODE, "wrong code");
                    }
                    Long owner = state.phones.get(mobile);
                    if (owner != null && !owner.equals(uid)) {
                        return header(PHONE_TAKEN, "phone bound to another account");
                    }
                    UserProfile profile = state.users.get(uid);
                    state.phones.remove(profile.phone);
                    profile.phone = mobile;
                    state.phones.put(mobile, uid);
                    return header(0, "bound");
                }
                case "hyunBindVerifySms": {
                    Long uid = account(req);
                    if (uid == null) {
                        return header(BAD_TICKET, "not signed in");
                    }
                    UserProfile profile = state.users.get(uid);
                    if (!checkCode(profile.phone, string(req, "smscode"))) {
                        return header(WRONG_CODE, "wrong code");
                    }
                    state.phones.remove(profile.phone);
                    profile.phone = "";
                    return header(0, "unbound");
                }
                case "hybindAuth":
                case "hyunBindAuth": {
                    if (linkUid == null) {
                        return header(BAD_TICKET, "not signed in");
                    }
                    String type = string(req, "openType");
                    if (function.equals("hyunBindAuth")) {
                        state.thirdAccounts.entrySet().removeIf(e -> e.getKey().startsWith(type + ":") && e.getValue().equals(linkUid));
                        return header(0, "unbound");
                    }
                    String key = type + ":" + (string(req, "openId").isEmpty() ? string(req, "accessToken") : string(req, "openId"));
                    Long owner = state.thirdAccounts.get(key);
                    if (owner != null && !owner.equals(linkUid)) {
                        return header(PHONE_TAKEN, "account bound to another user");
                    }
                    state.thirdAccounts.put(key, linkUid);
                    return header(0, "bound");
                }
                case "hylogout": {
                    Long uid = account(req);
                    if (uid != null) {
                        state.sessions.remove(uid);
                        linkUid = uid.equals(linkUid) ? null : linkUid;
                    }
                    return header(0, "");
                }
                default:
                    return null;
            }
        }
    }

    private static String string(JsonObject req, String name) {
        return req.has(name) && !req.get(name).isJsonNull() ? req.get(name).getAsString() : "";
    }

    /** The uid when the request's uid and token match an open session. */
    private Long account(JsonObject req) {
        if (!req.has("uid") || string(req, "token").isEmpty()) {
            return null;
        }
        long uid = req.get("uid").getAsLong();
        return string(req, "token").equals(state.sessions.get(uid)) ? uid : null;
    }

    private boolean checkCode(String mobile, String code) {
        return !code.isEmpty() && code.equals(state.smsCodes.get(mobile)) && state.smsCodes.remove(mobile) != null;
    }

    private long newUser() {
        long uid = state.newId();
        UserProfile profile = new UserProfile();
        profile.userBase = new com.dallevex.red.data.model.UserBase();
        profile.userBase.udbId = uid;
        // The account's number, shown on the profile and in edit profile.
        profile.systemId = (int) uid;
        profile.userBase.systemId = uid;
        state.users.put(uid, profile);
        return uid;
    }

    private String signIn(long uid) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder ticket = new StringBuilder();
        for (byte b : bytes) {
            ticket.append(String.format("%02x", b));
        }
        // An account keeps the ticket of its open session (a credential login renews it): the
        // app's requests that carry it may still be on their way.
        state.sessions.putIfAbsent(uid, ticket.toString());
        linkUid = uid;
        Map<String, Object> cookie = new HashMap<>();
        cookie.put("uid", String.valueOf(uid));
        cookie.put("biztoken", state.sessions.get(uid));
        Map<String, Object> appLoginData = new HashMap<>();
        appLoginData.put("uid", uid);
        appLoginData.put("cookie", cookie);
        Map<String, Object> loginData = new HashMap<>();
        loginData.put("apploginData", appLoginData);
        Map<String, Object> answer = headerMap(0, "", uid);
        answer.put("loginData", loginData);
        return gson.toJson(answer);
    }

    private String header(int ret, String description) {
        return gson.toJson(headerMap(ret, description, 0));
    }

    private Map<String, Object> headerMap(int ret, String description, long uid) {
        Map<String, Object> header = new HashMap<>();
        header.put("ret", ret);
        header.put("description", description);
        header.put("extParam", "{\"uid\":" + uid + "}");
        Map<String, Object> answer = new HashMap<>();
        answer.put("header", header);
        return answer;
    }
}
