/*
 * Checks the route strings specs produce: the path alone when a spec has no params, otherwise one
 * query placeholder per param in declared order, with or without a value; and that keys, paths and
 * group routes left out get generated numbered names.
 */
package com.valratia.navcompose.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NavComposableSpecTest {
    @Test
    fun routeHasAPlaceholderForEachParamInOrder() {
        val a = navParamSpec<Int>("a")
        val b = navParamSpec<String>("b")

        assertEquals("p", navComposableSpec(path = "p").route)
        assertEquals("p?a={a}&b={b}", navComposableSpec(a, b with "x", path = "p").route)
    }

    @Test
    fun keysAndPathsAreGeneratedWhenNotGiven() {
        val first = navParamSpec<Int>().key
        val second = navParamSpec<Int>().key

        assertTrue(first, first.matches(Regex("arg\\d+")))
        assertTrue(second != first && second.startsWith("arg"))
        assertTrue(navComposableSpec().route.matches(Regex("screen\\d+")))
        assertTrue(navGroupRoute().route.matches(Regex("graph\\d+")))
    }
}
