package app.live2d.util

import java.io.FileNotFoundException

/**
 * A file could not be opened because the app runs in direct boot, before the user unlocked the
 * device, and the directory is not yet writable.
 */
class DirectBootError(cause: FileNotFoundException) :
    Exception("File could not be opened, the device may still be locked (direct boot): ${cause.message}", cause)
