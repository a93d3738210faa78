/*
 * Requests an access token for a document and an operation through a four-argument query use case
 * and passes the token to a FingerprintView2. Errors are shown using the exception's message.
 * onDestroy disposes the use case.
 */
package app.presenter;

import android.content.Context;

import com.quadevio.domain.bean.TokenClaroResponse;

import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.QuadQueryUseCase;
import view.FingerprintView2;

public class TokenPresenter {
    private QuadQueryUseCase repository;
    private FingerprintView2 view;
    private Context context;

    public TokenPresenter(QuadQueryUseCase repository, Context context) {
        this.repository = repository;
        this.context = context;
    }

    public void requestToken(String tipoDoc, String numDoc, String tipoOperacion, String contacto) {
        repository.subscribe(new TokenObserver(), tipoDoc, numDoc, tipoOperacion, contacto);
    }

    public void setView(FingerprintView2 view) {
        this.view = view;
    }

    /** Disposes the pending requests, so that no callback reaches a closed screen. */
    public void onDestroy() {
        repository.dispose();
    }

    private final class TokenObserver extends ErrorIgnoringSubscriber {
        @Override
        public void onSuccess(Object value) {
            handleToken((TokenClaroResponse) value);
        }

        public void handleToken(TokenClaroResponse response) {
            // On success only the access token goes to the view and progress is left as it is,
            // whereas onError hides progress.
            view.showToken(response.getAccessToken());
        }

        @Override
        public void onError(Throwable thrown) {
            // The same message reaches the view twice, through showErrorMessage and through error.
            view.showErrorMessage(thrown.getMessage());
            view.hideProgress();
            view.error(thrown.getMessage());
        }
    }
}
