package callbacks;

import com.quadevio.domain.bean.features.DataeSIM;

public interface EsimListener {
    void onEsimStatus(boolean active, DataeSIM sim);
}
