/* Part of the studio backend stand-in (see StudioServer): the package, credit-card, referral, guest-pass and leaderboard paths. */
package com.zalbemex.burn.stub;

final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(StudioServer s) {
    }
}
