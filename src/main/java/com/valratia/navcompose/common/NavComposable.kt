/*
 * Sealed common type for every route-addressable target: screen specs, groups and route-only group
 * targets.
 */
package com.valratia.navcompose.common

sealed interface NavComposable {
    val route: String
}
