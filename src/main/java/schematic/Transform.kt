package schematic

/**
 * A paste's rotation and mirroring; the default leaves the clipboard as it is.
 */
class Transform
