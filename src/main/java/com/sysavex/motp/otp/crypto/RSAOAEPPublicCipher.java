/*
 * Encrypts short messages with an RSA public key under OAEP padding. One cipher is set up in the
 * constructor and reused for each encrypt call.
 */
package com.sysavex.motp.otp.crypto;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.encodings.OAEPEncoding;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import java.math.BigInteger;

public class RSAOAEPPublicCipher {

    AsymmetricBlockCipher cipher;

	public RSAOAEPPublicCipher(byte[] pubKeyMod, byte[] pubKeyExp) {
       // new BigInteger(byte[]) reads big-endian two's complement, so a modulus whose first byte
       // has its top bit set needs a leading zero byte to stay positive.
       this(new BigInteger(pubKeyMod), new BigInteger(pubKeyExp));
	}

	public RSAOAEPPublicCipher(BigInteger pubKeyMod, BigInteger pubKeyExp) {
		RSAKeyParameters pubKey = new RSAKeyParameters(false, pubKeyMod, pubKeyExp);

		cipher = new OAEPEncoding(new RSAEngine());

        cipher.init(true, pubKey);
	}

	public byte[] encrypt(byte[] plain) throws InvalidCipherTextException {
        return cipher.processBlock(plain, 0, plain.length);
	}

}
