package com.quadevik.player.app.base

import androidx.compose.ui.platform.ua27_2
import mvp.DataSource
import mvp.MvpView

/**
 * Base for screens with no model, view or presenter. The factory methods are final and return
 * null, so the presenter stays null and every presenter call in the base class is skipped.
 */
abstract class EmptyMvpActivity : BaseMvpActivity<DataSource, MvpView, ua27_2>() {
    final override fun createModel(): DataSource? {
        return null
    }

    final override fun createView(): MvpView? {
        return null
    }

    final override fun createPresenter(): ua27_2? {
        return null
    }

}
