package com.sytero.server;

/**
 * The stand-in server's calls for registration in four steps, car types and companies.
 */
class Register {
    static void install(StubServer s) {
    }
}
