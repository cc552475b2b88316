/*
 * Routes events between components by integer code. register creates or returns one serialized
 * PublishSubject per code, and send pushes an event to the subject for its code. Events sent for a
 * code nobody has registered are dropped, and a subscriber only sees events sent after it
 * subscribes. SubscriberBuilder ties a subscription to an activity or fragment lifecycle and
 * delivers events on the main thread. delaySend schedules at most one deferred send at a time.
 */
package com.lanlelio.v2.rx;

import android.util.SparseArray;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.RxActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

public final class RxBus {

	private final static String TAG = "RxBus";
	/**
	 * Volatile so that the double-checked locking in getInstance publishes a fully constructed
	 * instance.
	 */
	private static volatile RxBus rxBus;
	/**
	 * register adds one subject per code, and subjects are never removed.
	 */
	private final SparseArray<Subject<RxEvent<?>>> buses = new SparseArray<>();

	public static RxBus getInstance() {
		if (rxBus == null) {
			synchronized (RxBus.class) {
				if (rxBus == null) {
					rxBus = new RxBus();
				}
			}
		}
		return rxBus;
	}

	private RxBus() {
	}

	public void send(RxEvent<?> rxEvent) {
		// No subject means no one has registered this code yet; the event is discarded, not
		// queued.
		Subject<RxEvent<?>> subject = buses.get(rxEvent.getCode());
		if (subject != null) {
			subject.onNext(rxEvent);
		}
	}

	public void send(int type, Object content) {
		RxEvent<?> rxEvent = RxEvent.getEvent(type, content);
		send(rxEvent);
	}

	public void send(int type) {
		RxEvent<?> rxEvent = RxEvent.getEvent(type);
		send(rxEvent);
	}

	/**
	 * Shared by every delaySend call whatever its type. Null or disposed means no send is pending.
	 */
	private Disposable delaySubscribe;
	public void delaySend(final int type, final Object data, int delay) {
		// Only one delayed send can be pending. For example, delaySend(5, a, 3) followed a second
		// later by delaySend(6, b, 1) sends only type 5, three seconds after the first call.
		if (delaySubscribe != null && !delaySubscribe.isDisposed()) {
			return;
		}
		//广播信息
		delaySubscribe = Single.timer(delay, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Long>() {
					@Override
					public void accept(@NonNull Long aLong) {
						// The timer fires on RxJava's computation scheduler, and observeOn moves
						// this callback to the main thread. Null data selects the send overload
						// that takes no content.
						if (data == null) {
							RxBus.getInstance().send(type);
						} else {
							RxBus.getInstance().send(type, data);
						}
						// Clearing the field lets the next delaySend call schedule again.
						delaySubscribe = null;
					}
				});
	}

	public Observable<RxEvent<?>> register(int type) {
		Subject<RxEvent<?>> subject = buses.get(type);
		if (subject == null) {
			// toSerialized lets send be called from several threads without overlapping onNext
			// calls on subscribers.
			subject = PublishSubject.<RxEvent<?>>create().toSerialized();
			buses.put(type, subject);
		}
		return subject;
	}

	/**
	 * Bus注册监听的快捷方法
	 */
	public static SubscriberBuilder withCompatActivity(
			RxAppCompatActivity context) {
		return new SubscriberBuilder(context);
	}

	/**
	 * Bus注册监听的快捷方法
	 */
	public static SubscriberBuilder withActivity(RxActivity context) {
		return new SubscriberBuilder(context);
	}

	public static SubscriberBuilder withFragment(RxFragment context) {
		return new SubscriberBuilder(context);
	}

	/**
	 * Bus注册监听的快捷物件
	 */
	public static class SubscriberBuilder {
		/**
		 * Each constructor sets exactly one of the three hosts, and _create checks them in the
		 * order AppCompatActivity, Activity, Fragment.
		 */
		private RxAppCompatActivity rxAppCompatActivity;
		private RxActivity rxActivity;
		private RxFragment rxFragment;
		private FragmentEvent fragmentEvent;
		private ActivityEvent activityEvent;
		/**
		 * Defaults to 0 when setEventCode is never called.
		 */
		private int eventCode;
		private Consumer<RxEvent<?>> onNext;
		private Consumer<Throwable> onError;

