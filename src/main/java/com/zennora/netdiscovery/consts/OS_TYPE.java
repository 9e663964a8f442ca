package com.zennora.netdiscovery.consts;

/**
 * Operating system guessed from a ping reply's TTL.
 */
public enum OS_TYPE {
    UNKNOWN, WINDOWS
}
