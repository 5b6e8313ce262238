/*
 * Pairs a screen path with its parameters and by default derives a route template holding a
 * placeholder for each parameter key.
 */
package com.valratia.navcompose.common

data class NavComposableSpec(
    internal val path: String,
    internal val params: List<NavComposeParam<*>>,
    override val route: String = buildString {
        append(path)
        /**
         * The first key opens the query with a question mark and later keys use an ampersand, so
         * path p with keys a and b gives p?a={a}&b={b}, and no params leaves just p.
         */
        params.firstOrNull()?.let { param ->
            append("?${param.key}={${param.key}}")
        }
        params.drop(1).forEach { param ->
            append("&${param.key}={${param.key}}")
        }
    }
) : NavComposable
