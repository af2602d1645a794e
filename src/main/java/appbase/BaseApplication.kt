package appbase

import android.app.Application

/** The application base that TheApplication builds on; it keeps the running application. */
abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /** The running application, set as it starts. */
        lateinit var instance: BaseApplication
    }
}
