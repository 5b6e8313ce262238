/*
 * Joins a path with each parameter rendered by toUriParam, using the same layout as the default
 * route of NavComposableSpec.
 */
package com.valratia.navcompose.common

internal fun <T : NavComposeParam<*>> List<T>.toRoute(
    path: String,
    toUriParam: (T) -> String
) = buildString {
    append(path)
    // An empty list yields the bare path with no question mark.
    this@toRoute.firstOrNull()?.let { param ->
        append("?${toUriParam(param)}")
    }
    this@toRoute.drop(1).forEach { param ->
        append("&${toUriParam(param)}")
    }
}
