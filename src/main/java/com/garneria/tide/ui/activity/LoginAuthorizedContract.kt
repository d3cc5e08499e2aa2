/*
 * Builds the launch intent for another installed app's login-authorization activity and reads the
 * access token from its reply. createIntent names that activity explicitly and sends this app's
 * icon, package and display name; extractAccessToken decodes the JSON "object" extra of the reply.
 */
package com.garneria.tide.ui.activity

import com.google.gson.reflect.TypeToken
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import com.brivanex.R
import java.io.ByteArrayOutputStream
import unnamed.JsonUtils
import unnamed.ResultContract

class LoginAuthorizedContract(val activity: LoginActivity) : ResultContract<Void?, String?>() {
    override fun createIntent(context: FragmentActivity, input: Void?): Intent {
        val cn = ComponentName(
            "com.saltchucker",
            "com.saltchucker.main.act.LoginAuthorizedAct"
        )
        val intent = Intent()
        context.getDrawable(R.mipmap.ic_launcher)
            ?.toBitmap()
            ?.let { bitmap ->
                val os = ByteArrayOutputStream()
                // Quality 100 is the highest JPEG setting; the icon travels as a byte array extra
                // rather than as a bitmap.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                intent.putExtra("logoBitmap", os.toByteArray())
            }
        intent.putExtra("package", context.packageName)
        intent.putExtra("appName", context.getString(R.string.app_name))
        intent.component = cn
        return intent
    }


    override fun extractAccessToken(intent: Intent?, resultCode: Int): String? {
        val intentNonNullData = intent ?: return null
        val objectData = intentNonNullData.getStringExtra("object") ?: return null
        val entry = JsonUtils.codec.fromJson(
            objectData,
            TypeToken.get(FishCatchForResult.FishCatch::class.java)
        ) as FishCatchForResult.FishCatch
        // The token counts only if it was issued for this app's package; a mismatch, a missing
        // intent or a missing extra all yield null.
        if (entry.packageName != activity.packageName) {
            return null
        }

        return entry.accessToken
    }
}
