/*
 * Hashes a string with Bouncy Castle's SHA-256 digest: the text is encoded as UTF-8, fed in with
 * one update, and the 32-byte result is returned.
 */
package com.sysavex.motp.otp.crypto;

import org.bouncycastle.crypto.digests.SHA256Digest;

import java.nio.charset.StandardCharsets;

public class SHA256 {

	/**
	 * SHA-256 of the UTF-8 bytes of data.
	 */
	public static byte[] sha256(String data) {
		SHA256Digest digest = new SHA256Digest();
		byte[] in = data.getBytes(StandardCharsets.UTF_8);
		digest.update(in, 0, in.length);

		// getDigestSize() is 32 for SHA-256, so the array holds exactly the hash.
		byte[] out = new byte[digest.getDigestSize()];
		digest.doFinal(out, 0);
		return out;
	}

}
