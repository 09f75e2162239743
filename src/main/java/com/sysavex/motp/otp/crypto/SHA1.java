/*
 * Thin wrapper over BouncyCastle's SHA-1. digest() returns the 20-byte hash and resets the state,
 * so the instance can be reused.
 */
package com.sysavex.motp.otp.crypto;

import org.bouncycastle.crypto.digests.SHA1Digest;

public class SHA1 {

	private SHA1Digest digest = new SHA1Digest();

	public void update(byte data) {
		digest.update(data);
	}

	public void update(byte[] data, int offset, int len) {
		digest.update(data, offset, len);
	}

	public byte[] digest() {
		byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
	}

}
