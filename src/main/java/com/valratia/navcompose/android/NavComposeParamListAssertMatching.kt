/*
 * Checks, before navigation, that the values passed to a destination match the parameters its spec
 * declares, throwing on any mismatch. Declared entries and supplied values are both reduced to
 * specs and compared by equality in two passes: every supplied spec must be declared, and every
 * declared bare spec must be supplied.
 */
package com.valratia.navcompose.android

import com.valratia.navcompose.common.NavComposeParam
import com.valratia.navcompose.common.NavComposeParamSpec
import com.valratia.navcompose.common.NavComposeParamValue

infix fun List<NavComposeParam<*>>.assertMatching(params: Array<NavComposeParamValue<*>>) {
    // Declared values are replaced by their spec so they compare equal to supplied values of the
    // same spec.
    val navConfigParamsSpecs =
        map {
            if (it is NavComposeParamValue) {
                it.spec
            } else {
                it
            }
        }
    params
        .map { it.spec }
        .forEach { param ->
            if (!navConfigParamsSpecs.contains(param)) {
                throw NavParamNotSpecifiedException()
            }
        }
    // Only bare specs are required; entries declared as values are skipped, so callers may leave
    // them out.
    filterIsInstance<NavComposeParamSpec<*>>().forEach { paramSpec ->
        if (!params
                .map { it.spec }
                .contains(paramSpec)
        ) {
            throw NavParamNotSuppliedException()
        }
    }
}

/**
 * Runs the same two checks, with the same exceptions, as assertMatching.
 */
infix fun List<NavComposeParam<*>>.assertMatching2(params: Array<NavComposeParamValue<*>>) {
    val navConfigParamsSpecs =
        map {
            if (it is NavComposeParamValue) {
                it.spec
            } else {
                it
            }
        }
    params
        .map { it.spec }
        .forEach { param ->
            if (!navConfigParamsSpecs.contains(param)) {
                throw NavParamNotSpecifiedException()
            }
        }
    filterIsInstance<NavComposeParamSpec<*>>().forEach { paramSpec ->
        if (!params
                .map { it.spec }
                .contains(paramSpec)
        ) {
            throw NavParamNotSuppliedException()
        }
    }
}
