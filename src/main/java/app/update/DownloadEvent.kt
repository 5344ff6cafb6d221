package app.update

/** What the update download reports; the notification shows each one. */
sealed class DownloadEvent {
    /**
     * Objects compared by identity. No event carries progress or an error cause.
     */
    object Downloading : DownloadEvent()
    object Success : DownloadEvent()
    object Error : DownloadEvent()
}
