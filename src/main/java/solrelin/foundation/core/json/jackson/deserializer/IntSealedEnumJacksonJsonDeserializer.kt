/*
 * Reads a JSON value into the IntSealedEnum member of enumType by first getting an Int and then
 * passing it to IntSealedEnum.valueOf. A JSON integer is used as it is, and a string is parsed as
 * an integer. Any other token gives null.
 */
package solrelin.foundation.core.json.jackson.deserializer

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging
import solrelin.foundation.core.lang.enumeration.IntSealedEnum

class IntSealedEnumJacksonJsonDeserializer<T : IntSealedEnum>(
    private val enumType: Class<T>
) :
    JsonDeserializer<T?>() {

    private val logger: KLogger = KotlinLogging.logger {}

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): T? {
        val value: Int? = when (p.currentToken) {
            JsonToken.VALUE_NUMBER_INT -> {
                p.intValue
            }

            // A quoted number such as "3" becomes 3. A string like "abc" is logged and gives null,
            // so the deserializer does not throw.
            JsonToken.VALUE_STRING -> {
                p.valueAsString.run {
                    try {
                        this.toInt()
                    } catch (e: NumberFormatException) {
                        logger.error(e) { "解析自定义enum出错, 无效的值: $this" }
                        null
                    }
                }
            }

            else -> null
        }
        // The lookup runs only when an Int was read; a null value skips it.
        return value?.let { IntSealedEnum.valueOf(enumType, it) }
    }

}
