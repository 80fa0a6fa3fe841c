/*
 * Wraps one network call: optional params are collected into a JSONObject, sent through the
 * request builder obtained from the given reporter, and the outcome is handed to a single callback
 * as an ApiResult. A JSON reply is mapped onto the model class with Gson and flagged successful. A
 * YGServerError becomes a fresh model that carries only the error code and is flagged failed, and
 * any other failure yields an empty result. Each method also times itself and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class ApiRequestHelper {


    /**
     * Always returns a non-null object. With no builder it stays empty, and if the builder throws,
     * the exception is printed and any keys put before the throw are still sent.
     */
    private static JSONObject buildJsonParams(@Nullable ResultConsumer<JSONObject> paramsBuilder) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonParams = new JSONObject();
        if (paramsBuilder == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonParams;
        }
        try {
            paramsBuilder.accept(jsonParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonParams;
    }

    public static <T extends BaseModel> void sendRequest(
            BaseReporter reporter,
            Object tag,
            int requestMethod,
            String url,
            Class<T> modelClass,
            @Nullable ResultConsumer<JSONObject> paramsBuilder,
            @NonNull ResultConsumer<ApiResult<T>> resultCallback) {
        long startTime = System.currentTimeMillis();
        // The chain has to end with build().send() for anything to go out. The url passes through
        // reporter.buildUrl first, and the params are built synchronously here, before the request
        // is sent.
        reporter.newRequest().url(reporter.buildUrl(url)).params(buildJsonParams(paramsBuilder)).onSuccess(new Callbacks.SuccessListener() {
            public void handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                try {
                    com.google.gson.Gson gson = new GsonBuilder().create();
                    // The whole reply is turned back into text and mapped onto modelClass, so
                    // fields missing from the JSON keep the model's default values.
                    T t = gson.fromJson(response.toString(), modelClass);
                    t.setSuccess(true);
                    resultCallback.accept(ApiResult.of(modelClass.cast(t)));
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that Gson cannot map still produces a callback, carrying an empty
                    // result instead of a model.
                    resultCallback.accept(ApiResult.empty());
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1708420016245L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object response) {
                long startTime = System.currentTimeMillis();
                // The listener delivers an untyped Object, and success replies are handled as a
                // JSONObject.
                handleResponse((JSONObject) response);
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1708420016245L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).onFailure(new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long startTime = System.currentTimeMillis();
                if (error instanceof YGServerError) {
                    try {
                        YGServerError serverError = (YGServerError) error;
                        // A server error is modelled by creating modelClass through its no-arg
                        // constructor, so T needs an accessible one. If creation fails, control
                        // falls through to the empty result below.
                        T t = modelClass.newInstance();
                        t.setCode(serverError.getErrorCode());
                        t.setSuccess(false);
                        resultCallback.accept(ApiResult.of(modelClass.cast(t)));
                        // Returning here keeps the empty result at the end from also being
                        // delivered. The timing check is skipped on this path.
                        return;
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                // Reached for any VolleyError that is not a YGServerError, and for server errors
                // whose model could not be created.
                resultCallback.accept(ApiResult.empty());
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1708420016245L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).method(requestMethod).build().send();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static <T> void sendEmptyRequest(
            Object tag,
            String url,
            Class<T> modelClass,
            ResultConsumer<JSONObject> paramsBuilder,
            ResultConsumer<ApiResult<T>> resultCallback) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
