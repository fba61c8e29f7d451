package app.list

import androidx.lifecycle.MutableLiveData

fun update(data: MutableLiveData<IntBoolPair>, number: Int, enabled: Boolean) {
  data.postValue(IntBoolPair(number, enabled))
}
