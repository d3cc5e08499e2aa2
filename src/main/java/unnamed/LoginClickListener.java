/*
 * Submits a login when clicked. If the input field's text is not empty, it is handed to a
 * LoginRequestTask together with the progress view, error view, activity and parameter map. That
 * task is launched on the activity's lifecycle coroutine scope.
 */
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garneria.tide.ui.activity.LoginActivity;

import java.util.Map;

public final class LoginClickListener implements View.OnClickListener {
    public final EditText inputField;
    public final LoginActivity activity;
    public final View progressView;
    public final TextView errorView;
    public final Map params;

    public LoginClickListener(EditText inputField, LoginActivity activity, View progressView, TextView errorView, Map params) {
        super();
        this.inputField = inputField;
        this.activity = activity;
        this.progressView = progressView;
        this.errorView = errorView;
        this.params = params;
    }

    @Override
    public final void onClick(View it) {
        String input = inputField.getText().toString();
        // Empty input does nothing: no task starts and the error view is not touched.
        if (input != null && input.length() != 0) {
            LoginActivity loginActivity = activity;
            LifecycleCoroutineScope viewModel = LifecycleOwnerKt.getLifecycleScope(loginActivity);
            // The same scope is given both to the launcher and to the task itself.
            CoroutineLauncher.launch(viewModel, null, new LoginRequestTask(viewModel, progressView, errorView, loginActivity, input, params), 3);
        }
    }
}
