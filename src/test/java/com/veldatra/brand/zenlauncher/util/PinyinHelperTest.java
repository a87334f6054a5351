/*
 * Checks group keys: Chinese titles go under their pinyin initial, Latin titles under their
 * uppercased first letter, and titles starting with a digit under "#".
 */
package com.veldatra.brand.zenlauncher.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Index letters of the app picker's groups. */
public class PinyinHelperTest {

    @Test
    public void chineseTitlesGoUnderTheirPinyinInitialLatinUnderTheirFirstLetter() {
        assertEquals("W", PinyinHelper.getGroupKey("微信"));
        assertEquals("Z", PinyinHelper.getGroupKey("支付宝"));
        assertEquals("C", PinyinHelper.getGroupKey("chrome"));
        assertEquals("#", PinyinHelper.getGroupKey("2048"));
    }
}
