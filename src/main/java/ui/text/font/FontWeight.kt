/*
 * Holds a font weight from 1 to 1000, checked at construction, so any other value throws
 * IllegalArgumentException. Ordering, equality and hashing all use the plain int, so two instances
 * with the same weight are interchangeable, for example as part of a TypefaceRequest key. The
 * companion object defines named common weights and a list of the nine weights from 100 to 900.
 */
package ui.text.font

import sync.SyncObject

/**
 * Weight of a font. Any value between 1 and 1000 is allowed.
 */
class FontWeight(
    val weight: Int
) : Comparable<FontWeight> {

    init {
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    /**
     * Ordering follows the int, which agrees with equals.
     */
    override fun compareTo(other: FontWeight): Int {
        return weight.compareTo(other.weight)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false
        if (weight != other.weight) return false
        return true
    }

    override fun hashCode(): Int {
        // The weight itself serves as the hash, which agrees with equals.
        return weight
    }

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    companion object {
        @JvmField
        val SAVER = SyncObject(20)

        @JvmField
        val Light = FontWeight(300)
        @JvmField
        val Normal = FontWeight(400)
        @JvmField
        val Medium = FontWeight(500)
        @JvmField
        val SemiBold = FontWeight(600)
        @JvmField
        val Bold = FontWeight(700)
        /**
         * Listed in ascending order, 100 to 900 in steps of 100, and reusing the named constants
         * for 300 to 700.
         */
        @JvmField
        val allWeights = listOf(
            FontWeight(100),
            FontWeight(200),
            Light,
            Normal,
            Medium,
            SemiBold,
            Bold,
            FontWeight(800),
            FontWeight(900)
        )
    }
}
