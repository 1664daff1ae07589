/*
 * Uses StringVector as a list over a native vector: add, set, get, size, reserve, capacity, clear,
 * the sized constructor and a repeated delete. Out-of-range indexes must throw
 * IndexOutOfBoundsException and leave the contents unchanged.
 */
package com.gameanalytics.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringVectorTest {

	@Test
	public void holdsItsStringsInTheNativeVector() {
		StringVector v = new StringVector();
		assertTrue(v.isEmpty());
		v.add("gold");
		v.add("gems");
		v.set(1, "wood");
		assertEquals(2, v.size());
		assertEquals("gold", v.get(0));
		assertEquals("wood", v.get(1));
		v.reserve(10);
		// reserve only sets a lower bound on capacity, hence >= rather than an exact match.
		assertTrue(v.capacity() >= 10);
		v.clear();
		assertTrue(v.isEmpty());
		// The sized constructor makes 3 entries, not an empty vector with room for 3.
		assertEquals(3, new StringVector(3).size());
		v.delete();
		// The second delete must do nothing.
		v.delete();
	}

	@Test
	public void refusesAnIndexOutOfRange() {
		StringVector v = new StringVector();
		v.add("gold");
		assertThrows(IndexOutOfBoundsException.class, () -> v.get(1));
		assertThrows(IndexOutOfBoundsException.class, () -> v.get(-1));
		// With one element, index 1 is one past the end, and set there throws rather than growing
		// the vector.
		assertThrows(IndexOutOfBoundsException.class, () -> v.set(1, "gems"));
		assertEquals("gold", v.get(0));
		assertFalse(v.isEmpty());
	}
}
