/*
 * Posts a count and an end-reached flag together as one IntBoolPair through postValue.
 */
package app.list

import androidx.lifecycle.MutableLiveData

fun update(data: MutableLiveData<IntBoolPair>, number: Int, reachedEnd: Boolean) {
  data.postValue(IntBoolPair(number, reachedEnd))
}
