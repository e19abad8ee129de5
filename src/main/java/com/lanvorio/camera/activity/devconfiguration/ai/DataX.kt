/*
 * Immutable package-update record whose fields, including the two integer flags, are all non-null.
 */
package com.lanvorio.camera.activity.devconfiguration.ai

data class DataX(
    val algorithm_package_name: String,
    val desc: String,
    val force_upgrade: Int,
    val id: String,
    val upgrade_prompt: Int,
    val url: String,
    val version: String
)
