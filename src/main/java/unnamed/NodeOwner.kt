package unnamed

/** What a tree of layout nodes is attached to. */
interface NodeOwner
