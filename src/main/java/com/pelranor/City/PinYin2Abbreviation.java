/*
 * Turns each character into the uppercase initial of its pinyin when its GB2312 code lies in the
 * level-one range. The character is encoded to GB2312, and the AREA_CODES bracket its code falls
 * into picks the letter. Every other character is appended unchanged.
 */
package com.pelranor.City;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母(大写)，按GB2312一级汉字区位码范围查表；其它字符原样保留
 */
public class PinYin2Abbreviation {
    // 各首字母在GB2312中的起始区位码，最后一项为一级汉字结束
    private static final int[] AREA_CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * 23 letters against 24 bounds: LETTERS[i] covers codes from AREA_CODES[i] up to but not
     * including AREA_CODES[i + 1]. There are no I, U or V entries.
     */
    private static final char[] LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};
    private static final Charset GB2312 = Charset.forName("GB2312");

    public static String cn2pys(String chinese) {
        StringBuilder sb = new StringBuilder();
        for (char c : chinese.toCharArray()) {
            byte[] b = String.valueOf(c).getBytes(GB2312);
            // A two-byte encoding becomes area*100 + position, each byte masked and reduced by
            // 160. For example, bytes 0xB0 0xA1 give 16*100 + 1 = 1601, which maps to 'A'.
            // Single-byte results give 0 and are kept as is.
            int code = b.length == 2 ? ((b[0] & 0xff) - 160) * 100 + (b[1] & 0xff) - 160 : 0;
            if (code >= AREA_CODES[0] && code < AREA_CODES[LETTERS.length]) {
                int i = 0;
                while (code >= AREA_CODES[i + 1]) i++;
                sb.append(LETTERS[i]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
