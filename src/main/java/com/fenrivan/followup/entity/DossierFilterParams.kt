/*
 * Holds the criteria for a dossier search as a data-binding observable, where bindable display
 * fields feed derived query fields through their setters. Each date criterion is a Start/End pair
 * whose setters rebuild one combined "start,end" string, which stays null until both bounds are
 * non-empty. The gender label likewise yields a gender code. Each setter notifies only the
 * property it sets, so the derived fields and the plain text fields raise no change events. copy()
 * builds a separate instance by running the same setters and then copying the derived fields
 * directly.
 */
package com.fenrivan.followup.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fenrivan.followup.BR

class DossierFilterParams : BaseObservable() {
    /**
     * Plain properties such as this one have no custom setter and raise no binding event when they
     * change.
     */
    var name: String? = null
    var supervisor: String? = null
    var chargeNurse: String? = null
    var bedNo: String? = null
    /**
     * Gender code sent with the query; the genderDesc setter normally writes it.
     */
    var gender: String? = null

    /**
     * The setter maps the label "男" to "1" and "女" to "2". Any other value, including the default
     * "全部" or null, gives a null code. The initializer bypasses the setter, so gender starts null,
     * which matches that mapping.
     */
    @Bindable
    var genderDesc: String? = "全部"
        set(value) {
            field = value
            gender = if ("男" == value) {
                "1"
            } else if ("女" == value) {
                "2"
            } else {
                null
            }
            // Only genderDesc is announced; observers of gender get no event.
            notifyPropertyChanged(BR.genderDesc)
        }

    /**
     * Combined range for the query: start "S" and end "E" give "S,E". It is null while either
     * bound is null or empty, so a half-filled range sends no filter.
     */
    var inCsmDate: String? = null

    @Bindable
    var inCsmDateStart: String? = null
        set(value) {
            field = value
            // This reads the current end bound, so setting start first yields null here, and the
            // later end setter completes the pair.
            inCsmDate = if (value.isNullOrEmpty() || inCsmDateEnd.isNullOrEmpty()) {
                null
            } else {
                value + "," + inCsmDateEnd
            }
            notifyPropertyChanged(BR.inCsmDateStart)
        }

    @Bindable
    var inCsmDateEnd: String? = null
        set(value) {
            field = value
            // Mirror of the start setter: it reads the current start bound, so the pair is built
            // by whichever bound arrives second.
            inCsmDate = if (inCsmDateStart.isNullOrEmpty() || value.isNullOrEmpty()) {
                null
            } else {
                inCsmDateStart + "," + value
            }
            notifyPropertyChanged(BR.inCsmDateEnd)
        }

    /**
     * Built from treatDateStart and treatDateEnd under the same both-or-null rule as inCsmDate.
     */
    var treatDate: String? = null

    @Bindable
    var treatDateStart: String? = null
        set(value) {
            field = value
            treatDate = if (value.isNullOrEmpty() || treatDateEnd.isNullOrEmpty()) {
                null
            } else {
                value + "," + treatDateEnd
            }
            notifyPropertyChanged(BR.treatDateStart)
        }

    @Bindable
    var treatDateEnd: String? = null
        set(value) {
            field = value
            treatDate = if (treatDateStart.isNullOrEmpty() || value.isNullOrEmpty()) {
                null
            } else {
                treatDateStart + "," + value
            }
            notifyPropertyChanged(BR.treatDateEnd)
        }

    /**
     * Same both-or-null pairing, fed by inHosDateStart and inHosDateEnd.
     */
    var inHosDate: String? = null

    @Bindable
    var inHosDateStart: String? = null
        set(value) {
            field = value
            inHosDate = if (value.isNullOrEmpty() || inHosDateEnd.isNullOrEmpty()) {
                null
            } else {
                value + "," + inHosDateEnd
            }
            notifyPropertyChanged(BR.inHosDateStart)
        }

    @Bindable
    var inHosDateEnd: String? = null
        set(value) {
            field = value
            inHosDate = if (inHosDateStart.isNullOrEmpty() || value.isNullOrEmpty()) {
                null
            } else {
                inHosDateStart + "," + value
            }
            notifyPropertyChanged(BR.inHosDateEnd)
        }

    /**
     * Same both-or-null pairing, fed by surgeDateStart and surgeDateEnd.
     */
    var surgeDate: String? = null

    @Bindable
    var surgeDateStart: String? = null
        set(value) {
            field = value
            surgeDate = if (value.isNullOrEmpty() || surgeDateEnd.isNullOrEmpty()) {
                null
            } else {
                value + "," + surgeDateEnd
            }
            notifyPropertyChanged(BR.surgeDateStart)
        }

    @Bindable
    var surgeDateEnd: String? = null
        set(value) {
            field = value
            surgeDate = if (surgeDateStart.isNullOrEmpty() || value.isNullOrEmpty()) {
                null
            } else {
                surgeDateStart + "," + value
            }
            notifyPropertyChanged(BR.surgeDateEnd)
        }

    /**
     * Same both-or-null pairing, fed by outHosDateStart and outHosDateEnd.
     */
    var outHosDate: String? = null

