/*
 * Describes a nested graph through its route, its start destination and a builder that registers
 * its children.
 */
package com.valratia.navcompose.common

import androidx.navigation.NavGraphBuilder

class NavComposableGroup(
    override val route: String,
    internal val startDestination: NavComposable,
    internal val builder: NavGraphBuilder.() -> Unit
) : NavComposable
