// Stand-in for the platform module com.e1c.g5rt.utils.common: a name in English and in Russian.
package com.e1c.g5rt.utils.common;

public record Term(String english, String russian) {

	public static Term term(String english, String russian) {
		return new Term(english, russian);
	}

	/**
	 * The language finds a member by either of its two names.
	 */
	public boolean matches(String name) {
		return english.equals(name) || russian.equals(name);
	}
}
