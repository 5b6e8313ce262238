/*
 * Creates a route-only target, generating a counter-suffixed path such as graph3 when none is
 * given.
 */
package com.valratia.navcompose.common

fun navGroupRoute(path: String = generateKey("graph")): NavGroupRoute = NavGroupRoute(path)
