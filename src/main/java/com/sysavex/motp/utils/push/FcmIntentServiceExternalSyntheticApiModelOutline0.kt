package com.sysavex.motp.utils.push

// Empty outline class emitted by R8.
abstract class `FcmIntentService$$ExternalSyntheticApiModelOutline0`
