package app.common.mycard.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import app.meep.R

class MyCardActivity : AppCompatActivity() {
    /**
     * Built lazily once; the "displayHomeAsUp" flag must be set in arguments before the fragment
     * is added.
     */
    private val cardFragment by lazy {
        MyCardFragment().apply {
            val bundle = Bundle()
            bundle.run {
                putBoolean("displayHomeAsUp", true)
            }
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_my_card)

        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // The fragment is added only on first creation; after recreation the
                // manager already holds a restored copy.
                add(R.id.my_card_host, cardFragment)
            }
        }
    }
}
