// Stand-in for RxLifecycle's components.support.RxFragment (com.trello.rxlifecycle2:rxlifecycle-components), whose
// served version extends the old android.support Fragment. This one is an AndroidX Fragment that is its own
// LifecycleProvider, with the events of its AndroidX Lifecycle; bindToLifecycle ends a stream at the event matching
// the one it was bound in (create -> destroy, start -> stop, resume -> pause).
package com.trello.rxlifecycle2.components.support;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class RxFragment extends Fragment implements LifecycleProvider<Lifecycle.Event> {

    private final BehaviorSubject<Lifecycle.Event> lifecycleSubject = BehaviorSubject.create();

    public RxFragment() {
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> lifecycleSubject.onNext(event));
    }

    @Override
    @NonNull
    public final Observable<Lifecycle.Event> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Lifecycle.Event event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycleSubject, RxLifecycleEvents::closing);
    }
}
