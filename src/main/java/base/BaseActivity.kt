package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the plain screens: onCreate builds the views (setupViews, which sets the content view)
 * and then attaches their listeners (bindListeners).
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun setupViews()

    abstract fun bindListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        bindListeners()
    }
}
