package com.mk.upload.exception;

/** A file of an upload task could not be read. */
public class FileObtainFailException extends Exception {
}
