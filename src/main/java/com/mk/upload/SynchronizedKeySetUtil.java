/*
 * Wraps a Hashtable's live key view in a synchronized set.
 */
package com.mk.upload;

import java.util.Collections;

import java.util.Hashtable;
import java.util.Set;

public final class SynchronizedKeySetUtil {
	
	public  static Set synchronizedKeySet(Hashtable hashtable) {
		return Collections.synchronizedSet(hashtable.keySet());
	}
}
