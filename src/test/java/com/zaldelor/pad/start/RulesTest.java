/*
 * Checks two rules against the test server and PageWrapper: requests carry a sign the server
 * checks against the parameters and the saved login sign, and paging asks for another page only
 * while full pages come and pages remain. The sign check walks a token fetch, login with a stale
 * and then a fresh secret, a field changed after signing, and an unactivated device code.
 */
package com.zaldelor.pad.start;

import com.zaldelor.pad.AppTest;
import com.zaldelor.pad.base.IAdapter;
import com.zaldelor.pad.base.IPage;
import com.zaldelor.pad.base.PageWrapper;
import com.zaldelor.pad.bean.AccountLoginBean;
import com.zaldelor.pad.bean.TokenBean;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.consts.SaveParamets;
import com.zaldelor.pad.retrofit.ApiStores;
import com.zaldelor.pad.retrofit.AppClient;
import com.zaldelor.pad.utils.CipherUtils;
import com.zaldelor.pad.utils.Utils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The rules the start and login jobs rest on: the request signs and paging. */
public class RulesTest extends AppTest {

    private static TokenBean token(ApiStores api, HashMap<String, String> first) {
        // toBlocking().first() waits for the first emitted reply, so each check sees the server's
        // answer before the next step.
        return api.getToken(first).toBlocking().first();
    }

    private static AccountLoginBean login(ApiStores api, HashMap<String, String> signed) {
        return api.login(signed).toBlocking().first();
    }

    private static HashMap<String, String> account() {
        HashMap<String, String> params = new HashMap<>();
        params.put("account", ACCOUNT);
        // The password is md5 of md5(password) joined with the saved login sign, so it changes
        // whenever that sign changes.
        params.put("password", CipherUtils.md5(CipherUtils.md5(PASSWORD)
                + SaveParamets.getsaveloginSign(Utils.getContext())));
        return params;
    }

    @Test
    public void serverTakesOnlyRightSigns() {
        ApiStores api = AppClient.retrofit().create(ApiStores.class);
        HashMap<String, String> first = Constant.firstParameter(new HashMap<String, String>());
        assertEquals(SERIAL, first.get("serialNum"));
        HashMap<String, String> badToken = new HashMap<>(first);
        // A digit added to the timestamp after signing leaves the sign stale, which the server
        // must refuse.
        badToken.put("timestamp", first.get("timestamp") + "1");
        assertEquals("签名错误", token(api, badToken).getMsg());
        TokenBean good = token(api, first);
        assertEquals(200, good.getHttpCode());
        // With a stale login sign the login is refused; saving the appSecret from the token reply
        // puts it right.
        SaveParamets.saveloginSign(Utils.getContext(), "old");
        assertEquals("签名错误", login(api, Constant.createParameter(account())).getMsg());
        SaveParamets.saveloginSign(Utils.getContext(), good.getData().getAppSecret());

        HashMap<String, String> signed = Constant.createParameter(account());
        // The secret shapes the request but is not among the parameters sent.
        assertFalse(signed.containsKey("appSecret"));
        HashMap<String, String> tampered = new HashMap<>(signed);
        tampered.put("account", "lili");
        assertEquals("签名错误", login(api, tampered).getMsg());
        assertEquals(200, login(api, signed).getHttpCode());

        // Another device code makes the token request fail as unactivated rather than as badly
        // signed.
        SaveParamets.setCode(Utils.getContext(), "PAD9999");
        assertEquals("设备未激活", token(api, Constant.firstParameter(new HashMap<String, String>())).getMsg());
    }

    @Test
    public void pagingAsksForTheNextPageOnlyWhileFullPagesCome() {
        final List<String> calls = new ArrayList<>();
        IAdapter<Integer> adapter = new IAdapter<Integer>() {
            @Override
            public void loadMoreFinish(List<Integer> lists, boolean hasMore) {
                calls.add("more " + lists.size() + " " + hasMore);
            }

            @Override
            public void setDataSource(List<Integer> datas, boolean clearList) {
                calls.add("first " + datas.size() + " " + clearList);
            }
        };
        PageWrapper<Integer> pages = new PageWrapper<>(adapter, new IPage() {
            @Override
            public void load(int index, int size) {
                calls.add("load " + index + " " + size);
            }
        });
        List<Integer> full = Collections.nCopies(10, 1);
        // Trace: a refresh loads page 1; a full page of 3 moves on to page 2; an empty page
        // reports no more and leaves the index at 2; a full page 2 moves on to 3; a full page 3 of
        // 3 reports no more; a refresh goes back to page 1, and 2 items of 1 page report no more.
        pages.loadPage(true);
        pages.addDataSource(full, 3);
        pages.loadPage(false);
        pages.addDataSource(new ArrayList<Integer>(), 3);
        pages.loadPage(false);
        pages.addDataSource(full, 3);
        pages.loadPage(false);
        pages.addDataSource(full, 3);
        pages.loadPage(true);
        pages.addDataSource(Arrays.asList(1, 2), 1);
        // The boolean that setDataSource gets follows whether pages remain, true for a full first
        // page of 3 and false for 2 items of 1, not whether the list is cleared.
        assertEquals(Arrays.asList("load 1 10", "first 10 true", "load 2 10", "more 0 false",
                "load 2 10", "more 10 true", "load 3 10", "more 10 false", "load 1 10", "first 2 false"), calls);
    }
}
