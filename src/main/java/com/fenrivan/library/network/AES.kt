/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode with PKCS5 padding, using a fixed IV and
 * either the built-in key or one the caller passes, and carries ciphertext as uppercase hex. The
 * public String methods convert text to bytes, call the private byte-level cipher methods, and
 * hex-encode or hex-decode around them. Cipher failures are caught and turned into empty output.
 * replaceUrl and decryptUrl apply the same cipher to the tail of a URL after a marker segment.
 */
package com.fenrivan.library.network

import android.text.TextUtils
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AES {
    private const val key = "PLACEHOLDER_KEY_"
    private const val VIPARA = "0102030405060708"

    fun encrypt(cleartext: String): String = encrypt(cleartext, key)

    /**
     * The same cipher under another key (an internet platform's AES key), as hex text.
     */
    fun encrypt(cleartext: String, key: String): String {
        val rawKey = key.toByteArray(Charsets.UTF_8)
        // If the cipher throws, result stays empty and toHex returns "" instead of the error
        // reaching the caller.
        var result: ByteArray = byteArrayOf()
        try {
            result = encrypt(rawKey, cleartext.toByteArray(Charsets.UTF_8))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return toHex(result)
    }

    fun decrypt(encrypted: String): String = decrypt(encrypted, key)

    /**
     * Reverses encrypt(cleartext, key). Text that is not hex or not made with this key gives "".
     */
    fun decrypt(encrypted: String, key: String): String {
        if (TextUtils.isEmpty(encrypted))
            return ""
        val rawKey = key.toByteArray(Charsets.UTF_8)
        // toByte runs outside the try, so a NumberFormatException from non-hex input reaches the
        // caller instead of producing "".
        val enc = toByte(encrypted)
        var result: ByteArray = byteArrayOf()
        try {
            result = decrypt(rawKey, enc)
            return result.toString(Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }


    @Throws(Exception::class)
    private fun encrypt(raw: ByteArray, clear: ByteArray): ByteArray {
        // The same IV bytes are used on every call, so encrypt and decrypt agree without the IV
        // being sent with the ciphertext.
        val iv = IvParameterSpec(VIPARA.toByteArray(Charsets.UTF_8))
        // The UTF-8 key bytes must be 16, 24 or 32 long for AES, or init throws; a multi-byte
        // character counts as several bytes.
        val skeySpec = SecretKeySpec(raw, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
        return cipher.doFinal(clear)
    }

    @Throws(Exception::class)
    private fun decrypt(raw: ByteArray, encrypted: ByteArray): ByteArray {
        val iv = IvParameterSpec(VIPARA.toByteArray(Charsets.UTF_8))
        val skeySpec = SecretKeySpec(raw, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
        return cipher.doFinal(encrypted)
    }

    private fun toByte(hexString: String): ByteArray {
        // Example: "0AFF" gives len 2 and the bytes 0x0A and -1, because valueOf("FF", 16) is 255
        // and toByte wraps it; an odd final character is dropped.
        val len = hexString.length / 2
        val result = ByteArray(len)
        for (i in 0 until len)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16)!!.toByte()
        return result
    }

    private fun toHex(buf: ByteArray?): String {
        if (buf == null)
            return ""
        val result = StringBuffer(2 * buf.size)
        for (i in buf) {
            appendHex(result, i)
        }
        return result.toString()
    }

    private val HEX = "0123456789ABCDEF"

    private fun appendHex(sb: StringBuffer, b: Byte) {
        // Masking with 0x0f undoes sign extension: byte -1 becomes int -1, shr 4 is still -1, and
        // masking gives 15, so the output is "FF".
        sb.append(HEX[b.toInt() shr 4 and 0x0f]).append(HEX[b.toInt() and 0x0f])
    }

    fun replaceUrl(url: String): String {
        val contactEncode: String
        val address = if (url.contains("dhccApi"))
            url.substring(url.indexOf("dhccApi") + 8)
        else
            url.substring(url.indexOf("rest") + 5)
        contactEncode = encrypt(address)
        return url.replace(address, contactEncode)
    }

    fun decryptUrl(url: String): String {
        val address = if (url.contains("dhccApi"))
            url.substring(url.indexOf("dhccApi") + 8)
        else
            url.substring(url.indexOf("rest") + 5)
        // decrypt parses the tail as hex, so a tail that is not hex throws here.
        return url.replace(address, AES.decrypt(address))
    }
}
