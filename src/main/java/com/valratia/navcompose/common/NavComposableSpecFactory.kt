/*
 * Wraps the given params into a screen spec, generating a counter-suffixed path such as screen0
 * when none is given.
 */
package com.valratia.navcompose.common

fun navComposableSpec(
    vararg params: NavComposeParam<*>,
    path: String = generateKey("screen")
): NavComposableSpec = NavComposableSpec(path, params.asList())
