/*
 * Base class for activities that use data binding. onCreate sets the layout from getLayoutId,
 * binds the views that setContentView added, then calls initData, setListeners and bindAdapter in
 * that order, so binding is ready in each hook. It then makes the activity the binding's lifecycle
 * owner. Subclasses implement the four hooks and onViewClicked, which receives the id of any view
 * whose click listener is this activity.
 */
package com.valberex.cartoonfilter.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {

    /**
     * Null until onCreate binds the content view; subclasses may use it from initData on.
     */
    public T binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        setContentView(layoutId);
        View decorView = getWindow().getDecorView();
        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        // Binds the views that setContentView placed under android.R.id.content, with no binding
        // component and starting at child 0.
        binding = DataBindingUtil.bindToAddedViews(null,contentView,0,layoutId);
        initData();
        setListeners();
        bindAdapter();
        // attach this activity to the binding as its lifecycle owner
        T current = this.binding;
        // Nothing changes when this activity already owns the binding; otherwise the start
        // listener is taken off the old owner's registry before the activity becomes owner, so
        // only one lifecycle calls it.
        LifecycleOwner owner = current.mLifecycleOwner;
        if (owner != this) {
            if (owner != null) {
                Lifecycle lifecycle = owner.getLifecycle();
                ViewDataBinding.OnStartListener listener = current.mOnStartListener;
                ((LifecycleRegistry) lifecycle).mObserverMap.remove(listener);
            }
            current.mLifecycleOwner = this;
            if (current.mOnStartListener == null) {
                // The start listener is created once and reused on later owner changes.
                current.mOnStartListener = new ViewDataBinding.OnStartListener(current, null);
            }
            getLifecycle().addObserver(current.mOnStartListener);
            ViewDataBinding.WeakListener[] observers = current.mLocalFieldObservers;
            int length = observers.length;
            // Each non-null field observer is switched to this activity; null slots are skipped.
            for (int i = 0; i < length; i++) {
                if (observers[i] != null) {
                    observers[i].setLifecycleOwner(this);
                }
            }
        }
    }

    public abstract void initData();

    public abstract void bindAdapter();

    public abstract void setListeners();

    public abstract int getLayoutId();

    public abstract void onViewClicked(int viewId);

    @Override
    public void onClick(View v) {
        // Passes only the view id, so subclasses tell buttons apart by id.
        onViewClicked(v.getId());
    }
}
