package com.mk.push.model;

/**
 * Body of a push-server answer that carries no data.
 */
public class EmptyResponse {
}
