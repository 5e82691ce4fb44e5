package unnamed

/** The tree walker that a [ViewStateProcessor] hands views to. */
interface ViewVisitor
