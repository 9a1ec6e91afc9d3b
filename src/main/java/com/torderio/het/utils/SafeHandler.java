/*
 * A Handler front end that posts wrappers instead of the caller's runnables and delivers messages
 * to a callback held weakly. Each posted runnable goes into a doubly linked list under one shared
 * lock and is posted as a RunnableHandle that holds the runnable and its node only weakly. The
 * list keeps them reachable until the handle runs or removeCallbacks unlinks them. Message methods
 * forward straight to the inner handler.
 */
package com.torderio.het.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Handler wrapper that holds its callback weakly and keeps posted runnables in a linked list
 * so they can be removed again.
 */
public class SafeHandler {

	/**
	 * The strong reference stays here while CallbackHandler keeps only a weak one. The callback
	 * then lives as long as this object, and queued messages alone do not keep it alive.
	 */
	private final Handler.Callback callback;
	private final CallbackHandler handler;

	/**
	 * One lock for the whole list. It must be reentrant, because removeRunnable holds it while
	 * calling the node's remove, which locks it again.
	 */
	private Lock lock = new ReentrantLock();

	/**
	 * A sentinel node carrying no runnable; real nodes are always inserted directly after it.
	 */
	final RunnableNode head = new RunnableNode(lock, null);

	/**
	 * A Handler built without a Looper uses the current thread's Looper and fails if that thread
	 * has none.
	 */
	public SafeHandler() {
		this.callback = null;
		handler = new CallbackHandler();
	}

	public SafeHandler(@Nullable Handler.Callback callback) {
		this.callback = callback;
		handler = new CallbackHandler(new WeakReference<>(callback));
	}

	public SafeHandler(@NonNull Looper looper) {
		this.callback = null;
		handler = new CallbackHandler(looper);
	}

	public SafeHandler(@NonNull Looper looper, @NonNull Handler.Callback callback) {
		this.callback = callback;
		handler = new CallbackHandler(looper, new WeakReference<>(callback));
	}

	private RunnableHandle wrap(@NonNull Runnable r) {
		if (r == null) {
			throw new NullPointerException("Runnable can't be null");
		}

		// The node goes to the front of the list, and its handle, not r, is what gets posted.
		RunnableNode node = new RunnableNode(lock, r);
		head.insert(node);
		return node.handle;
	}

	public final Looper getLooper() {
		return handler.getLooper();
	}

	public final boolean hasMessages(int what) {
		return handler.hasMessages(what);
	}

	public final boolean hasMessages(int what, Object object) {
		return handler.hasMessages(what, object);
	}

	public final Message obtainMessage() {
		return handler.obtainMessage();
	}

	public final Message obtainMessage(int what) {
		return handler.obtainMessage(what);
	}

	public final Message obtainMessage(int what, int arg1, int arg2) {
		return handler.obtainMessage(what, arg1, arg2);
	}

	public final Message obtainMessage(int what, int arg1, int arg2, Object obj) {
		return handler.obtainMessage(what, arg1, arg2, obj);
	}

	public final Message obtainMessage(int what, Object obj) {
		return handler.obtainMessage(what, obj);
	}

	public final boolean post(@NonNull Runnable r) {
		return handler.post(wrap(r));
	}

	public final boolean postAtFrontOfQueue(Runnable r) {
		return handler.postAtFrontOfQueue(wrap(r));
	}

	public final boolean postAtTime(@NonNull Runnable r, long uptimeMillis) {
		return handler.postAtTime(wrap(r), uptimeMillis);
	}

	public final boolean postAtTime(Runnable r, Object token, long uptimeMillis) {
		return handler.postAtTime(wrap(r), token, uptimeMillis);
	}

	public final boolean postDelayed(Runnable r, long delayMillis) {
		return handler.postDelayed(wrap(r), delayMillis);
	}

	public final void removeCallbacks(Runnable r) {
		// Scans from the newest insertion, so if r was posted twice only the most recent entry is
		// unlinked. The handle is then removed from the queue.
		final RunnableHandle removed = head.removeRunnable(r);
		if (removed != null) {
			handler.removeCallbacks(removed);
		}
	}

    public final void removeCallbacks(Runnable r, Object token) {
        final RunnableHandle removed = head.removeRunnable(r);
        if (removed != null) {
            handler.removeCallbacks(removed, token);
        }
    }

	/**
	 * Forwards to the handler only; nodes in the list are left as they are.
	 */
	public final void removeCallbacksAndMessages(Object token) {
		handler.removeCallbacksAndMessages(token);
	}

