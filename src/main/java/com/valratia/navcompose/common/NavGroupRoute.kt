/*
 * Route-only navigable target that carries no start destination or builder.
 */
package com.valratia.navcompose.common

data class NavGroupRoute(
    override val route: String
) : NavComposable
