package livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * The MutableLiveData the view models expose to their fragments (contact validity, 3DS query
 * result, payment progress and similar). Starts without a value, so getValue() is null until the
 * first setValue/postValue.
 */
public class ContactValidLiveData<T> extends MutableLiveData<T> {

    public ContactValidLiveData() {
        super();
    }
}
