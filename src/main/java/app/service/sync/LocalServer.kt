package app.service.sync

import fi.iki.elonen.NanoHTTPD

/** Answers /next and /previous on a local port with the service's describeState. */
class LocalServer(val service: OverlayService) : NanoHTTPD("127.0.0.1", PORT) {
    /**
     * NanoHTTPD calls this on its own worker threads, not on the main thread.
     */
    override fun serve(session: IHTTPSession): Response {
        // An unknown path gets an empty answer with status 200.
        val answer = when (session.uri) {
            "/next" -> service.describeState(true, false, false)
            "/previous" -> service.describeState(false, false, false)
            else -> ""
        }
        return newFixedLengthResponse(answer)
    }

    companion object {
        /**
         * The server listens on loopback only, so only apps on this device can reach it.
         */
        const val PORT = 8765
    }
}
