/* Part of the studio backend stand-in (see StudioServer): the workout and heart-rate strap paths. */
package com.zalbemex.burn.stub;

final class WorkoutRoutes {

    private WorkoutRoutes() {
    }

    static void register(StudioServer s) {
    }
}
