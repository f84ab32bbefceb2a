/*
 * Checks that sealed cases serialize to their integer values, and that the Color deserializer
 * reads numbers and numeric strings back into cases and yields null for unknown input.
 */
package solrelin.foundation.core.json.jackson

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule
import org.junit.Assert.*
import org.junit.Test
import solrelin.foundation.core.json.jackson.deserializer.IntSealedEnumJacksonJsonDeserializer
import solrelin.foundation.core.json.jackson.serializer.IntSealedEnumJacksonJsonSerializer
import solrelin.foundation.core.lang.enumeration.IntSealedEnum

class IntSealedEnumJacksonJsonTest {

    sealed class Color(override val value: Int) : IntSealedEnum {

        object Red : Color(1)
        object Green : Color(2)

    }

    /**
     * The serializer is registered for the interface, so it covers every IntSealedEnum subtype;
     * the deserializer is bound to Color alone.
     */
    private val mapper: ObjectMapper = ObjectMapper().registerModule(SimpleModule()
        .addSerializer(IntSealedEnum::class.java, IntSealedEnumJacksonJsonSerializer())
        .addDeserializer(Color::class.java, IntSealedEnumJacksonJsonDeserializer(Color::class.java)))

    @Test
    fun writesCasesAsValues() {
        assertEquals("[1,2]", mapper.writeValueAsString(listOf(Color.Red, Color.Green)))
    }

    @Test
    fun readsNumbersAndNumericStrings() {
        assertEquals(Color.Red, mapper.readValue("1", Color::class.java))
        assertEquals(Color.Green, mapper.readValue("\"2\"", Color::class.java))
        // Code 3 matches no case, so each of these inputs is expected to give null instead of
        // throwing.
        for (json in listOf("3", "\"x\"", "true")) assertNull(mapper.readValue(json, Color::class.java))
    }

}
