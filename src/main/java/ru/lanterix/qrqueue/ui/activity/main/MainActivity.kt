package ru.lanterix.qrqueue.ui.activity.main

import android.os.Bundle
import ru.lanterix.qrqueue.R
import ru.lanterix.qrqueue.ui.activity.base.BaseActivity
import ru.lanterix.qrqueue.ui.fragment.main.MainFragment

class MainActivity : BaseActivity(R.layout.main_activity, R.id.container) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on first creation only; after a configuration change the fragment manager restores
        // MainFragment and its back-stack entry itself.
        if (savedInstanceState == null) pushFragment<MainFragment>()
    }

}
