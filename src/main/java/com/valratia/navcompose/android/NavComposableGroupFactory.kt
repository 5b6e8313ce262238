/*
 * Builds a NavComposableGroup from a start destination, a route taken from groupPath and a builder
 * lambda. The lambda is not run here; assertStart runs it later.
 */
package com.valratia.navcompose.android

import androidx.navigation.NavGraphBuilder
import com.valratia.navcompose.common.NavComposable
import com.valratia.navcompose.common.NavComposableGroup
import com.valratia.navcompose.common.NavGroupRoute
import com.valratia.navcompose.common.navGroupRoute

fun navComposableGroup(
    startDestination: NavComposable,
    groupPath: NavGroupRoute = navGroupRoute(),
    builder: NavGraphBuilder.() -> Unit
): NavComposableGroup =
    NavComposableGroup(
        groupPath.route,
        startDestination,
        builder
    )
