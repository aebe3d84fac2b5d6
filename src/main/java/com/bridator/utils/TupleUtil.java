/*
 * Static factory for TwoTuple whose type arguments are inferred from the two values.
 */
package com.bridator.utils;

import com.bridator.utils.tuple.TwoTuple;

/**
 * 元组的构造方法
 */
public class TupleUtil {

	private TupleUtil() {
		throw new IllegalStateException("Utility class");
	}

	public static <A, B> TwoTuple<A, B> tuple(A a, B b) {
		return new TwoTuple<>(a, b);
	}
}
