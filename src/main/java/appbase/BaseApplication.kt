package appbase

import android.app.Application

/** The application base that TheApplication builds on. */
abstract class BaseApplication : Application()
