/*
 * Groups the phone, photo, video and stop-info lists with an app status and free-service record.
 */
package cn.com.dorlatec.me.entity

data class TelephoneService(
    var appStatus: String,
    var freeService: FreeService,
    var phoneService: List<PhoneService>,
    var photoService: List<PhotoService>,
    var stopInfo: List<StopInfo>,
    var videoService: List<VideoService>
)
