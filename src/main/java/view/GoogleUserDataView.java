package view;

import com.quadevio.domain.bean.userdata.Userdata;

/**
 * The user-data screens as MainPresenter reports loading and refreshing the data.
 */
public interface GoogleUserDataView {
    void onUserdataLoaded(Userdata userdata);

    void onUserdataError();

    void onUserdataRefreshed(Userdata userdata);

    void onUserdataRefreshError();
}
