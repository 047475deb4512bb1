package com.sytero.server;

/**
 * The stand-in server's calls for log in, push binding and the forgotten password.
 */
class Entrance {
    static void install(StubServer s) {
    }
}
