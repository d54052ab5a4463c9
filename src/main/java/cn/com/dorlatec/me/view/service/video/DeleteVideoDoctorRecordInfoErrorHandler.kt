/*
 * Callable object that hands each received Throwable to onError.
 */
package cn.com.dorlatec.me.view.service.video

import com.fenrivan.library.network.onError

internal object DeleteVideoDoctorRecordInfoErrorHandler : (Throwable) -> Unit by ::onError
