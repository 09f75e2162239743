package com.sysavex.motp.utils.push

// Empty outline class emitted by R8.
abstract class `MotpNotiManager$$ExternalSyntheticApiModelOutline0`
