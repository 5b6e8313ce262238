/*
 * Registers a spec-described destination in a Navigation Compose graph, using the spec's route and
 * turning its declared parameters into navigation arguments. Only parameters declared as values
 * become arguments: each one takes its encoded value as the default, or is made nullable when that
 * value is null. Bare specs get no argument entry here. Deep links, transitions and content pass
 * through unchanged, and the pop transitions default to the enter and exit transitions.
 */
package com.valratia.navcompose.android

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.valratia.navcompose.common.NavComposableSpec
import com.valratia.navcompose.common.NavComposeParamValue

/**
 * Add a [NavComposableSpec] to the Navigation Graph, builder by DSL [composable].
 * The NavComposable will consist of a single destination, and given [content]
 * applied to [NavBackStackEntry]'s lifecycle.
 */
fun NavGraphBuilder.composable(
    composableSpec: NavComposableSpec,
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? =
        enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    // A declared value with key "id" and value 3 gives argument "id" with default encode(3), while
    // a null value gives a nullable argument with no default. Because the also block returns a
    // non-null value, the elvis branch runs only for null, so a non-null argument keeps
    // Navigation's default nullability.
    composable(
        route = composableSpec.route,
        arguments =
            composableSpec.params
                .filterIsInstance<NavComposeParamValue<*>>()
                .map { paramValue ->
                    navArgument(paramValue.key) {
                        // A supplied value becomes the encoded default, otherwise the argument is nullable
                        paramValue.value?.also { value ->
                            defaultValue = encode(value)
                        } ?: run { nullable = true }
                    }
                },
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        content = content,
    )
}
