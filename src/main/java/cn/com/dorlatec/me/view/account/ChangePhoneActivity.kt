/*
 * Lets the user enter a new phone number and SMS code, with the layout bound to
 * ChangePhoneViewModel. The code button checks the number before asking the view model to send an
 * SMS. Observers then react to the send and change results.
 */
package cn.com.dorlatec.me.view.account

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toDialog
import com.fenrivan.library.common.toastShort
import com.fenrivan.router.RouterManager
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ActivityChangePhoneBinding

class ChangePhoneActivity : BaseVMActivity() {
    /**
     * The layout is inflated and set as content only on first access, which here is in initView;
     * lifecycleOwner lets bound LiveData refresh the views.
     */
    private val binding: ActivityChangePhoneBinding by lazy {
        DataBindingUtil.setContentView<ActivityChangePhoneBinding>(
            this,
            R.layout.activity_change_phone
        ).apply {
            lifecycleOwner = this@ChangePhoneActivity
        }
    }
    private val viewModel: ChangePhoneViewModel by viewModels()

    override fun initData() {

    }

    override fun initView() {
        binding.vm = viewModel
        binding.btnVerifyCode.onClickWithoutShake {
            // A null number also fails, since null != 11, and so does a 10-digit entry, which
            // shows the error toast. Past this branch the !! calls cannot meet null.
            if (viewModel.phoneNumber.get()
                ?.length != 11
            ) {
                toastShort(R.string.register_phone_error)
            } else if (isInFiveMinuteRange(
                    viewModel.phoneNumber.get()!!
                )
            ) {
                // When isInFiveMinuteRange is true for this number, the countdown dialog is shown
                // and no new SMS is requested.
                showCountDownDialog(this, viewModel.phoneNumber.get()!!)
            } else {
                viewModel.sendCode()
            }
        }
    }

    override fun initObserver() {
        observeLoading(viewModel)
        viewModel.modifyResult.observe(this,{
            // Only msgFlag "2" opens the dialog; any other map, even one without msgFlag, counts
            // as success and forces a new login.
            if(it?.get("msgFlag") == "2") {
                ModifyPhoneDialogView(this).toDialog().show()
            } else {
                toastShort(R.string.toast_modify_success)
                RouterManager.appRouter.reLogin(this)
            }
        })
        viewModel.sendCodeResult.observe(this,{
            binding.btnVerifyCode.onSendSmsSuccess()
        })

    }

}
