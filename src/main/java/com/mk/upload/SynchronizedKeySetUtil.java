package com.mk.upload;

import java.util.DesugarCollections;

import java.util.Hashtable;
import java.util.Set;

/**
 * Wraps a Hashtable key set so it locks on the table itself.
 */
public final class SynchronizedKeySetUtil {
	
	/**
	 * Returns the live key set synchronized on the table, the same lock Hashtable's own methods
	 * hold.
	 */
	public  static Set synchronizedKeySet(Hashtable hashtable) {
		return DesugarCollections.bridge_synchronizedSet(hashtable.keySet(), hashtable);
	}
}
