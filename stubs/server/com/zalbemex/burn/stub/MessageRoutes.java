/* Part of the studio backend stand-in (see StudioServer): the notification, chat, push, settings, feedback and travel-pass paths. */
package com.zalbemex.burn.stub;

final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(StudioServer s) {
    }
}
