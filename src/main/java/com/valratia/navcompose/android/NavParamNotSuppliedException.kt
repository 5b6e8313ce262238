package com.valratia.navcompose.android

/**
 * Thrown by assertMatching when a declared bare spec gets no value.
 */
internal class NavParamNotSuppliedException:
    NavComposeException("Attempt to navigate to a composable without a parameter specified in the navComposableSpec")
