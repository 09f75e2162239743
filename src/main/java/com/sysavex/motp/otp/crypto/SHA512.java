/*
 * Thin wrapper over BouncyCastle's SHA-512. digest() returns the 64-byte hash and resets the
 * state, so one instance can hash again.
 */
package com.sysavex.motp.otp.crypto;

import org.bouncycastle.crypto.digests.SHA512Digest;

public class SHA512 {

	private SHA512Digest digest = new SHA512Digest();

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
