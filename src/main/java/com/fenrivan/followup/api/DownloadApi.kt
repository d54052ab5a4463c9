/*
 * Downloads a URL through a streaming Retrofit GET and returns the body in one of two ways: saved
 * to a file, giving a Boolean, or held in memory as an InputStream. Both paths subscribe on the IO
 * scheduler, read the body on IO and deliver the result on the Android main thread. One shared
 * instance, reached through ins, owns the service created from RetrofitManager.
 */
package com.fenrivan.followup.api

import com.fenrivan.followup.rxnetwork.http.RetrofitManager
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DownloadApi private constructor() {

    private val iService: IService = RetrofitManager.getInstance().create(IService::class.java)

    interface IService {
        // @Streaming keeps Retrofit from buffering the whole body, so writeToFile can copy it in
        // chunks; the full address comes from the @Url argument of each call.
        @Streaming
        @GET
        fun download(@Url url: String?): Observable<ResponseBody>
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun downloadFile(url: String, fileName: String): Observable<Boolean> {
        return iService.download(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { response ->
                    val success = writeToFile(response, File(fileName))
                    Observable.create(Observable.OnSubscribe<Boolean> { subscriber ->
                        subscriber.onNext(success)
                        subscriber.onCompleted()
                    })
                }.observeOn(AndroidSchedulers.mainThread())
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun downloadFile(url: String): Observable<InputStream> {
        return iService.download(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { response ->
                    Observable.create(Observable.OnSubscribe<InputStream> { subscriber ->
                        try {
                            // bytes() reads the whole body into memory, so the returned stream no
                            // longer depends on the connection, but a large file is held entirely
                            // in RAM.
                            val bytes = response.bytes()
                            subscriber.onNext(ByteArrayInputStream(bytes))
                            subscriber.onCompleted()
                        } catch (e: IOException) {
                            subscriber.onError(e)
                        }
                    })
                }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Copies the body 2048 bytes at a time until read returns -1; true only when the loop ends,
     * flush succeeds and both closes succeed.
     */
    private fun writeToFile(response: ResponseBody, file: File): Boolean {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        // Any IOException, including one thrown while closing, counts as a failed write
        return try {
            try {
                val fileReader = ByteArray(2048)
                inputStream = response.byteStream()
                outputStream = FileOutputStream(file)
                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                }
                outputStream.flush()
                true
            } finally {
                if (inputStream != null) inputStream.close()
                if (outputStream != null) outputStream.close()
            }
        } catch (e: IOException) {
            false
        }
    }

    companion object {

        private var instance: DownloadApi? = null

        @JvmStatic
        val ins: DownloadApi
            get() {
                // Double-checked locking: the lock is taken only while no instance exists, and the
                // second check stops two threads from both constructing one.
                if (null == instance) {
                    synchronized(DownloadApi::class.java) {
                        if (null == instance) {
                            instance = DownloadApi()
                        }
                    }
                }
                return instance!!
            }
    }
}
