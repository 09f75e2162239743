package com.sysavex.motp.otp.crypto;

import com.sysavex.motp.otp.bouncycastle.crypto.AsymmetricBlockCipher;
import com.sysavex.motp.otp.bouncycastle.crypto.InvalidCipherTextException;
import com.sysavex.motp.otp.bouncycastle.crypto.encodings.OAEPEncoding;
import com.sysavex.motp.otp.bouncycastle.crypto.engine.RSAEngine;
import com.sysavex.motp.otp.bouncycastle.crypto.params.RSAKeyParameters;
import com.sysavex.motp.otp.bouncycastle.java.math.BigInteger;

public class RSAOAEPPublicCipher {

    AsymmetricBlockCipher cipher;

	public RSAOAEPPublicCipher(byte[] pubKeyMod, byte[] pubKeyExp) {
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
