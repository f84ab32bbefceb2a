/*
 * Writes an IntSealedEnum to JSON as its bare integer value.
 */
package solrelin.foundation.core.json.jackson.serializer

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import solrelin.foundation.core.lang.enumeration.IntSealedEnum

class IntSealedEnumJacksonJsonSerializer : JsonSerializer<IntSealedEnum>() {

    override fun serialize(value: IntSealedEnum, gen: JsonGenerator, serializers: SerializerProvider) {
        // Writing a number rather than a string means the deserializer reads it back through its
        // VALUE_NUMBER_INT branch.
        gen.writeNumber(value.value)
    }

}
