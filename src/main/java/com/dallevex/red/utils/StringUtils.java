/*
 * Stateless static helpers for formatting and checking strings that the app shows or sends. Most
 * are independent. map2String and string2Map share a "key:value,key:value" format,
 * generalMapWithItemInfo goes through toJson and the shared Gson instance, and numberToChinese
 * reads the units and nums tables.
 */
package com.dallevex.red.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.sdk.RedLog;

import java.math.RoundingMode;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static final Gson gson = new Gson();
    /**
     * Place names indexed by digit position; numberToChinese uses indexes 0–3 within a four-digit
     * group and 4, 8 and 12 as group markers.
     */
    public static final String[] units = {"", "十", "百", "千", "万", "十万", "百万", "千万", "亿", "十亿",
            "百亿", "千亿", "万亿"};
    public static final String[] nums = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * 过滤字符串中的所有数字
     *
     * @param oriStr 原始字符串
     * @return
     */
    public static String filterNumber(String oriStr) {
        // Removes only ASCII 0–9 and then trims, so "a1b 2 " becomes "ab".
        Pattern p = Pattern.compile("[0-9]");
        Matcher m = p.matcher(oriStr);
        return m.replaceAll("").trim();
    }

    /**
     * Counts above 10000 are shown in units of ten thousand with one decimal rounded down: 12345
     * gives "1.2w" and 19999 gives "1.9w". Exactly 10000 stays "10000", and negatives show "0".
     */
    public static String convertCountToString(long count) {
        if (count > 10000) {
            DecimalFormat format = new DecimalFormat();
            format.setMaximumFractionDigits(1);
            format.setGroupingSize(0);
            format.setRoundingMode(RoundingMode.FLOOR);
            return format.format((double) count / 10000) + "w";
        } else {
            return (count >= 0 ? String.valueOf(count) : "0");
        }
    }

    /**
     * Replaces every occurrence of the http prefix anywhere in the text; replaceAll treats the
     * prefix as a regular expression.
     */
    public static String convertTextHttp2Https(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        if (str.contains(Constants.Value.HTTP_PREFIX)) {
            str = str.replaceAll(Constants.Value.HTTP_PREFIX, Constants.Value.HTTPS_PREFIX);
        }
        return str;
    }

    /**
     * Acts only when the url starts with the http prefix; String.replace then swaps every
     * occurrence of it.
     */
    public static String convertUrl2Https(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith(Constants.Value.HTTP_PREFIX)) {
            url = url.replace(Constants.Value.HTTP_PREFIX, Constants.Value.HTTPS_PREFIX);
        }
        return url;
    }


    // 从 "...?size=宽*高" 形式的 url 中取出宽高
    public static int[] getResolutionByUrl(String url) {
        // Only the text after the last "=" is used, so the sample url in main yields "1509*2263"
        // and then {1509, 2263}. Parts that are not integers make Integer.valueOf throw
        // NumberFormatException.
        String[] split = url.split("=");
        if (split == null || split.length < 2) {
            return null;
        }
        String resolution = split[split.length - 1];
        if (TextUtils.isEmpty(resolution)) {
            return null;
        }
        String[] pairs = resolution.split("\\*");
        if (pairs == null || pairs.length < 2) {
            return null;
        }
        int[] values = new int[2];
        values[0] = Integer.valueOf(pairs[0]);
        values[1] = Integer.valueOf(pairs[1]);
        return values;
    }

    /**
     * Joins with "," and no spaces; null or an empty list gives "".
     */
    public static String listToString(List<String> list) {
        String str = "";
        if (list != null && list.size() > 0) {
            String[] strings = list.toArray(new String[list.size()]);
            for (int i = 0; i < strings.length; i++) {
                if (i < strings.length - 1) {
                    str += strings[i] + ",";
                } else {
                    str += strings[i];
                }
            }
        }
        return str;
    }

    /**
     * Keys are sorted, so {b=2, a=1} gives "a:1,b:2". An entry whose value is blank is left out
     * but its comma is still added, which leaves empty pieces that string2Map skips. A null value
     * is written as "null".
     */
    public static String map2String(Map<String, String> map) {
        if (map == null) {
            return "";
        }
        Set<String> set = map.keySet();
        String[] strs = set.toArray(new String[set.size()]);
        Arrays.sort(strs);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < strs.length; i++) {
            if (String.valueOf(map.get(strs[i])).trim().length() > 0) {
                builder.append(strs[i])
                        .append(":").append(String.valueOf(map.get(strs[i])).trim());
            }
            if (i != strs.length - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }


    public static Map<String, String> string2Map(String str) {
        if (TextUtils.isEmpty(str)) {
            return new HashMap<>();
        }
        // Comma pieces without ':' are skipped. Keys or values containing ',' or ':' do not come back
        // intact.
        String[] strings = str.split(",");
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < strings.length; i++) {
            String[] pairs = strings[i].split(":");
            if (pairs.length < 2) {
                continue;
            }
            map.put(pairs[0], pairs[1]);
        }
        return map;
    }

    public static Map<String, String> generalMapWithItemInfo(Map<String, String> userInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("iteminfo", toJson(userInfo));
        return map;
    }

    /**
     * Removes runs of ASCII spaces and of the full-width ideographic space; tabs and other
     * whitespace stay.
     */
    public static String replaceSpace(String target) {
        if (TextUtils.isEmpty(target)) {
            return target;
        }
        return target.replaceAll(" +", "").replaceAll("　+", "");
    }

    // 对象转json字符串
    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    /**
     * Numbers starting with "009" pass at any length; all others must be exactly 11 characters,
     * digits or not. apiSendPhone splits on the same prefix.
     */
    public static boolean isPhoneCorrect(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            if (phone.startsWith("009")) {
                return true;
            }
            return phone.length() == 11;
        }
        return false;
    }

    /**
     * Prepends "086" to numbers that don't start with "009"; empty or null input gives "".
     */
    public static String apiSendPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            if (phone.startsWith("009")) {
                return phone;
            } else {
                return "086" + phone;
            }
        } else {
            return "";
        }
    }

    /**
     * The whole string must be one or more ASCII letters, digits or CJK ideographs from U+4E00 to
     * U+9FA5, so an empty string fails.
     */
    public static boolean checkNickName(String keyWord) {
        String regEx = "[a-zA-Z0-9\u4e00-\u9fa5]+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(keyWord);
        return m.matches();
    }

    /**
     * Builds the numeral from the lowest digit up, inserting at the front. For 105 the units digit
     * gives "五", the zero tens make it "零五", and the hundreds make it "一百零五". For 100 a trailing
     * "零" is left, which the last check removes to give "一百".
     */
    public static String numberToChinese(int num) {
        if (num == 0) {
            return nums[0];
        }
        StringBuilder builder = new StringBuilder();
        boolean otherZero = false;
        int unitPos = 0;
        int rest = num;
        do {
            int n = rest % 10;
            // From the 万 place on, each group of four digits gets its unit ("万", "亿") once, at
            // its lowest place, unless the whole group is zero. 12345678 gives
            // "一千二百三十四万五千六百七十八".
            String groupUnit = unitPos % 4 == 0 && rest % 10000 != 0 ? units[unitPos] : "";
            if (unitPos > 0 && n == 0) {
                ++unitPos;
                // otherZero keeps a run of zero digits down to one "零"; the rest / 10 > 0 test
                // drops the zero when no higher digit follows it.
                if (otherZero == false) {
                    if ((rest / 10 > 0)) {
                        //只让加一个零
                        builder.insert(0, nums[n]);
                        otherZero = true;
                    }
                }
                builder.insert(0, groupUnit);
            } else {
                builder.insert(0, groupUnit + units[unitPos++ % 4]);
                if (n > 0) {
                    builder.insert(0, nums[n]);
                }
                otherZero = false;
            }
            rest = rest / 10;
        } while (rest != 0);
        // Numbers from ten to nineteen drop the leading "一": 15 is built as "一十五" and returned as
        // "十五".
        if (num >= 10 && num < 20 && builder.length() > 1) {
            return builder.substring(1);
        }
        if (builder.length() > 1 && builder.substring(builder.length() - 1).equals(nums[0])) {
            return builder.substring(0, builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Rewrites only urls on the three listed hosts whose paths are under /res/image or /res/face;
     * urls already ending in "webp" come back unchanged. Width 300 turns ".../res/image/a.jpg"
     * into ".../res/image/a.jpg?x-oss-process=image/resize,w_300/format,webp". A width of 0 or
     * less drops the resize step, and an existing query makes the join "&".
     */
    public static String convertWebpPath(String src, int width) {
        if (src == null || TextUtils.isEmpty(src) || src.endsWith("webp")) {
            return src;
        }
        try {
            URL url = new URL(src);
            String host = url.getHost();
            if (host.isEmpty() || !(host.equals("res.alpha.example")
                    || host.equals("res.beta.example")
                    || host.equals("storage.gamma.example"))) {
                return src;
            }
            String path = url.getPath();
            if (path.isEmpty() || !(path.startsWith("/res/image") || path.startsWith("/res/face"))) {
                return src;
            }
            StringBuilder process = new StringBuilder(src);
            if (url.getQuery() == null) {
                process.append("?");
            } else {
                process.append("&");
            }
            String resize = width > 0 ? String.format("/resize,w_%d", width) : "";
            process.append("x-oss-process=image")
                    .append(resize)
                    .append("/format,webp");
            return process.toString();
        } catch (Exception e) {
            RedLog.d(e.getMessage());
        }
        return src;
    }

    public static void main(String[] args) {
        String url = "http://storage.gamma.example/res/image/demo/sample.jpg?size=1509*2263";
        StringUtils.getResolutionByUrl(url);
    }

    /**
     * Picks a uniformly random entry from the publish-tips array; an empty array would make
     * nextInt throw IllegalArgumentException.
     */
    public static String getRandomPublishText() {
        String[] titles = RedApplication.getContext().getResources().getStringArray(R.array
                .array_library_detail_pub_tips);
        Random random = new Random();
        int index = random.nextInt(titles.length);
        return titles[index];
    }
}
