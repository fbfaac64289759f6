package base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * Base of the app's activities: onCreate inflates getLayoutId() through data binding, makes the
 * activity the binding's lifecycle owner and keeps the binding for the subclass.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ViewDataBinding binding;

    public abstract int getLayoutId();

    public abstract ViewModel getViewModel();

    /** The view that holds the page content; the binding's root unless a subclass narrows it. */
    public View getContentView() {
        return requireBinding().getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding inflated = DataBindingUtil.setContentView(this, getLayoutId());
        inflated.setLifecycleOwner(this);
        this.binding = inflated;
    }

    /** Null before onCreate. */
    public final ViewDataBinding getBinding() {
        return this.binding;
    }

    public final ViewDataBinding requireBinding() {
        ViewDataBinding current = this.binding;
        if (current == null) {
            throw new IllegalStateException("Binding is only available after onCreate");
        }
        return current;
    }
}
