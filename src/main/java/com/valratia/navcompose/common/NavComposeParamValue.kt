/*
 * Binds a parameter spec to a nullable value and reuses the spec's key.
 */
package com.valratia.navcompose.common

data class NavComposeParamValue<T> @PublishedApi internal constructor(
    internal val spec: NavComposeParamSpec<T>,
    internal val value: T?
) : NavComposeParam<T>(spec.key)
