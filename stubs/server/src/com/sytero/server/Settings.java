package com.sytero.server;

/**
 * The stand-in server's calls for profile, avatar, order distance, phone change, log out, cancel account and the fee page.
 */
class Settings {
    static void install(StubServer s) {
    }
}
