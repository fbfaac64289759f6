package app.repository

/** The log facade the repository files name Logger2: info, warn and error(throwable, message). */
typealias Logger2 = logging.Logger