		SubscriberBuilder(RxAppCompatActivity context) {
			this.rxAppCompatActivity = context;
		}

		SubscriberBuilder(RxActivity context) {
			this.rxActivity = context;
		}

		SubscriberBuilder(RxFragment context) {
			this.rxFragment = context;
		}

		public SubscriberBuilder setEventCode(int code) {
			this.eventCode = code;
			return this;
		}

		public SubscriberBuilder setEndEvent(FragmentEvent event) {
			this.fragmentEvent = event;
			return this;
		}

		public SubscriberBuilder setEndEvent(ActivityEvent event) {
			this.activityEvent = event;
			return this;
		}

		public SubscriberBuilder onNext(Consumer<RxEvent<?>> onNext) {
			this.onNext = onNext;
			return this;
		}

		public SubscriberBuilder onError(Consumer<Throwable> onError) {
			this.onError = onError;
			return this;
		}

		/**
		 * onNext must be set before this call, because RxJava rejects a null consumer. The result
		 * is null only when the host given to the builder was null.
		 */
		public Disposable create() {
			return _create();
		}

		private Disposable _create() {
			Disposable disposable = null;
			if (rxAppCompatActivity != null) {
				// With no end event, RxLifecycle disposes the subscription at the lifecycle event
				// that matches the current state; otherwise it disposes at the given
				// ActivityEvent. A FragmentEvent set on this builder has no effect here.
				disposable = RxBus
						.getInstance()
						.register(eventCode)
						.compose(
								activityEvent == null ? rxAppCompatActivity
										.<RxEvent<?>> bindToLifecycle() : rxAppCompatActivity
										.<RxEvent<?>> bindUntilEvent(activityEvent))
						.filter(new Predicate<RxEvent<?>>() {
							@Override
							public boolean test(RxEvent<?> rxEvent) {
								return eventCode == rxEvent.getCode();
							}
						}).observeOn(AndroidSchedulers.mainThread())
						.subscribe(onNext, onError == null ? new Consumer<Throwable>() {
							@Override
							public void accept(@NonNull Throwable throwable) {
								throwable.printStackTrace();
							}
						} : onError);
			} else if (rxActivity != null) {
				disposable = RxBus
						.getInstance()
						.register(eventCode)
						.compose(
								activityEvent == null ? rxActivity
										.<RxEvent<?>> bindToLifecycle() : rxActivity
										.<RxEvent<?>> bindUntilEvent(activityEvent))
						.filter(new Predicate<RxEvent<?>>() {
							@Override
							public boolean test(RxEvent<?> rxEvent) {
								return eventCode == rxEvent.getCode();
							}
						}).observeOn(AndroidSchedulers.mainThread())
						.subscribe(onNext, onError == null ? new Consumer<Throwable>() {
							@Override
							public void accept(@NonNull Throwable throwable) {
								throwable.printStackTrace();
							}
						} : onError);
			} else if (rxFragment != null) {
				// Only the FragmentEvent end event applies here; an ActivityEvent set on the
				// builder has no effect.
				disposable = RxBus
						.getInstance()
						.register(eventCode)
						.compose(
								fragmentEvent == null ? rxFragment
										.<RxEvent<?>> bindToLifecycle() : rxFragment
										.<RxEvent<?>> bindUntilEvent(fragmentEvent))
						.filter(new Predicate<RxEvent<?>>()  {
							@Override
							public boolean test(RxEvent<?> rxEvent) {
								return eventCode == rxEvent.getCode();
							}
						}).observeOn(AndroidSchedulers.mainThread())
						.subscribe(onNext, onError == null ? new Consumer<Throwable>() {
							@Override
							public void accept(@NonNull Throwable throwable) {
								throwable.printStackTrace();
							}
						} : onError);
			}
			return disposable;
		}
	}
}
