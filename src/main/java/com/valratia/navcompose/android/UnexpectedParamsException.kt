/*
 * Error for parameters passed to subgraphs, constructible only inside this module or from its
 * public inline functions.
 */
package com.valratia.navcompose.android

class UnexpectedParamsException @PublishedApi internal constructor(): NavComposeException("Cant pass parameters to subgraphs")
