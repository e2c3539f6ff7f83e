/*
 * Supplies two Jackson mappers that differ only in property naming: both ignore unknown incoming
 * properties, turn unrecognized enum values into null and omit null fields on output.
 */
package com.brivivel.sydera.utils

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.SerializationFeature

object ObjectMapperProvider {
    // Each access builds a new mapper.
    @JvmStatic
    val objectMappeWithoutStrategy: ObjectMapper
        get() = ObjectMapper().apply {
            disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            disable(SerializationFeature.WRITE_NULL_MAP_VALUES)
            // Lets objects with no serializable properties write as {} instead of throwing.
            disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            // Drops null properties, so {a:1, b:null} is written as {a:1}.
            setSerializationInclusion(JsonInclude.Include.NON_NULL)
            enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL)
        }

    @JvmStatic
    val objectMapper: ObjectMapper
        get() = ObjectMapper().apply {
            // Writes and reads properties in PascalCase, so a Kotlin field named email maps to
            // Email.
            propertyNamingStrategy = PropertyNamingStrategy.PASCAL_CASE_TO_CAMEL_CASE
            disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            disable(SerializationFeature.WRITE_NULL_MAP_VALUES)
            disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            setSerializationInclusion(JsonInclude.Include.NON_NULL)
            enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL)
        }
}
