package com.brivivel.sydera.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.brivivel.sydera.views.home.TabActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.xmlpull.v1.XmlPullParser

/**
 * Every view-binding class's layout, inflated in the app's main activity (its theme, its fragments) through the binding's own inflate: a layout
 * that lacks a view its binding looks up, or holds one of another type, is named with what it lacks.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = Robolectric.buildActivity(TabActivity::class.java).create().get()
        val inflater = context.layoutInflater
        val bindings = bindingClasses()
        val faults = bindings.mapNotNull { type ->
            val layout = type.simpleName.removeSuffix("Binding").replace(Regex("(?<=[a-z0-9])(?=[A-Z])"), "_").lowercase()
            try {
                val parent = FrameLayout(context)
                val inflate = type.methods.filter { it.name == "inflate" }.maxByOrNull { it.parameterCount }
                when (inflate?.parameterCount) {
                    3 -> inflate.invoke(null, inflater, parent, false)
                    2 -> inflate.invoke(null, inflater, parent)
                    1 -> inflate.invoke(null, inflater)
                    else -> {
                        val id = context.resources.getIdentifier(layout, "layout", context.packageName)
                        check(id != 0) { "no layout of that name" }
                        val parser = context.resources.getLayout(id)
                        while (parser.next() != XmlPullParser.START_TAG) continue
                        val root = if (parser.name == "merge") parent.also { inflater.inflate(id, it, true) }
                            else inflater.inflate(id, parent, false)
                        type.getMethod("bind", View::class.java).invoke(null, root)
                    }
                }
                null
            } catch (e: Exception) {
                val thrown = (e as? InvocationTargetException)?.targetException ?: e
                "$layout: " + generateSequence(thrown) { it.cause }.mapNotNull { it.message }.distinct().joinToString(" / ")
            }
        }
        println("${bindings.size} bindings inflated, ${faults.size} failed")
        assertEquals("", faults.joinToString("\n"))
    }

    private fun bindingClasses(): List<Class<*>> {
        val folder = File(ScreenLoginBinding::class.java.getResource("ScreenLoginBinding.class")!!.toURI()).parentFile
        // MenuActivity's layout holds its nav host as a <fragment> tag with the id TabActivity's own host has here;
        // MenuActivity inflates it itself in the tests that open its screens.
        return folder.list()!!.filter { it.endsWith("Binding.class") && it != "ActivityMenuBinding.class" }.sorted()
            .map { Class.forName("com.brivivel.sydera.databinding." + it.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && it.methods.any { m -> m.name == "inflate" || m.name == "bind" } }
    }
}
