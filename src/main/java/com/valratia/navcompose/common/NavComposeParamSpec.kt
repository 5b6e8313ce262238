/*
 * Typed parameter declaration that keeps its key and the reflected Type used to decode the string
 * saved under that key.
 */
package com.valratia.navcompose.common

import java.lang.reflect.Type

data class NavComposeParamSpec<T> @PublishedApi internal constructor(
    @PublishedApi override val key: String,
    @PublishedApi internal val type: Type
) : NavComposeParam<T>(key) {
    /**
     * Binds this spec to a nullable value, so spec with 5 keeps the spec's key and type along with
     * 5.
     */
    infix fun with(value: T?): NavComposeParamValue<T> = NavComposeParamValue(this, value)
}
