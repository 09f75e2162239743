/*
 * Derives a key by hashing five byte arrays with the SHA1 class, and wraps AESFastCipher
 * encryption and decryption around raw key bytes such as that digest. Decryption reports failure
 * by returning null instead of throwing.
 */
package com.sysavex.motp.otp.common

import com.sysavex.motp.otp.crypto.AESFastCipher
import com.sysavex.motp.otp.crypto.SHA1

class CryptoUtil {
    fun makeKey(
        prefix: ByteArray,
        password: ByteArray,
        simoperator: ByteArray,
        phonenumber: ByteArray,
        simserial: ByteArray
    ): ByteArray {
        // The inputs are hashed one after another in this fixed order, so any change to the order
        // yields a different key.
        val sha = SHA1()
        sha.update(prefix, 0, prefix.size)
        sha.update(password, 0, password.size)
        sha.update(simoperator, 0, simoperator.size)
        sha.update(phonenumber, 0, phonenumber.size)
        sha.update(simserial, 0, simserial.size)
        return sha.digest()
    }

    fun encryptAES(key: ByteArray, plain: ByteArray): ByteArray {
        return AESFastCipher.encrypt(AESFastCipher.getKey(key), plain)
    }
    /**
     * Any exception from the cipher is printed and swallowed, so callers must treat null as a
     * failed decryption.
     */
    fun decryptAES(key: ByteArray, cipher: ByteArray): ByteArray? {
        var decryptByte: ByteArray? = null
        try {
            decryptByte = AESFastCipher.decrypt(AESFastCipher.getKey(key), cipher)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return decryptByte
    }
}
