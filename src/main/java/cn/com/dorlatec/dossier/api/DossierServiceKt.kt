/*
 * One shared DossierService, built on first access under a lock against the internet base URL;
 * Java code reaches it through DossierServiceKt.
 */
@file:JvmName("DossierServiceKt")

package cn.com.dorlatec.dossier.api

import com.fenrivan.library.Constant
import com.fenrivan.library.api.InternetPlatformApiProvider

val dossierApi: DossierService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    InternetPlatformApiProvider.instance.createService(DossierService::class.java, Constant.BASE_URL_INTERNET)
}
