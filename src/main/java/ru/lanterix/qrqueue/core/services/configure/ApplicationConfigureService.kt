package ru.lanterix.qrqueue.core.services.configure

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton
import quanti.com.kotlinlog.Log
import quanti.com.kotlinlog.android.AndroidLogger
import quanti.com.kotlinlog.base.LoggerBundle
import quanti.com.kotlinlog.crashlytics.CrashlyticsLogger
import quanti.com.kotlinlog.file.FileLogger
import quanti.com.kotlinlog.file.bundle.StrictCircleLogBundle

@Singleton
class ApplicationConfigureService @Inject constructor() {

    fun configure(application: Application) {
        // Log must be initialised before any logger is added.
        Log.initialise(application)

        /**
         * [AndroidLogger] пишет логи в logcat.
         * [CrashlyticsLogger] если есть, то логи пишутся в firebase crushlytics,
         * если нет, то просто выводяться как предупреждение в logcat.
         */
        val bundle = LoggerBundle(android.util.Log.VERBOSE)
        // The same bundle is shared by the logcat and Crashlytics loggers.
        Log.addLogger(AndroidLogger(bundle))
        Log.addLogger(CrashlyticsLogger(bundle))

        /** Логгер в файл.
         * Пишет последние [circleSize] логов в файл(размер, имя файла и др. конфигурируется.
         * [fileCount] - количество файлов, которые создаются для хранения логов.
         * Если записываемый в данный момент лог не смог дописаться,
         * то он записывается в следующий файл в очереди.
         * (Т.е. [circleSize]=5 и [fileCount]=2  позволяет хранить логи c 4 по 8+номер
         *      [circleSize]=10 и [fileCount]=1 позволяет хранить логи с 11 по 20+номер
         *      таким образом, хранятся и записываются логи с 11 по 20+номер,).
         */
        val circleLogger = StrictCircleLogBundle(circleSize = FileLoggerConfig.circleSize, fileCount = FileLoggerConfig.countFiles)
        Log.addLogger(FileLogger(application, circleLogger))
    }

    private object FileLoggerConfig {
        //круг.(например: 5-в кольце будет достоверно храниться с 5 по 9+номер_файла)
        const val circleSize = 5
        //количество файлов.
        const val countFiles = 0
    }
}
