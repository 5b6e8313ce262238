/*
 * Thin wrapper over the Navigation Compose host: the start destination arrives as a NavComposable
 * and is handed on as its route string, and every other argument passes through unchanged.
 */
package com.valratia.navcompose.android

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.valratia.navcompose.common.NavComposable

/**
 * Hosts the graph that [builder] makes, starting at [startDestination], and provides
 * [navController] as [LocalNavController] to every destination.
 */
@Composable
fun NavHost(
    navController: NavHostController,
    startDestination: NavComposable,
    modifier: Modifier = Modifier,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit
) {
    CompositionLocalProvider(LocalNavController provides navController) {
        // Fully qualified so it calls the library host, not this function of the same name, which
        // would recurse.
        androidx.navigation.compose.NavHost(
            navController = navController,
            startDestination = startDestination.route,
            modifier = modifier,
            route = route,
            builder = builder,
        )
    }
}
