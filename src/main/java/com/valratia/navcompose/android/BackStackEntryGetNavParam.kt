package com.valratia.navcompose.android

import androidx.navigation.NavBackStackEntry
import com.valratia.navcompose.common.NavComposeParamSpec

/**
 * Returns previously received param passed to associated [NavComposableSpec]
 *
 * @throws NavParamNotSavedException is thrown if param not present on [NavBackStackEntry]
 * */
inline fun <T> NavBackStackEntry.getNavParam(param: NavComposeParamSpec<T>): T =
    getNavParamOrNull(param) ?: throw NavParamNotSavedException()

/**
 * Returns previously received param passed to associated [NavComposableSpec]
 *
 * @return null if param not present on [NavBackStackEntry]
 * */
inline fun <T> NavBackStackEntry.getNavParamOrNull(param: NavComposeParamSpec<T>): T? =
    arguments?.getString(param.key)?.let { decode(it, param.type) }
