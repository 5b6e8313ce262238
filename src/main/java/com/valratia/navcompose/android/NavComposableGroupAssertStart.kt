/*
 * Checks that a group's start destination is valid by building the group's graph with the given
 * provider. The start route must be a node of the graph, and a spec start destination must have no
 * NavComposeParamSpec params.
 */
package com.valratia.navcompose.android

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavigatorProvider
import com.valratia.navcompose.common.NavComposableGroup
import com.valratia.navcompose.common.NavComposableSpec
import com.valratia.navcompose.common.NavComposeParamSpec

fun NavComposableGroup.assertStart(provider: NavigatorProvider) {
    val start = startDestination.route
    val graphBuilder = NavGraphBuilder(provider, start, route)

    // Running the builder fills graphBuilder, so build() reflects the group's declared
    // destinations.
    builder.invoke(graphBuilder)

    if (graphBuilder.build().findNode(start) == null) {
        throw StartIsNotDirectChildException()
    }

    // Assert Start is non parametrised.
    (startDestination as? NavComposableSpec)?.let {
        // Only NavComposeParamSpec entries count here, so params of any other kind are still
        // allowed.
        if (it.params.filterIsInstance<NavComposeParamSpec<*>>().isNotEmpty()) {
            throw StartHasNonDefaultedParamsException()
        }
    }
}
