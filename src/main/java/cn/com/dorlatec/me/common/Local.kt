/*
 * App settings singleton; every property's get and set go through its delegate, so no value is
 * held in a field here.
 */
package cn.com.dorlatec.me.common

import cn.com.dorlatec.base.common.LocalCache

/**
 * 请编辑需要存储的本地缓存
 *
 */
object Local : LocalCache() {
    var teamId: String by KV.string()
    var doctorInfo: String by KV.string()
    var isDefaultSf: Boolean by KV.boolean()
    var isShowDecryptConfig: Boolean by KV.boolean()


    var isOpenDecryptPhone: Boolean by KV.boolean()
    var isOpenDecryptIDCard: Boolean by KV.boolean()
    var isHaveSMS: Boolean by KV.boolean()
}
