package com.sytero.server;

/**
 * The stand-in server's calls for orders, work state, grabbing, messages and the new-order push.
 */
class Grab {
    static void install(StubServer s) {
    }
}
