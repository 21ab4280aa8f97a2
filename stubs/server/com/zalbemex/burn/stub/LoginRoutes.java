/* Part of the studio backend stand-in (see StudioServer): the region, location, log-in, forgotten password and user-name paths. */
package com.zalbemex.burn.stub;

final class LoginRoutes {

    private LoginRoutes() {
    }

    static void register(StudioServer s) {
    }
}
