/*
 * Adds a nested graph for a composable group, taking its route, start destination and destination
 * builder from the group. The group's start check runs against this builder's navigator provider
 * first, so if it throws, the nested graph is never registered.
 */
package com.valratia.navcompose.android

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import com.valratia.navcompose.common.NavComposableGroup

/**
 * Add [NavComposableGroup] to the navigation graph.
 *
 * @param group [NavComposableGroup] group for this sub graph
 * @param deepLinks a collection of [NavDeepLink] inside this sub graph
 */
fun NavGraphBuilder.navigation(
    group: NavComposableGroup,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? =
        enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    // Must come before navigation, which is not called if this check throws.
    group.assertStart(provider)
    // The start destination is the route of the group's start destination, and group.builder adds
    // the nested graph's destinations.
    navigation(
        startDestination = group.startDestination.route,
        route = group.route,
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        builder = group.builder,
    )
}
