// Part of the stand-in for RxLifecycle's components (see RxAppCompatActivity): the event that ends what was bound
// during a given lifecycle event.
package com.trello.rxlifecycle2.components.support;

import androidx.lifecycle.Lifecycle;

import com.trello.rxlifecycle2.OutsideLifecycleException;

final class RxLifecycleEvents {

    private RxLifecycleEvents() {
    }

    static Lifecycle.Event closing(Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                return Lifecycle.Event.ON_DESTROY;
            case ON_START:
                return Lifecycle.Event.ON_STOP;
            case ON_RESUME:
                return Lifecycle.Event.ON_PAUSE;
            case ON_PAUSE:
                return Lifecycle.Event.ON_STOP;
            case ON_STOP:
                return Lifecycle.Event.ON_DESTROY;
            default:
                throw new OutsideLifecycleException("Cannot bind to lifecycle when outside of it: " + event);
        }
    }
}
