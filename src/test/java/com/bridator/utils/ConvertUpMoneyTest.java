/*
 * Checks toChinese against worked amounts. They cover a single 零 for each run of zeros, empty 万
 * groups, a missing 角, an amount under one yuan, and zero.
 */
package com.bridator.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ConvertUpMoneyTest {

    @Test
    void zerosAndGroupsFollowTheChequeRules() {
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", ConvertUpMoney.toChinese("1234.56"));
        assertEquals("壹仟元整", ConvertUpMoney.toChinese("1000"));
        assertEquals("壹拾万零壹拾元整", ConvertUpMoney.toChinese("100010"));
        assertEquals("壹仟元零伍分", ConvertUpMoney.toChinese("1000.05"));
        assertEquals("壹仟零壹元整", ConvertUpMoney.toChinese("1001"));
        assertEquals("壹亿零壹元整", ConvertUpMoney.toChinese("100000001"));
        // 9900010300.2 shows 零 before both 壹万 and 叁佰, and a closing 整 after 贰角.
        assertEquals("玖拾玖亿零壹万零叁佰元贰角整", ConvertUpMoney.toChinese("9900010300.2"));
        assertEquals("壹仟万元整", ConvertUpMoney.toChinese("10000000"));
        assertEquals("伍角陆分", ConvertUpMoney.toChinese("0.56"));
        assertEquals("零元整", ConvertUpMoney.toChinese("0"));
    }
}
