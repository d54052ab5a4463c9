/*
 * Fragment showing the doctor's profile and a team picker, driven by MeViewModel. lazyLoad starts
 * the doctor info request, and its observer copies the avatar URL and name into their own
 * LiveData. When showTeamDialog turns true, a popup anchored at the team label lists
 * viewModel.teamList. The picked team's id goes to LocalCache and Local, its name to teamName, and
 * its type to the app router.
 */
package cn.com.dorlatec.me

import androidx.fragment.app.viewModels
import cn.com.dorlatec.me.common.Local
import cn.com.dorlatec.me.databinding.FragmentMeBinding
import com.fenrivan.library.base.BaseVMFragment
import com.fenrivan.library.common.LocalCache
import com.fenrivan.router.RouterManager
import com.lxj.xpopup.XPopup

class MeFragment : BaseVMFragment<FragmentMeBinding>(R.layout.fragment_me) {
    private val viewModel by viewModels<MeViewModel>()

    override fun initData() {
    }

    override fun initView() {
        // The team label starts as the all string resource until a team is picked.
        viewModel.teamName.value = getString(R.string.all)
    }

    override fun initObserver() {
        viewModel.doctorInfo.observe(this) {
            viewModel.avatarUrl.postValue(it.doctorAvatarUrl)
            viewModel.doctorName.postValue(it.name)
        }
        viewModel.showTeamDialog.observe(this){
            if (it){
                XPopup.Builder(activity)
                    .atView(binding.tvTeam)
                    .asCustom(TeamDialog(activity!!,viewModel.teamList){ teamInfo->
                        LocalCache.getInstance().setTeamId(teamInfo.online_dep_id!!)
                        Local.teamId=teamInfo.online_dep_id!!
                        viewModel.teamName.value=teamInfo.dep_name
                        RouterManager.appRouter.onTeamChanged(activity!!,teamInfo.dep_type!!)
                    })
                    .show()
            }
        }
    }

    override fun lazyLoad() {
        viewModel.getDoctorInfo()
    }
}