	public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

	public final void removeMessages(int what, Object object) {
        handler.removeMessages(what, object);
	}

	public final boolean sendEmptyMessage(int what) {
		return handler.sendEmptyMessage(what);
	}

	public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
		return handler.sendEmptyMessageAtTime(what, uptimeMillis);
	}

	public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
		return handler.sendEmptyMessageDelayed(what, delayMillis);
	}

	public final boolean sendMessage(Message msg) {
		return handler.sendMessage(msg);
	}

	public final boolean sendMessageAtFrontOfQueue(Message msg) {
		return handler.sendMessageAtFrontOfQueue(msg);
	}

	public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
		return handler.sendMessageAtTime(msg, uptimeMillis);
	}

	public final boolean sendMessageDelayed(Message msg, long delayMillis) {
		return handler.sendMessageDelayed(msg, delayMillis);
	}

	/**
	 * A list node that strongly holds the runnable and owns the handle posted for it.
	 */
	static class RunnableNode {
		@Nullable
		RunnableNode prev;
		@Nullable
		RunnableNode next;

		@NonNull
		final Runnable runnable;

		@NonNull
		final RunnableHandle handle;

		@NonNull
		Lock lock;

		public RunnableNode(@NonNull Lock lock, @NonNull Runnable r) {
			this.runnable = r;
			this.lock = lock;

            handle = new RunnableHandle(new WeakReference<>(r), new WeakReference<>(this));
		}

		/**
		 * Links node directly after this one; e.g. head→A, then inserting B gives head→B→A.
		 */
		public void insert(@NonNull RunnableNode node) {
			lock.lock();
			try {
				if (next != null) {
					next.prev = node;
				}
				node.next = next;
				next = node;
				node.prev = this;
			} finally {
				lock.unlock();
			}
		}

		/**
		 * Unlinks and clears prev and next, so a second call changes nothing and still returns the
		 * same handle.
		 */
		public RunnableHandle remove() {
			lock.lock();
			try {
				if (this.prev != null) {
					this.prev.next = this.next;
				}

				if (this.next != null) {
					this.next.prev = this.prev;
				}
				this.prev = null;
				this.next = null;

			} finally {
				lock.unlock();
			}
			return handle;
		}

		@Nullable
		public RunnableHandle removeRunnable(Runnable r) {
			lock.lock();
			try {
				RunnableNode node = next;
				while (node != null) {
					if (node.runnable == r) {
						return node.remove();
					}
					node = node.next;
				}

				return null;
			} finally {
				lock.unlock();
			}
		}
	}

	/**
	 * The object actually queued on the Handler. Both fields are weak, so queued handles alone
	 * keep neither the runnable nor the node alive.
	 */
	static class RunnableHandle implements Runnable {
		private final WeakReference<Runnable> runnableRef;
		private final WeakReference<RunnableNode> nodeRef;

		RunnableHandle(WeakReference<Runnable> delegate, WeakReference<RunnableNode> delegateNode) {
			runnableRef = delegate;
			nodeRef = delegateNode;
		}

		@Override
		public void run() {
			final Runnable r = runnableRef.get();
			final RunnableNode node = nodeRef.get();
			// The node is unlinked before r runs, so the list drops it even if r throws.
			if(node != null) {
				node.remove();
			}

			// If r was already collected, nothing runs.
			if (r != null) {
				r.run();
			}
		}
	}

	/**
	 * Static, so it holds no reference to the enclosing SafeHandler.
	 */
	private static class CallbackHandler extends Handler {
		private final WeakReference<Callback> callbackRef;

		CallbackHandler() {
			this.callbackRef = null;
		}

		CallbackHandler(WeakReference<Callback> callbackWeakReference) {
			this.callbackRef = callbackWeakReference;
		}

		CallbackHandler(Looper looper) {
			super(looper);
			this.callbackRef = null;
		}

		CallbackHandler(Looper looper, WeakReference<Callback> callbackWeakReference) {
			super(looper);
			this.callbackRef = callbackWeakReference;
		}

		@Override
		public void handleMessage(@NonNull Message msg) {
			Reference<Callback> reference = callbackRef;
			// Instances built without a callback drop every message here. A weak reference to a
			// null callback is dropped at the next check.
			if (reference == null) {
				return;
			}
			Callback callback = reference.get();
			if (callback == null) {
				return;
			}
			callback.handleMessage(msg);
		}
	}
}
