package app.billing

import android.util.Base64
import java.io.IOException
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a purchase's signature against the app's public key (base64 X.509 RSA).
 */
object Security {

  /**
   * False for a bad signature; an unusable key throws IOException.
   */
  @Throws(IOException::class)
  fun verify(base64PublicKey: String, signedData: String, signature: String): Boolean {
    val key = try {
      KeyFactory.getInstance("RSA")
          .generatePublic(X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)))
    } catch (e: Exception) {
      throw IOException("unusable public key", e)
    }
    return try {
      val verifier = Signature.getInstance("SHA1withRSA")
      verifier.initVerify(key)
      verifier.update(signedData.toByteArray())
      verifier.verify(Base64.decode(signature, Base64.DEFAULT))
    } catch (e: Exception) {
      false
    }
  }
}
