package com.sytero.server;

/**
 * The stand-in server's calls for the driver's figures, car, customer service, balance, withdrawals and bank cards.
 */
class Mine {
    static void install(StubServer s) {
    }
}
