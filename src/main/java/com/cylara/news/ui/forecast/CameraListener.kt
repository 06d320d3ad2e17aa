package com.cylara.news.ui.forecast

/** Told when the radar map's camera comes to rest. */
fun interface CameraListener {
    /**
     * As a fun interface it can be given as a lambda, CameraListener { ... }.
     */
    fun onCameraIdle()
}
