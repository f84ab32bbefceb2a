/*
 * Maps integer codes to sealed-type cases: valueOf returns the first object subclass whose value
 * matches, otherwise null.
 */
package solrelin.foundation.core.lang.enumeration

interface IntSealedEnum {

    val value: Int

    companion object {

        fun <T : IntSealedEnum> valueOf(enumType: Class<T>, value: Int): T? =
            enumType.kotlin.sealedSubclasses.mapNotNull { it.objectInstance }.firstOrNull { it.value == value }

    }

}
