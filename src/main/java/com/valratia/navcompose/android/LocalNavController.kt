/*
 * Gives composables access to the NavHostController. Reading it before any provider is set throws
 * an error instead of returning a default.
 */
package com.valratia.navcompose.android

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.navigation.NavHostController

val LocalNavController: ProvidableCompositionLocal<NavHostController> =
    compositionLocalOf {
        error("Local NavHostController not set. Use NavHost that takes NavComposable as start destination")
    }
