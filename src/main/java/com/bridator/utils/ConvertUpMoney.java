/*
 * Spells an amount string in Chinese capital numerals: toChinese rounds to cents, writes the
 * integer digits in four-digit groups with 万 or 亿 after each non-empty group, then adds 元, 角, 分 or
 * a closing 整.
 */
package com.bridator.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额转换为中文大写
 */
public class ConvertUpMoney {

	private static final String[] NUMS = { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖" };

	/** 每 4 位一组内的单位 */
	private static final String[] UNITS = { "", "拾", "佰", "仟" };

	/** 组的单位 */
	private static final String[] GROUPS = { "", "万", "亿" };

	private ConvertUpMoney() {
		throw new IllegalStateException("Utility class");
	}

	/**
	 * 将金额（最多 10 位整数、2 位小数）转换为中文大写，例如 1234.56 为 壹仟贰佰叁拾肆元伍角陆分，
	 * 1000 为 壹仟元整，100010 为 壹拾万零壹拾元整，1000.05 为 壹仟元零伍分
	 * @param amount	金额
	 * @return			中文大写金额
	 */
	public static String toChinese(String amount) {
		// Text that is not a number throws NumberFormatException here.
		BigDecimal money = new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP);
		String integer = money.toBigInteger().toString();
		// For 1234.56 the remainder is 0.56, moved to 56, so jiao is 5 and fen is 6.
		int cents = money.remainder(BigDecimal.ONE).movePointRight(2).intValue();
		int jiao = cents / 10;
		int fen = cents % 10;

		StringBuilder sb = new StringBuilder();
		// 连续的 0 只写一个“零”，且只在其后还有非 0 数字时写
		boolean zero = false;
		boolean groupHasDigit = false;
		int len = integer.length();
		for (int i = 0; i < len; i++) {
			int digit = integer.charAt(i) - '0';
			int pos = len - 1 - i;
			if (digit == 0) {
				zero = sb.length() > 0;
			} else {
				if (zero) {
					sb.append(NUMS[0]);
					zero = false;
				}
				sb.append(NUMS[digit]).append(UNITS[pos % 4]);
				groupHasDigit = true;
			}
			// 一组结束：该组有非 0 数字时写“万”或“亿”
			if (pos % 4 == 0) {
				if (groupHasDigit) {
					// An all-zero group adds no unit, so 100000001 gives 壹亿零壹 with no 万.
					sb.append(GROUPS[pos / 4]);
				}
				groupHasDigit = false;
			}
		}

		if (sb.length() > 0) {
			sb.append("元");
		}
		if (jiao != 0) {
			sb.append(NUMS[jiao]).append("角");
		} else if (fen != 0 && sb.length() > 0) {
			sb.append(NUMS[0]);
		}
		if (fen != 0) {
			sb.append(NUMS[fen]).append("分");
		} else if (sb.length() == 0) {
			// Reached only when the amount rounds to 0, giving 零元整; 0.50 ends in 伍角整 instead.
			sb.append(NUMS[0]).append("元整");
		} else {
			sb.append("整");
		}
		return sb.toString();
	}
}
