package com.sysavex.motp.data.model

/**
 * (필드명 / 비고)
 * cpid / CP 아이디
 * name / 서비스 명
 * serial / OTP 인증을 구분할 값
 * otpSeed / OTP 를 생성하기 위한 값
 * otpCount / OTP 를 생성하기 위한 카운트
 * otpDate / OTP 를 생성하기 위한 시간
 * icon / 서비스 아이콘
 */
data class OTPModel(
    var cpid: String? = null,
    var name: String? = null,
    var serial: String? = null,
    var otpSeed: String? = null,
    var otpCount: Int? = null,
    var otpDate: String? = null,
    var icon: ByteArray? = null,
    var helpMsg: String? = null,
    var regDate: String? = null,
    var otpSize: Int? = null
)
