/*
 * All three factories are final and return null, so BaseMvpActivity skips every presenter step and
 * subclasses supply only initParams and initView.
 */
package com.quadevik.player.app.base

import androidx.compose.ui.platform.BasePresenter
import mvp.DataSource
import mvp.MvpView

abstract class EmptyMvpActivity : BaseMvpActivity<DataSource, MvpView, BasePresenter>() {
    final override fun createModel(): DataSource? {
        return null
    }

    final override fun createView(): MvpView? {
        return null
    }

    final override fun createPresenter(): BasePresenter? {
        return null
    }

}
