/*
 * Carries a boolean result plus optional Params, which may be null.
 */
package com.lanvorio.camera.activity.devconfiguration.ai

data class AIUpStateResponse(
    val params: Params?,
    val result: Boolean
)
