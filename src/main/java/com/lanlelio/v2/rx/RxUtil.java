/*
 * Provides RxJava Flowable transformers for threading and for backend responses. handleCode and
 * handleCodeIgnoreResult unwrap an IBaseResponse by its string code. "401" sends event 1016 on
 * RxBus and fails the stream, and "200" continues. Any other code fails with an ApiException
 * carrying the code and message. The scheduler helpers run upstream work on the io or computation
 * scheduler and deliver results on the main thread.
 */
package com.lanlelio.v2.rx;

import com.lanlelio.v2.http.ApiException;
import com.lanlelio.v2.http.IBaseResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    public static <T> FlowableTransformer<T, T> rxIoSchedulerHelper() {
        return new FlowableTransformer<T, T>() {

            @Override
            public Flowable<T> apply(Flowable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
    public static <T> FlowableTransformer<T, T> rxComputationScheduleHelper() {
        return new FlowableTransformer<T, T>() {

            @Override
            public Flowable<T> apply(Flowable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Emits the single value and then completes. An exception thrown while emitting becomes
     * onError.
     */
    private static <T> Flowable<T> createData(final T data) {
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> e) throws Exception {
                try{
                    e.onNext(data);
                    e.onComplete();
                }catch (Exception o){
                    e.onError(o);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    public static <T> FlowableTransformer<IBaseResponse<T>, T> handleCode(){
        return new FlowableTransformer<IBaseResponse<T>, T>() {
            @Override
            public Flowable<T> apply(Flowable<IBaseResponse<T>> upStream) {

                return upStream.flatMap(new Function<IBaseResponse<T>, Flowable<T>>() {
                    @Override
                    public Flowable<T> apply(IBaseResponse<T> BaseResponse) {
                        // A null code matches neither "401" nor "200", so it ends in the final
                        // error branch.
                        String code = BaseResponse.getCode();

                        if("401".equals(BaseResponse.getCode())){
                            // Event 1016 carries no content and reaches only subscribers already
                            // registered for that code. The error is still emitted afterwards.
                            RxBus.getInstance().send(1016);
                            return Flowable.error(new ApiException(code, BaseResponse.getMsg()));
                        }



                        if("200".equals(code)){
                            // Example: code "200" with a list as data emits that list and
                            // completes, while code "200" with null data fails with the message
                            // "data null".
                            if(BaseResponse.getData() != null){
                                return createData(BaseResponse.getData());
                            }else{
                                return Flowable.error(new ApiException(code, "data null"));
                            }
                        }else{
                            // Any other code, including success codes other than "200", fails with
                            // the server's message.
                            return Flowable.error(new ApiException(code, BaseResponse.getMsg()));
                        }
                    }
                });
            }
        };
    }

    /**
     * Follows the same code rules as handleCode, but a "200" response emits true whether or not it
     * carries data.
     */
    public static FlowableTransformer<IBaseResponse,Boolean> handleCodeIgnoreResult(){
        return new FlowableTransformer<IBaseResponse, Boolean>() {
            @Override
            public Flowable<Boolean> apply(Flowable<IBaseResponse> upStream) {

                return upStream.flatMap(new Function<IBaseResponse, Flowable<Boolean>>() {
                    @Override
                    public Flowable<Boolean> apply(IBaseResponse baseResponse) {
                        String code = baseResponse.getCode();
                        if("401".equals(baseResponse.getCode())){
                            RxBus.getInstance().send(1016);
                            return Flowable.error(new ApiException(code, baseResponse.getMsg()));
                        }
                        if("200".equals(code)){
                            return createData(true);
                        }else{
                            return Flowable.error(new ApiException(code, baseResponse.getMsg()));
                        }
                    }
                });
            }
        };
    }


}
