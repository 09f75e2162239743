package com.sysavex.motp.utils.network

import com.google.gson.GsonBuilder

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Generator class for Retrofit Service.
 */
object ServiceGenerator {

    /**
     * BASIC logs only the request line and the response status and size, never headers or bodies.
     */
    private val interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
    private val httpClient = OkHttpClient.Builder().addInterceptor(interceptor).build()
    /**
     * Retrofit tries converters in the order added. Gson goes last because it accepts any type,
     * and lenient mode allows JSON that strict parsing would reject.
     */
    private val builder = Retrofit.Builder().baseUrl("https://auth.service.example/api/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ProtoConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(httpClient)
    /**
     * Built once, so every created service shares this client and base URL.
     */
    private val retrofit = builder.build()

    fun <S> createService(serviceClass : Class<S>) : S {
        return retrofit.create(serviceClass)
    }
}