    @Bindable
    var outHosDateStart: String? = null
        set(value) {
            field = value
            outHosDate = if (value.isNullOrEmpty() || outHosDateEnd.isNullOrEmpty()) {
                null
            } else {
                value + "," + outHosDateEnd
            }
            notifyPropertyChanged(BR.outHosDateStart)
        }

    @Bindable
    var outHosDateEnd: String? = null
        set(value) {
            field = value
            outHosDate = if (outHosDateStart.isNullOrEmpty() || value.isNullOrEmpty()) {
                null
            } else {
                outHosDateStart + "," + value
            }
            notifyPropertyChanged(BR.outHosDateEnd)
        }

    /**
     * Same both-or-null pairing, fed by childbirthDateStart and childbirthDateEnd.
     */
    var childbirthDate: String? = null

    @Bindable
    var childbirthDateStart: String? = null
        set(value) {
            field = value
            childbirthDate = if (value.isNullOrEmpty() || childbirthDateEnd.isNullOrEmpty()) {
                null
            } else {
                value + "," + childbirthDateEnd
            }
            notifyPropertyChanged(BR.childbirthDateStart)
        }

    @Bindable
    var childbirthDateEnd: String? = null
        set(value) {
            field = value
            childbirthDate = if (childbirthDateStart.isNullOrEmpty() || value.isNullOrEmpty()) {
                null
            } else {
                childbirthDateStart + "," + value
            }
            notifyPropertyChanged(BR.childbirthDateEnd)
        }

    /**
     * Same both-or-null pairing, fed by dueDateStart and dueDateEnd.
     */
    var dueDate: String? = null

    @Bindable
    var dueDateStart: String? = null
        set(value) {
            field = value
            dueDate = if (value.isNullOrEmpty() || dueDateEnd.isNullOrEmpty()) {
                null
            } else {
                value + "," + dueDateEnd
            }
            notifyPropertyChanged(BR.dueDateStart)
        }

    @Bindable
    var dueDateEnd: String? = null
        set(value) {
            field = value
            dueDate = if (dueDateStart.isNullOrEmpty() || value.isNullOrEmpty()) {
                null
            } else {
                dueDateStart + "," + value
            }
            notifyPropertyChanged(BR.dueDateEnd)
        }

    /**
     * Prints both the raw bounds and the derived values, so a half-filled range shows as a set
     * bound beside a null combined field.
     */
    override fun toString(): String {
        return "DossierFilterParams(name=$name, supervisor=$supervisor, chargeNurse=$chargeNurse, bedNo=$bedNo, gender=$gender, genderDesc=$genderDesc, inCsmDate=$inCsmDate, inCsmDateStart=$inCsmDateStart, inCsmDateEnd=$inCsmDateEnd, treatDate=$treatDate, treatDateStart=$treatDateStart, treatDateEnd=$treatDateEnd, inHosDate=$inHosDate, inHosDateStart=$inHosDateStart, inHosDateEnd=$inHosDateEnd, surgeDate=$surgeDate, surgeDateStart=$surgeDateStart, surgeDateEnd=$surgeDateEnd, outHosDate=$outHosDate, outHosDateStart=$outHosDateStart, outHosDateEnd=$outHosDateEnd, childbirthDate=$childbirthDate, childbirthDateStart=$childbirthDateStart, childbirthDateEnd=$childbirthDateEnd, dueDate=$dueDate, dueDateStart=$dueDateStart, dueDateEnd=$dueDateEnd)"
    }

    /**
     * The setters run on the new instance in the order shown. Each Start assignment finds End
     * still null and leaves the combined field null. The End assignment then rebuilds it. The
     * direct combined assignment afterwards copies the source's value over it, so a combined field
     * assigned directly on the source carries over too.
     */
    fun copy(): DossierFilterParams {
        val params = DossierFilterParams()
        params.genderDesc = this.genderDesc
        // This overwrites the code that the genderDesc setter just derived, keeping the source's
        // code even if it was assigned directly.
        params.gender = this.gender
        params.name = this.name
        params.bedNo = this.bedNo
        params.supervisor = this.supervisor
        params.chargeNurse = this.chargeNurse
        params.inCsmDateStart = this.inCsmDateStart
        params.inCsmDateEnd = this.inCsmDateEnd
        params.inCsmDate = this.inCsmDate
        params.inHosDateStart = this.inHosDateStart
        params.inHosDateEnd = this.inHosDateEnd
        params.inHosDate = this.inHosDate
        params.treatDateStart = this.treatDateStart
        params.treatDateEnd = this.treatDateEnd
        params.treatDate = this.treatDate
        params.surgeDateStart = this.surgeDateStart
        params.surgeDateEnd = this.surgeDateEnd
        params.surgeDate = this.surgeDate
        params.outHosDateStart = this.outHosDateStart
        params.outHosDateEnd = this.outHosDateEnd
        params.outHosDate = this.outHosDate
        params.childbirthDateStart = this.childbirthDateStart
        params.childbirthDateEnd = this.childbirthDateEnd
        params.childbirthDate = this.childbirthDate
        params.dueDateStart = this.dueDateStart
        params.dueDateEnd = this.dueDateEnd
        params.dueDate = this.dueDate
        return params
    }
}
