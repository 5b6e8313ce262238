package com.valratia.navcompose.android

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.valratia.navcompose.common.NavComposable
import com.valratia.navcompose.common.NavComposableSpec
import com.valratia.navcompose.common.NavComposeParamValue

/**
 * Navigate to [composable], passing a destination built with [params].
 */
fun NavController.navigate(
    composable: NavComposable,
    params: Array<NavComposeParamValue<*>>,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null,
): String {
    val route =
        if (composable is NavComposableSpec) {
            // Throws before any route is built if params do not match the declared parameters.
            composable.params assertMatching params
            StringBuilder(composable.path)
                .apply {
                    // The first param opens the query with "?" and the rest use "&", in array
                    // order; path "p" with keys a and b gives "p?a=…&b=…". Each encoded value is
                    // escaped once more, as Navigation decodes query values once before they reach
                    // the entry's arguments.
                    params.firstOrNull()?.let {
                        append("?${it.key}=${Uri.encode(encode(it.value))}")
                    }
                    params.drop(1).forEach {
                        append("&${it.key}=${Uri.encode(encode(it.value))}")
                    }
                }.toString()
        } else if (params.isNotEmpty()) {
            // Only a NavComposableSpec takes params; any other composable navigates by its plain
            // route.
            throw UnexpectedParamsException()
        } else {
            composable.route
        }

    navigate(
        route = route,
        navOptions = navOptions,
        navigatorExtras = navigatorExtras,
    )

    // The built route is returned for the caller to use.
    return route
}
