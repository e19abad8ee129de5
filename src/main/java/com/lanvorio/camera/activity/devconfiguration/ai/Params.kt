/*
 * Pairs an integer progress with a state string; neither may be null.
 */
package com.lanvorio.camera.activity.devconfiguration.ai

data class Params(
    val Progress: Int,
    val State: String
)
