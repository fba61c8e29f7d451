package com.ixnovik.privacy.ui

import com.ixnovik.privacy.databinding.PrivacyActivityFeedbackBinding
import com.solroto.base.binding.BindingActivity

/** The feedback page (its layout has no views the code binds). */
class FeedbackActivity : BindingActivity<PrivacyActivityFeedbackBinding>()
