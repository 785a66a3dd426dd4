package base

import androidx.appcompat.app.AppCompatActivity

/** Base of the View-based activities (web views and older screens). */
abstract class BaseActivity : AppCompatActivity()
