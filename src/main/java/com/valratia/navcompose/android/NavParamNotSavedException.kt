package com.valratia.navcompose.android

import kotlin.PublishedApi

@PublishedApi
internal class NavParamNotSavedException
    @PublishedApi
    internal constructor(): NavComposeException("Parameter argument not found")
