package com.mk.upload.callback;

/** Marks the callbacks of one file's transfer. */
public interface FileCallback {
}
