/*
 * Hosts the DecisionView, turns each decision into a short toast, and stops the view's animation
 * when back is pressed or the activity is destroyed.
 */
package com.lantatec.decision

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast

class MainActivity : Activity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        Tracker.track("enter", 3, this)
        // -1 shows "否", 1 shows "是", 0 shows the same restart text as the centre label, and any
        // other value gives an empty toast.
        findViewById<DecisionView>(R.id.decision_v).callBack =
                object : DecisionView.DecisionListener {
                    override fun onDecision(decision: Int) {
                        Tracker.track("click", 4, this@MainActivity)
                        Toast.makeText(
                                this@MainActivity, if (decision == 0) {
                            "重新来过"
                        } else if (decision == -1) {
                            "否"
                        } else if (decision == 1) {
                            "是"
                        } else {
                            ""
                        }, Toast.LENGTH_SHORT
                        ).show()
                    }
                }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Stopping clears the view's active flag, so no further animation step or callback
        // follows.
        if (keyCode == KeyEvent.KEYCODE_BACK) findViewById<DecisionView>(R.id.decision_v).stop()
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<DecisionView>(R.id.decision_v).stop()
    }

}
