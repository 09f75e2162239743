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
     * The MOTP server's address: the system property motp.server.url, which a run points at the
     * server it uses, else a server on this machine.
     */
    private fun serverUrl() = System.getProperty("motp.server.url", "http://localhost:8080/MOTP/")

    /**
     * Retrofit tries converters in the order added. Gson goes last because it accepts any type,
     * and lenient mode allows JSON that strict parsing would reject.
     */
    private val builder = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ProtoConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(httpClient)
    /**
     * Built per service, so every created service shares this client and uses the current address.
     */
    fun <S> createService(serviceClass : Class<S>) : S {
        return builder.baseUrl(serverUrl()).build().create(serviceClass)
    }
}
