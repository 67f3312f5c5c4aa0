package com.dalvano.chart

import android.app.Activity
import android.content.ComponentName
import com.dalvano.nest_tree.moudle_main.MainActivity
import java.io.File
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A device refuses to start an activity that the manifest doesn't declare (Robolectric doesn't check). */
@RunWith(RobolectricTestRunner::class)
class ManifestTest {

    /** Every activity of the built app (those it starts, routes to, and that WeChat calls back) is declared. */
    @Test
    fun everyBuiltActivityIsDeclared() {
        val app = RuntimeEnvironment.getApplication()
        val main = "com/dalvano/nest_tree/moudle_main/MainActivity.class"
        val classes = File(javaClass.classLoader.getResource(main).toURI().path.removeSuffix(main))
        val activities = classes.resolve("com/dalvano").walk()
            .filter { it.name.endsWith(".class") && '$' !in it.name }
            .map { Class.forName(it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.'), false, javaClass.classLoader) }
            .filter { Activity::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) }
            .toList()
        assertTrue(MainActivity::class.java in activities)
        val undeclared = activities.filter { runCatching { app.packageManager.getActivityInfo(ComponentName(app, it), 0) }.isFailure }
        assertEquals(emptyList<String>(), undeclared.map { it.name })
    }
}
