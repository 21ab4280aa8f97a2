/* Part of the studio backend stand-in (see StudioServer): the profile paths. */
package com.zalbemex.burn.stub;

final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void register(StudioServer s) {
    }
}
