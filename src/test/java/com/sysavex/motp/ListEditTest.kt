/*
 * Robolectric tests of the list editor. Each test launches straight to the list, registers three
 * tokens, goes back and opens the editor with #btnEdit. Rows are moved through the ItemTouchHelper
 * callback and ticked through their checkboxes. A delete is confirmed in its dialog. The private
 * Screen extensions read rvOtpList in the adapter's order, so a row that is not laid out reads as
 * null and fails the comparison.
 */
package com.sysavex.motp

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 9: the list editor reached from the list header's edit button. */
@RunWith(RobolectricTestRunner::class)
class ListEditTest {
    /**
     * The three names come from the stub server's service list; one has punctuation and one a
     * non-Latin script, so names() compares them exactly.
     */
    private val a = "Acme Bank"
    private val b = "Example Pay & Shop"
    private val c = "샘플 증권 Sample Securities"

    @Test
    fun dragMovesATokenAndDoneKeepsTheOrderAcrossARestart() {
        // back() leaves the screen the last registration ends on, so the list header's edit button
        // can be tapped.
        val s = Screen.launchToList().register(a).register(b).register(c).back().tap("#btnEdit")
        assertEquals(listOf(a, b, c), s.names())
        s.drag(0, 1)
        assertEquals(listOf(b, a, c), s.names())
        // Saving runs off the main looper, so until() polls until the order holds and the editor
        // title is gone.
        s.tap("Done").until { s.names() == listOf(b, a, c) && "Edit list" !in s.texts() }
        // A fresh launch rereads stored data, so it passes only if Done persisted the new order.
        val again = Screen.launchToList()
        again.until { again.names() == listOf(b, a, c) }
    }

    @Test
    fun deleteTakesTheTickedRowsEvenAfterADragAndNeedsATick() {
        val s = Screen.launchToList().register(a).register(b).register(c).back().tap("#btnEdit")
        val delete = s.activity.findViewById<View>(R.id.btnDelete)!!
        assertFalse(delete.isEnabled) // nothing ticked: the code keeps Delete off
        s.drag(0, 1) // b, a, c
        // After the drag, position 1 is a, so ticks follow the shown order, not the registration
        // order.
        s.tick(1)
        assertTrue(delete.isEnabled)
        s.tick(1) // a ticked off again
        assertFalse(delete.isEnabled)
        s.tick(1).tick(2) // a and c
        s.tap("#btnDelete")
        // texts() lists the open dialog first, so its title and message lead.
        assertEquals(listOf("Delete", "Delete the selected OTP?"), s.texts().take(2))
        (s.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        s.settle()
        // a and c were ticked at their dragged positions, so only b remains.
        assertEquals(listOf(b), s.names())
        s.tap("Done").until { s.names() == listOf(b) && "Edit list" !in s.texts() }
    }

    private val Screen.rows get() = activity.findViewById<RecyclerView>(R.id.rvOtpList)!!

    /**
     * The !! fails the test when the row at that position has no bound holder.
     */
    private fun Screen.row(position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView

    /** The names in the shown list (the list or the editor), in the adapter's order. */
    private fun Screen.names() = (0 until (rows.adapter?.itemCount ?: 0)).map {
        rows.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tvComp)?.text?.toString()
    }

    /** A drag of one row onto the next, as ItemTouchHelper reports it to its callback. */
    private fun Screen.drag(from: Int, to: Int): Screen {
        // ItemTouchHelper attaches as an item decoration; single() fails if there are none or
        // several.
        val helper = (0 until rows.itemDecorationCount).map { rows.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().single()
        // The callback is a private field of ItemTouchHelper, so reflection reads it.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Only onMove is called, not touch events, so this checks that the adapter accepts the
        // move and reorders its rows.
        assertTrue(callback.onMove(rows, rows.findViewHolderForAdapterPosition(from)!!,
            rows.findViewHolderForAdapterPosition(to)!!))
        return settle()
    }

    private fun Screen.tick(position: Int): Screen {
        // performClick toggles the checkbox as a tap would, and the editor then updates the Delete
        // button.
        row(position).findViewById<CompoundButton>(R.id.cbDelete)!!.performClick()
        return settle()
    }

}
