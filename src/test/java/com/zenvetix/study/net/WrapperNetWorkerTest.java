/*
 * Robolectric tests of WrapperNetWorker against the running backend. A Reply records what the
 * callbacks receive, so each test can start a request, poll with Backend.waitUntil until a
 * callback has fired, and then check it. One test checks the sign added to a sign-in request and
 * the parsed LoginBean reply. The other checks that a GET reply that is not JSON reaches onError.
 */
package com.zenvetix.study.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvetix.study.Backend;
import com.zenvetix.study.model.bean.LoginBean;
import com.zenvetix.study.utils.MD5Utils;

import java.io.Serializable;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's request path against the backend stand-in: the sign and a parsed reply (SignInTest has the 410000 rule). */
@RunWith(RobolectricTestRunner.class)
public class WrapperNetWorkerTest {

    /** Keeps what a request's callback was given. */
    static class Reply implements WrapperNetCallback {
        /**
         * Stays null until onSuccess or onStatusError runs, which is what the waits poll for.
         */
        ResponseInfo info;
        /**
         * Set only by onSuccess; a status error leaves it null.
         */
        BaseVo vo;

        public void unRegister(WrapperNetCallback callback) {
        }

        public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
            info = responseInfo;
            vo = baseVo;
        }

        public void onStatusError(ResponseInfo responseInfo) {
            info = responseInfo;
        }

        public void onError(ResponseInfo responseInfo, String msg) {
            // Any unexpected error fails the test with the callback's message; a subclass
            // overrides this where an error is expected.
            throw new AssertionError(msg);
        }
    }

    @Test
    public void signsTheSortedValuesAndParsesTheSignInReply() throws Exception {
        Backend.start();
        // get() adds the timestamp; the captcha comes straight from the backend's /register/verify
        // reply.
        LinkedHashMap<String, Serializable> params = new RequestParams().put("phone", "13900000001")
                .put("captcha", Backend.post("/register/verify", null, "phone", "13900000001").get("code").getAsString())
                .get();
        // The values in key order: captcha, phone, timestamp.
        String values = params.get("captcha") + "13900000001" + params.get("timestamp");
        Reply login = new Reply();
        // getPostReal writes "sign" into the same map before returning, so it can be checked
        // before the reply arrives.
        WrapperNetWorker.getPostReal(RuntimeEnvironment.getApplication(), "/login/mobile", params, login, LoginBean.class);
        // The sign is the MD5 of the values followed by one string, with a second string appended
        // to that digest and hashed again.
        assertEquals(MD5Utils.MD5(MD5Utils.MD5(values + "YOUR_SIGN_KEY") + "YOUR_SIGN_SECRET"), params.get("sign"));

        // The callback runs asynchronously, so the test polls until info is set.
        Backend.waitUntil("the sign-in reply", () -> login.info != null);
        assertEquals(200, login.info.getState());
        assertEquals("/login/mobile", login.info.getUrl());
        assertTrue(((LoginBean) login.vo).token.length() > 0);
    }

    @Test
    public void aGetReplyThatIsNotJsonEndsInAnError() throws Exception {
        // A file under the backend's media root, whose body is an image and not JSON.
        String image = Backend.start().store().mediaRoot + "/media/blue.png";
        // A one-element array lets the anonymous callback hand its message back to the test.
        String[] error = new String[1];
        WrapperNetWorker.getGetReal(RuntimeEnvironment.getApplication(), image, new RequestParams().get(), new Reply() {
            @Override
            public void onError(ResponseInfo responseInfo, String msg) {
                error[0] = msg;
            }
        }, BaseVo.class);
        Backend.waitUntil("the error callback", () -> error[0] != null);
    }
}
