package schematic

import org.bukkit.Material
import org.bukkit.block.Block

/**
 * Matches a block whose type is one of [materials], or, when [negated], one that is none of them.
 */
class Mask(private val materials: Set<Material>, private val negated: Boolean) {
    /**
     * The comparison with negated flips the result. An empty set that is not negated matches
     * nothing.
     */
    fun test(block: Block) = (block.type in materials) != negated
}
