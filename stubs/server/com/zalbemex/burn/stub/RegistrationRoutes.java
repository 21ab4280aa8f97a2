/* Part of the studio backend stand-in (see StudioServer): the registration paths. */
package com.zalbemex.burn.stub;

final class RegistrationRoutes {

    private RegistrationRoutes() {
    }

    static void register(StudioServer s) {
    }
}
