package com.obrato.adapter

import app.binding.AdapterFactory
import com.chad.library.adapter.base.BaseBinderAdapter

/** The list adapter a screen makes with createAdapter { }; its item binders reach the screen through binderRegistry. */
class AppAdapter(val binderRegistry: AdapterFactory) : BaseBinderAdapter()
