/*
 * An abstract ViewModel that adds no members of its own.
 */
package com.solroto.base.vm

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
