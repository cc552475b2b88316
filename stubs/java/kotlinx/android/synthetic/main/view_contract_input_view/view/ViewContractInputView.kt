// Stand-in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic, not available for Kotlin 2.x) generates for layout view_contract_input_view: View extension properties named after the layout's ids.
package kotlinx.android.synthetic.main.view_contract_input_view.view

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.zallalia.qxn.wisdomsitepro.R

val View.titleText: TextView get() = findViewById<TextView>(R.id.titleText)!!

val View.contentEdit: EditText get() = findViewById<EditText>(R.id.contentEdit)!!
