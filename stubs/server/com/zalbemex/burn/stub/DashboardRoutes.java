/* Part of the studio backend stand-in (see StudioServer): the home, check-in and schedule paths. */
package com.zalbemex.burn.stub;

final class DashboardRoutes {

    private DashboardRoutes() {
    }

    static void register(StudioServer s) {
    }
}
