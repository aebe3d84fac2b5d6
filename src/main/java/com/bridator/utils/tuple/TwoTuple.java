package com.bridator.utils.tuple;

/**
 * Two values returned together, such as a sheet's check message and its records.
 */
public class TwoTuple<A, B> {

	private final A first;

	private final B second;

	public TwoTuple(A first, B second) {
		this.first = first;
		this.second = second;
	}

	public A getFirst() {
		return first;
	}

	public B getSecond() {
		return second;
	}
}
