package app.util

import android.text.method.PasswordTransformationMethod

/**
 * The masking transformation the password fields toggle against plain text.
 */
object PasswordTransformation : PasswordTransformationMethod()
