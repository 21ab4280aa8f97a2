package com.zalbemex.burn.asynctask;

import com.zalbemex.burn.models.Model;

/**
 * Receives the result of a server call on the main thread.
 */
public interface IAsyncCaller {

    /**
     * @param model the parsed response, or null when the call failed or there was no connection
     */
    void onComplete(Model model);
}
