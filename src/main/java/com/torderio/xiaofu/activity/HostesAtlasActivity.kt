/*
 * Shows a person's profile header and relationship graph, loaded through HostesAtlasModel. Both
 * onCreate and onNewIntent go through getPostIntent. That method gets the ViewModel and sets up
 * the views, then initData observes womanMaster and starts loadWomanMaster with the user id and
 * invite log id from the Intent. Each observed value either shows the empty layout or fills the
 * graph and header through setData. Tapping a different node in the graph starts this activity
 * again for that node's user.
 */
package com.torderio.xiaofu.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.bean.WomanMasterBean
import com.torderio.xiaofu.custom.TagDrawable
import com.torderio.xiaofu.databinding.PersonalInfoBinding
import com.torderio.xiaofu.util.AgeUtil
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.viewModel.HostesAtlasModel

class HostesAtlasActivity : BaseActivity() {

    private lateinit var binding: PersonalInfoBinding
    /**
     * Assigned in getPostIntent; initData checks it for null before starting the load.
     */
    var hostesAtlasModel: HostesAtlasModel? = null

    private fun initData() {
        // An empty flow list shows emptyLayout and hides the graph; otherwise the graph becomes
        // visible and setData fills it from the bean.
        hostesAtlasModel?.womanMaster?.observe(this, { womanMasterBean: WomanMasterBean? ->
            if (ListUtil.isEmpty(womanMasterBean!!.flow)) {
                binding.emptyLayout.visibility= View.VISIBLE
                binding.relationShip.visibility= View.GONE
            }else{
                binding.emptyLayout.visibility= View.GONE
                binding.relationShip.visibility= View.VISIBLE
                setData(womanMasterBean)
            }

        })

        // A missing or empty "invition_logid" extra becomes "", so loadWomanMaster gets a string
        // value in either case.
        var tempInviteLogid: String?
        tempInviteLogid = if(TextUtils.isEmpty(intent.getStringExtra("invition_logid"))){
            ""
        }else{
            intent.getStringExtra("invition_logid")
        }
        if (hostesAtlasModel != null) {
            val id = intent.getStringExtra("user_id").toString()
            val inviteLogid = tempInviteLogid.toString()
            val loadingDialog = getHttpLoadingDialog()
            hostesAtlasModel!!.loadWomanMaster(id, inviteLogid, loadingDialog)
        }
    }

    private fun setData(womanMasterBean: WomanMasterBean) {
        // Clears the graph's child views before binding the new bean, so nodes from an earlier
        // load do not remain.
        binding.relationShip.removeAllViews()
        binding.relationShip.setWomanMasterBean(womanMasterBean)
        // Memory and disk caching are both turned off, so the avatar is fetched again on every
        // load; the default head image shows until it arrives.
        Glide.with(this).load(womanMasterBean.headImgUrl).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(AppResources.DrawableRes.default_head_image).into(binding.atlasPersonInfo.civHead)
        binding.atlasPersonInfo.tvName.text = womanMasterBean.name
        setBaseTitleBarLayoutTitle(womanMasterBean.name)
        var sex: String
        // Only "1" maps to the male text; any other value, including null, maps to the female
        // text.
        sex = if (womanMasterBean.sex == "1") {
            getString(AppResources.StringRes.sex_male)
        } else {
            getString(AppResources.StringRes.sex_female)
        }
        // The age is appended only when the age text is non-empty, giving "<sex> | <formatted
        // age>"; otherwise only the sex text is shown.
        if (!TextUtils.isEmpty(womanMasterBean.age)) {
            val fromat = getString(AppResources.StringRes.age_format)
            val age = String.format(fromat, AgeUtil.calculateAge(womanMasterBean.age.toString() + ""))
            sex = "$sex | $age"
        }
        binding.atlasPersonInfo.tvAgeAndSex.text = sex
        binding.atlasPersonInfo.tvTotalForward.text = String.format(getString(AppResources.StringRes.trans_amount_format), womanMasterBean.transAmount)
        binding.atlasPersonInfo.tvTotalRecommend.text = String.format(getString(AppResources.StringRes.invite_amount_format), womanMasterBean.inviteAmount)
    }

    /**
     * The order matters: the ViewModel must exist before initData, which observes it and calls
     * loadWomanMaster on it.
     */
    fun getPostIntent() {
        hostesAtlasModel = ViewModelProviders.of(this).get(HostesAtlasModel::class.java)
        initView(true)
        initData()
    }

    override fun initView(isInitImmersionBar: Boolean) {
        super.initView(isInitImmersionBar)
        super.initView(isInitImmersionBar)

        setBaseTitleBarLayoutBack {
            onBackPressed()
        }

        // A new screen opens only when the tapped node's userId differs from the current "user_id"
        // extra; the node's invitePhone is passed on as the "invition_logid" extra.
        binding.relationShip.setOnMasterClickListener { womanMaster ->
            if (intent.getStringExtra("user_id") != womanMaster?.userId) {
                val intent = Intent(this@HostesAtlasActivity, HostesAtlasActivity::class.java)
                intent.putExtra("user_id", womanMaster?.userId)
                intent.putExtra("invition_logid", womanMaster?.invitePhone)
                startActivity(intent)
            }
        }
        // Makes the graph fill its parent in both width and height.
        val params = binding.relationShip.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.relationShip.layoutParams = params
        binding.bgImage.background = TagDrawable(resources.getColor(AppResources.ColorRes.atlas_header_color))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PersonalInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getPostIntent()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent runs before getPostIntent so that initData and the click listener read extras
        // from the new Intent rather than the one that created the activity.
        setIntent(intent)
        getPostIntent()
    }
}
