/*
 * Runs AES in CBC mode over the BouncyCastle engine, with padding where every pad byte holds the
 * pad length. It also provides helpers that take 16-byte AES keys from SHA-512 digests, and a hex
 * encoder. encrypt, decrypt and PinVerify each build a fresh cipher, so no chaining state carries
 * over between calls.
 */
package com.sysavex.motp.otp.crypto;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.AESFastEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import com.sysavex.motp.otp.common.otp.service.MOTPV2;
import com.sysavex.motp.utils.common.Log;

public class AESFastCipher {

	public static byte[] encrypt(byte[] key, byte[] plain) {
        BlockCipher cipher = new CBCBlockCipher(new AESFastEngine());
        cipher.init(true, new KeyParameter(key));

        // Padding is always 1 to 16 bytes. For example, 20 plain bytes get 12 bytes of value 12
        // for a 32-byte output, and 16 plain bytes get a whole extra block of 16s.
        int paddingCnt	= cipher.getBlockSize() - (plain.length % cipher.getBlockSize());
        byte[] out 		= new byte[plain.length + paddingCnt];
        byte[] tmp 		= new byte[cipher.getBlockSize()];
        int restLen 	= plain.length;

        while (restLen >= cipher.getBlockSize()) {
        	System.arraycopy(plain, plain.length - restLen, tmp, 0, cipher.getBlockSize());
        	// plain.length - restLen is both the read offset and the write offset, so each block
        	// lands at the same position in out.
        	cipher.processBlock(tmp, 0, out, plain.length - restLen);
        	restLen -= cipher.getBlockSize();
        }

        // The last block holds the leftover bytes followed by the padding. It is always processed,
        // even when restLen is 0.
        System.arraycopy(plain, plain.length - restLen, tmp, 0, restLen);
        for (int i = 0; i < paddingCnt; i++) {
        	tmp[restLen + i] = (byte) paddingCnt;
    	}
    	cipher.processBlock(tmp, 0, out, plain.length - restLen);

		return out;
	}

	public static byte[] decrypt(byte[] key, byte[] encryption) {
        BlockCipher cipher = new CBCBlockCipher(new AESFastEngine());
        cipher.init(false, new KeyParameter(key));

        Log.Companion.firebase("decrypt", "cipher: " + cipher);

        // Bytes beyond a whole number of blocks are not decrypted and stay zero in out.
        byte[] out = new byte[encryption.length];
        Log.Companion.firebase("decrypt", "out: " + MOTPV2.getString(out));

        byte[] tmp = new byte[cipher.getBlockSize()];
        Log.Companion.firebase("decrypt", "tmp: " + MOTPV2.getString(tmp));


        int restLen = encryption.length;
        Log.Companion.firebase("decrypt", "restLen: " + restLen);

        while (restLen >= cipher.getBlockSize()) {
            System.arraycopy(encryption, encryption.length - restLen, tmp, 0, cipher.getBlockSize());
            cipher.processBlock(tmp, 0, out, encryption.length - restLen);
            restLen -= cipher.getBlockSize();
        }
        // The pad length is read from the last decrypted byte. Padding that fails the checks below
        // makes the method return null instead of throwing.
        int padLen = out[out.length - 1];
        Log.Companion.firebase("decrypt", "padLen: " + padLen);

        if (padLen > cipher.getBlockSize()) {
            Log.Companion.firebase("decrypt", "return null");
            return null;
        }

        for (int i = 0; i < padLen; i++) {
            if (out[out.length - 1 - i] != padLen) {
                Log.Companion.firebase("decrypt", "return out null");
                return null;
            }
        }

        // A pad length of 0 passes every check, and then all decrypted bytes are returned.
        byte[] ret = new byte[out.length - padLen];
        Log.Companion.firebase("decrypt", "ret1:" + MOTPV2.getString(ret));

        System.arraycopy(out, 0, ret, 0, ret.length);

        return ret;
    }

	public static byte[] PinVerify(byte[] key, byte[] encryption) {
        BlockCipher cipher = new CBCBlockCipher(new AESFastEngine());
        cipher.init(false, new KeyParameter(key));

        byte[]	out 	= new byte[encryption.length];
        byte[]  tmp 	= new byte[cipher.getBlockSize()];
        int 	restLen = encryption.length;

        while (restLen >= cipher.getBlockSize()) {
        	System.arraycopy(encryption, encryption.length - restLen, tmp, 0, cipher.getBlockSize());
            cipher.processBlock(tmp, 0, out, encryption.length - restLen);
            restLen -= cipher.getBlockSize();
        }

        int padLen = out[out.length - 1];

        // Bytes 26 to 28 must also equal the pad value. An output shorter than 27 bytes throws
        // ArrayIndexOutOfBoundsException here instead of returning null.
        if ((out[26] != padLen) || (out[27] != padLen) || (out[28] != padLen))
    		return null;

        if (padLen > cipher.getBlockSize())
            return null;

        for (int i = 0; i < padLen; i++)
            if (out[out.length - 1 - i] != padLen)
                return null;

        byte[] ret = new byte[out.length - padLen];
    	System.arraycopy(out, 0, ret, 0, ret.length);
        return ret;
    }

	private static final char[] DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * Writes lowercase hex, two characters per byte, so {(byte) 0xA5, 0x01} gives "a501". Masking
	 * before the shift keeps negative bytes inside the range of DIGITS.
	 */
	public static char[] encodeHex(byte[] data) {
		final int l = data.length;

		final char[] out = new char[l << 1];

		for (int i = 0, j = 0; i < l; i++) {
			out[j++] = DIGITS[(0xF0 & data[i]) >>> 4];
			out[j++] = DIGITS[0x0F & data[i]];
		}

		return out;
	}

	/**
	 * Returns the first 16 bytes of the SHA-512 digest of privateKey, which is an AES-128 key.
	 */
	public static byte[] getKey(byte[]privateKey) {
		SHA512 sha512 = (new SHA512());
		byte[] ret 	= new byte[16];

		sha512.update(privateKey, 0, privateKey.length);
		System.arraycopy(sha512.digest(), 0, ret, 0, 16);
		return ret;
	}

	/**
	 * Hashes only a fixed prefix, so every call returns the same 16-byte key.
	 */
	public static byte[] AESDigestKey() {
		SHA512 sha512 	= (new SHA512());
		byte[] aesKey	= new byte[16];
		byte[] prefix 	= "SAMPLESEC MOTP KEYEXCHANGE USING SYMETRICKEY Computation".getBytes();

		sha512.update(prefix, 0, prefix.length);
		System.arraycopy(sha512.digest(), 0, aesKey, 0, 16);
		return aesKey;
	}

	/**
	 * The prefix is hashed before privateKey, so the result is not interchangeable with getKey for
	 * the same input.
	 */
	public static byte[] AESprivateKey(byte[] privateKey) {
		SHA512 sha512 	= (new SHA512());
		byte[] aesKey  	= new byte[16];
		byte[] prefix   = "SAMPLESEC MOTP OTPKeyGeneration Computation".getBytes();

		sha512.update(prefix, 0, prefix.length);
		sha512.update(privateKey, 0, privateKey.length);
		System.arraycopy(sha512.digest(), 0, aesKey, 0, 16);
		return aesKey;
	}

    public static void main() {}

}
