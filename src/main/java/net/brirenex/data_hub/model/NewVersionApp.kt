/*
 * Gson fills this from appName and appCode. hasUpdate is true only when appCode is strictly above
 * the fixed constant, so an equal code gives false.
 */
package net.brirenex.data_hub.model

import com.google.gson.annotations.SerializedName

data class NewVersionApp(
        @SerializedName("appName")
        val versionName: String,
        @SerializedName("appCode")
        val versionCode: Int
    ) {
        fun hasUpdate(): Boolean {
            val currentVersionCode = 24001
            return versionCode > currentVersionCode
        }
    }
