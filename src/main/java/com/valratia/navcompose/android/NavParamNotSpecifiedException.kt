package com.valratia.navcompose.android

/**
 * Thrown by assertMatching when a supplied value's spec is not declared.
 */
internal class NavParamNotSpecifiedException:
    NavComposeException("Attempt to navigate to a composable using a parameter that was not specified in the navComposableSpec")
