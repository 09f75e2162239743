package com.sysavex.motp.otp.common.encoders;

// Standard base 64 (Bouncy Castle's codec) under the local Encoder interface.
public class Base64Encoder
    extends org.bouncycastle.util.encoders.Base64Encoder
    implements Encoder
{
}
