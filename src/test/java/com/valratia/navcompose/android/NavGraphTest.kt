/*
 * Exercises the library's navigation helpers on a real NavHostController under Robolectric. setUp
 * makes a fresh activity and controller before each test and sets a graph of home, details and a
 * nested group, so each test starts at home with its own back stack. The tests check the arguments
 * a spec registers, the encoded route, param reads from an entry and its SavedStateHandle, and the
 * errors for mismatched params and group starts.
 */
package com.valratia.navcompose.android

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.rememberNavController
import androidx.navigation.createGraph
import com.valratia.navcompose.common.navComposableSpec
import com.valratia.navcompose.common.navGroupRoute
import com.valratia.navcompose.common.navParamSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavGraphTest {
    /**
     * A data class, so a value that went through the route compares equal to the one passed in.
     */
    data class Item(val name: String, val tags: List<String>)

    private val number = navParamSpec<Int>("number")
    private val note = navParamSpec<String>("note")
    private val item = navParamSpec<Item>("item")
    private val home = navComposableSpec(path = "home")
    /**
     * number has no value and so must be passed; note defaults to a b and item to null.
     */
    private val details = navComposableSpec(number, note with "a b", item with null, path = "details")
    private val groupStart = navComposableSpec(note with "n", path = "groupStart")
    /**
     * groupStart is both the group's start and its only destination; its default note lets the
     * group be entered with no params.
     */
    private val group = navComposableGroup(groupStart, navGroupRoute("group")) { composable(groupStart) {} }

    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        navController = NavHostController(activity).apply {
            // ComposeNavigator is registered before any graph is built, since composable
            // destinations are created through it.
            navigatorProvider.addNavigator(ComposeNavigator())
            setLifecycleOwner(activity)
            setViewModelStore(ViewModelStore())
        }
        // Setting the graph navigates to home, where every test begins.
        navController.graph = navController.createGraph(startDestination = home.route) {
            composable(home) {}
            composable(details) {}
            navigation(group)
        }
    }

    @Test
    fun registersDeclaredValuesAsArguments() {
        val arguments = navController.graph.findNode(details.route)!!.arguments

        // number declares no value, so only note and item become arguments; the default is kept in
        // its encoded form.
        assertEquals(setOf("note", "item"), arguments.keys)
        assertEquals(encode("a b"), arguments.getValue("note").defaultValue)
        assertTrue(arguments.getValue("item").isNullable)
    }

    @Test
    fun navigatesAndReadsParamsBack() {
        val value = Item("x+y", listOf("50% off"))
        val route = navController.navigate(details, arrayOf(number with 7, note with "a+b %", item with value))

        // note shows two rounds of URL encoding over a quoted string: the quote becomes %2522, +
        // becomes %252B, % becomes %2525, and the space becomes + and then %2B; item is checked
        // only up to its encoded opening brace.
        assertTrue(route, route.startsWith("details?number=7&note=%2522a%252Bb%2B%2525%2522&item=%257B"))
        val entry = navController.currentBackStackEntry!!
        assertEquals(details.route, entry.destination.route)
        assertEquals(7, entry.getNavParam(number))
        assertEquals("a+b %", entry.getNavParam(note))
        assertEquals(value, entry.getNavParamOrNull(item))
        assertEquals(value, entry.savedStateHandle.getNavParam(item))
        assertEquals("a+b %", entry.savedStateHandle.getNavParamOrNull(note))
    }

    @Test
    fun leftOutParamsGiveTheirDefaultOrNothing() {
        navController.navigate(details, arrayOf(number with 1))
        val entry = navController.currentBackStackEntry!!

        assertEquals("a b", entry.getNavParam(note))
        assertEquals("a b", entry.savedStateHandle.getNavParam(note))
        assertNull(entry.getNavParamOrNull(item))
        assertNull(entry.savedStateHandle.getNavParamOrNull(item))
        // A null default counts as nothing saved: the strict reads throw while the OrNull reads
        // give null.
        assertThrows(NavParamNotSavedException::class.java) { entry.getNavParam(item) }
        assertThrows(NavParamNotSavedException::class.java) { entry.savedStateHandle.getNavParam(item) }

        // Passing null outright reads back the same way.
        navController.navigate(details, arrayOf(number with 2, item with null))
        assertNull(navController.currentBackStackEntry!!.getNavParamOrNull(item))
    }

    @Test
    fun navigateRejectsParamsThatDoNotMatch() {
        // home declares no number, details needs number, and a group takes no params at all; none
        // of these calls moves the controller.
        assertThrows(NavParamNotSpecifiedException::class.java) { navController.navigate(home, arrayOf(number with 1)) }
        assertThrows(NavParamNotSuppliedException::class.java) { navController.navigate(details, arrayOf(note with "")) }
        assertThrows(UnexpectedParamsException::class.java) { navController.navigate(group, arrayOf(number with 1)) }
        assertEquals(home.route, navController.currentDestination!!.route)
    }

    @Test
    fun navigatesToAGroupByItsRoute() {
        // Navigating to a group returns its route and lands on its start, whose note falls back to
        // n.
        assertEquals("group", navController.navigate(group, emptyArray()))
        assertEquals(groupStart.route, navController.currentDestination!!.route)
        assertEquals("n", navController.currentBackStackEntry!!.getNavParam(note))
    }

    @Test
    fun navigationChecksTheGroupStart() {
        // elsewhere starts at home, which is not inside it; parametrised starts at details, whose
        // number has no value. Both fail while the graph is built.
        val elsewhere = navComposableGroup(home) { composable(details) {} }
        val parametrised = navComposableGroup(details) { composable(details) {} }

        assertThrows(StartIsNotDirectChildException::class.java) {
            navController.createGraph(startDestination = home.route) { navigation(elsewhere) }
        }
        assertThrows(StartHasNonDefaultedParamsException::class.java) {
            navController.createGraph(startDestination = home.route) { navigation(parametrised) }
        }
    }

    @Test
    fun goBackPopsThenFinishes() {
        navController.navigate(details, arrayOf(number with 1))

        // The first call pops details; the second has nothing to pop and finishes the activity.
        navController.goBack()
        assertEquals(home.route, navController.currentDestination!!.route)
        assertFalse(activity.isFinishing)
        navController.goBack()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun navHostProvidesTheController() {
        var read: Int? = null
        activity.setContent {
            // This host uses its own remembered controller, not the one from setUp, so home can
            // reach it only through the composition local.
            NavHost(rememberNavController(), startDestination = home) {
                composable(home) {
                    val controller = LocalNavController.current
                    LaunchedEffect(Unit) { controller.navigate(details, arrayOf(number with 7)) }
                }
                composable(details) { entry -> read = entry.getNavParam(number) }
            }
        }
        // Idling the main looper runs composition and the effect, so details composes and stores
        // number before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(7, read)
    }
}
